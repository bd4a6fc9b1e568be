package app.ui

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.compose.runtime.Composer

// The names PremiumContent.kt (lowered, with explicit composers), PremiumScreen.kt and
// PremiumActivity use for the premium screen's parts.

internal object PremiumContentSingletons {
    @Suppress("UNCHECKED_CAST")
    val closeButtonContent = ComposableSingletons.closeIconLambda as (Composer, Int) -> Unit
}

/** PremiumActivity's entry to the premium dialog of PremiumContent.kt; its text reads dark on the dialog's pale gradient. */
object PremiumContent {
    @Composable
    fun showPremiumScreen(viewModel: PremiumViewModel, onPurchase: (PremiumProduct) -> Unit, onRestore: () -> Unit) =
        CompositionLocalProvider(LocalContentColor provides Color(0xFF3D1A4B)) {
            app.ui.showPremiumScreen(viewModel, onPurchase, onRestore, currentComposer, 0)
        }
}

/** The product choice (BuyPremiumScreen) for a caller holding a composer. */
@Suppress("UNCHECKED_CAST")
fun showPremiumOptions(viewModel: PremiumViewModel, onBuyPremium: (PremiumProduct) -> Unit, composer: Composer?, changed: Int) =
    (@Composable { BuyPremiumScreen(viewModel, onBuyPremium) } as (Composer, Int) -> Unit)(composer!!, 0)

// PremiumScreen.kt reads PremiumViewModel's getters as properties.
val PremiumViewModel.subsListLiveData: LiveData<Resource<List<PremiumProduct>>> get() = getSubsListLiveData()
val PremiumViewModel.selectedProductLiveData: LiveData<PremiumProduct> get() = getSelectedProductLiveData()
val PremiumViewModel.purchaseStateLiveData: LiveData<PurchaseState> get() = getPurchaseStateLiveData()
