package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.LiveData

// The names PremiumContent.kt (lowered, with explicit composers), PremiumScreenKt.kt and
// PremiumActivity use for the premium screen's parts.

internal object PremiumContentSingletons {
    @Suppress("UNCHECKED_CAST")
    val closeButtonContent = ComposableSingletons.closeIconLambda as (s42, Int) -> Unit
}

/** PremiumActivity's entry to the premium dialog of PremiumContent.kt. */
object PremiumContent {
    @Composable
    fun showPremiumScreen(viewModel: PremiumViewModel, onPurchase: (PremiumProduct) -> Unit, onRestore: () -> Unit) =
        app.ui.showPremiumScreen(viewModel, onPurchase, onRestore, currentComposer, 0)
}

/** The product choice (BuyPremiumScreen) for a caller holding a composer. */
@Suppress("UNCHECKED_CAST")
fun showPremiumOptions(viewModel: PremiumViewModel, onBuyPremium: (PremiumProduct) -> Unit, composer: s42?, changed: Int) =
    (@Composable { BuyPremiumScreen(viewModel, onBuyPremium) } as (s42, Int) -> Unit)(composer!!, 0)

// PremiumScreenKt.kt reads PremiumViewModel's getters as properties.
val PremiumViewModel.subsListLiveData: LiveData<Resource<List<PremiumProduct>>> get() = getSubsListLiveData()
val PremiumViewModel.selectedProductLiveData: LiveData<PremiumProduct> get() = getSelectedProductLiveData()
val PremiumViewModel.purchaseStateLiveData: LiveData<PurchaseState> get() = getPurchaseStateLiveData()
