/*
 * Renders a premium purchase screen whose content follows the load state of a subscription list
 * held by PremiumViewModel. The loader observes that list, asks the view model to load it once,
 * and switches between loading, error-with-retry and the full premium content. The content shows
 * the perks, a row of selectable subscription cards and a continue button. Selection lives in the
 * view model: cards write it through setSelectedProduct, and the continue button reads the current
 * value when clicked to pass it to the caller's purchase callback. The button is disabled while
 * the observed purchase state is loading.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ninetyplus.dualapp.R

@Composable
fun BuyPremiumScreen(viewModel: PremiumViewModel, onBuyPremium: (ProductDetails) -> Unit) {
    BuyPremiumScreenLoader(viewModel, onBuyPremium)
}

@Composable
private fun BuyPremiumScreenLoader(viewModel: PremiumViewModel, onBuyPremium: (ProductDetails) -> Unit) {
    // The LiveData is remembered per view model, so recompositions keep the same observer instead
    // of attaching a new one on every pass.
    val subsList = remember(viewModel) { viewModel.subsListLiveData }.observeAsState()

    // Keyed on the view model, so loading starts once when this enters composition or when a
    // different view model is passed, not on every recomposition.
    LaunchedEffect(viewModel){
        viewModel.loadAllSubs()
    }
    // A null value means nothing has been emitted yet, so it shows the same loading content as an
    // explicit loading result; any other result type renders nothing.
    when (val subs = subsList.value) {
        null, is Result.ResourceLoading -> {
            LoadingContent()
        }
        is Result.ResourceError -> {
            // Retry calls the same loadAllSubs as the initial effect, and the screen follows
            // whatever state that call emits.
            ErrorContent { viewModel.loadAllSubs() }
        }
        is Resource.Success -> {
            // The selection is read at click time, not captured at composition; if nothing is
            // selected, the let skips the call and onBuyPremium is not invoked.
            PremiumContent(subs.data, viewModel, onSubscribe = {
                viewModel.selectedProductLiveData.value?.let(onBuyPremium)
            })
        }
        else -> {}
    }
}

@Composable
private fun PremiumContent(
    subs: List<ProductDetails>,
    viewModel: PremiumViewModel,
    onSubscribe: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.premium_subtitle),
            style = TextStyle(
                color = Color(0xff3d1a4b),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        PerkRow(stringResource(R.string.premium_perk_no_ads))
        Spacer(modifier = Modifier.height(10.dp))
        PerkRow(stringResource(R.string.premium_perk_unlimited_clones))
        Spacer(modifier = Modifier.height(10.dp))
        PerkRow(stringResource(R.string.premium_perk_shortcuts))
        Spacer(modifier = Modifier.height(20.dp))
        SubscriptionList(subs, viewModel)
        Spacer(modifier = Modifier.height(20.dp))
        SubscribeButton(viewModel, onSubscribe)
    }
}

@Composable
private fun ErrorContent(onRefresh: () -> Unit) {
     // The 16dp spacing is centered vertically, so the message and the retry button sit as a pair
     // in the middle of the full screen.
     Column(modifier = Modifier
            .fillMaxSize(),
         verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
         horizontalAlignment = Alignment.CenterHorizontally
     ) {
        Text(stringResource(R.string.error_occurred))
        Button(
            onClick = onRefresh
        ) {
            Text(stringResource(R.string.retry))
        }
    }
}

@Composable
private fun PerkRow(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
        ) {
        // The gradient is drawn with a circle shape behind the icon, so the check mark sits in a
        // colored disc.
        Box(
            modifier = Modifier.background(
                Brush.linearGradient(listOf(Color(0xff31a7d4), Color(0xffcf6ed1))),
                CircleShape
            )
        ) {
            // Padding after size keeps the outer size at 22dp and draws the check in the inner
            // 18dp, leaving a 2dp ring of gradient around it.
            Icon(imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .padding(2.dp),
                tint = Color.White
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        // Weight 1f gives the text all remaining row width, so long perk text wraps instead of
        // pushing past the row's edge.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Color(0xff3d1a4b),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
private fun SubscriptionList(
    subs: List<ProductDetails>,
    viewModel: PremiumViewModel
) {
    val context: Context = LocalContext.current
    // Observing here makes every card recompose when the selection changes, so the highlight moves
    // after setSelectedProduct emits a new value.
    val selectedProduct by remember(viewModel) { viewModel.selectedProductLiveData }.observeAsState()

    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each card has weight 1f, so the cards share the row width equally. For example, with
        // three cards in a 360dp row, the two 12dp gaps leave 336dp, giving each card 112dp wide
        // and, from the 0.9 aspect ratio, about 124dp tall.
        subs.forEach { sub ->
            val isSelected = sub.productId == selectedProduct?.productId
            val contentColor = if (isSelected)
                Color(0xffcf6ed1)
            else
                Color(0xff5b4669)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(0.9f)
                    .border(1.dp, Color(0xffcf6ed1), RectangleShape)
                    .background(if (isSelected) Color(0xffffefff) else Color.Transparent, RectangleShape)
                    .clickable { viewModel.setSelectedProduct(sub) },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = viewModel.getProductPriceText(context, sub),
                    style = TextStyle(
                        color = contentColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // This spacer and the final one both take weight 1f, so they split the leftover
                // height equally and center the price and description between the top label and
                // the bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = viewModel.formatPrice(sub.priceMicros),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = contentColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The description line is shown only when the product has one; otherwise the price
                // alone sits between the two flexible spacers.
                sub.description?.let { description ->
                    Text(
                        description,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = contentColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light
                        )
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun SubscribeButton(viewModel: PremiumViewModel, onSubscribeCallback: () -> Unit) {
    // The button stays enabled for any state other than PurchaseState.Loading, including the null
    // that is observed before the first value is emitted.
    val buttonEnabled = remember(viewModel) { viewModel.purchaseStateLiveData }.observeAsState().value !is
            PurchaseState.Loading
    Button(
        modifier = Modifier
            .fillMaxWidth(),
        enabled = buttonEnabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = CircleShape,
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        onClick = onSubscribeCallback
    ) {
        Text(stringResource(R.string.premium_continue))
    }
}
