/*
 * Keeps the premium screen's state in four LiveData streams: purchase progress, premium status,
 * the product list and the selected product. Construction reads the store's current status and
 * registers on the EventBus, which then delivers PurchaseEvents to onEvent until onCleared
 * unregisters. loadAllSubs fills the product list and a default selection. upgradeToPremium marks
 * a purchase in progress and hands it to the store, and the outcome comes back through onEvent.
 */
package app.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PremiumViewModel(
	private val store: PremiumStore,
	private val eventBus: EventBus,
	private val priceFormatter: PriceFormatter
) : ViewModel() {

	private val purchaseState = StateLiveData<PurchaseState>()
	private val premiumStatus = StateLiveData<PremiumStatus>()
	private val subsList = StateLiveData<Resource<List<PremiumProduct>>>(Resource.Loading())
	private val selectedProduct = StateLiveData<PremiumProduct>()

	init {
		updatePremiumStatus()
		eventBus.register(this)
	}

	private fun updatePremiumStatus() {
		val status = store.status
		// Checks run in this order, so a status with several flags set maps to the first match. If
		// none holds, error throws IllegalStateException, and because this runs from init,
		// construction fails.
		val premiumStatus: PremiumStatus = when {
			status.isPremium() -> PremiumStatus.Premium
			status.isFree() -> PremiumStatus.Free
			status.isError() -> PremiumStatus.FreeError(PremiumStateError())
			status.isSubscribed() -> PremiumStatus.Subscribed
			else -> error("Invalid premium state")
		}
		this.premiumStatus.update(premiumStatus)
	}

	override fun onCleared() {
		eventBus.unregister(this)
		super.onCleared()
	}

	fun formatPrice(priceMicros: Long?): String {
		if (priceMicros == null) return "???"
		return priceFormatter.format(priceMicros)
	}

	fun getPurchaseStateLiveData(): LiveData<PurchaseState> {
		return purchaseState
	}

	fun getProductPriceText(context: Context, product: PremiumProduct): String {
		return store.getProductTitle(context, product)
	}

	fun getPremiumStatusLiveData(): LiveData<PremiumStatus> {
		return premiumStatus
	}

	fun getSelectedProductLiveData(): LiveData<PremiumProduct> {
		return selectedProduct
	}

	fun getSubsListLiveData(): LiveData<Resource<List<PremiumProduct>>> {
		return subsList
	}

	@Subscribe
	fun onEvent(event : PurchaseEvent) {
		val e = event.billingEvent
		// This when has no else, so billing events other than these three are ignored.
		when {
			e == BillingEvent.Canceled -> {
				purchaseState.update(PurchaseState.Idle)
			}

			e is BillingEvent.Error -> {
				purchaseState.update(PurchaseState.Idle)
				premiumStatus.update(PremiumStatus.FreeError(BillingFailure(e.code, e.message)))
			}

			e is BillingEvent.Purchased -> {
				// Only purchases that contain one of the premium products change the status
				val skus =
					e.purchase.products.intersect(IabManager.premiumSkus())
				val hasAny: Boolean =
					skus.isNotEmpty()
				if (hasAny)
					premiumStatus.update(
						if (e.isSubscription)
							PremiumStatus.Subscribed
						else PremiumStatus.Purchased
					)
			}
		}
	}

	fun loadAllSubs() {
		// Loading is posted before the coroutine starts, so observers see the reload at once.
		subsList.update(Resource.Loading())
		viewModelScope.launch {
			subsList.update(try {
				withContext(Dispatchers.Default) {
					val data = store.getProducts()
					// Keeps an existing selection, else picks the first product. An empty list
					// makes first() throw NoSuchElementException, which the catch below turns into
					// Resource.Error.
					withContext(Dispatchers.Main) { setSelectedProduct(selectedProduct.current() ?: data.first()) }
					Resource.Success(data)
				}
			} catch (e: Exception) {
				AppLog.error(e, "Error loading subs")
				Resource.Error(e)
			})
		}
	}

	fun setSelectedProduct(product: PremiumProduct?) {
		selectedProduct.update(product)
	}

	fun upgradeToPremium(activity: ComponentActivity, product: PremiumProduct) {
		// Purchasing is set before the launch. Here only the catch resets it; otherwise onEvent
		// sets Idle when a Canceled or Error billing event arrives.
		purchaseState.update(PurchaseState.Purchasing)
		viewModelScope.launch {
			try {
				store.launchPurchase(activity, product)
			} catch (e: Exception) {
				AppLog.error(e, "Error upgrading to premium")
				purchaseState.update(PurchaseState.Idle)
				premiumStatus.update(PremiumStatus.FreeError(e))
			}
		}
	}

}
