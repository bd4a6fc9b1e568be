/*
 * Builds a premium-purchase dialog by calling the Compose runtime directly through Composer,
 * rather than writing @Composable functions. showPremiumScreen opens a dialog whose content is a
 * layered-gradient box holding a column and a close button. The column holds a header image, a
 * title and a status area. showPremiumState fills that status area: it observes the view model's
 * status LiveData and picks one panel (spinner, purchase options, premium confirmation, pending or
 * successful payment message, or error text). Every function opens a restart group, pairs each
 * start call with an end call in reverse order, and registers an updateScope lambda that reruns it
 * with changed or 1.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui

import androidx.lifecycle.LiveData
import com.ninetyplus.dualapp.R
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Applier
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberAsyncImagePainter

/**
 * Shows the premium-user message in a full-width centered column: a semibold h6 title from
 * premium_user_1, an 8 dp gap, then a body1 line from premium_user_2. showPremiumState calls it
 * with changed 0, so on that path it is skipped whenever the composer is skipping. The !! on
 * parentComposer throws NullPointerException when a null composer is passed.
 */
@LoweredComposable
fun showPremiumUser(parentComposer: Composer?, changed: Int) {
    val composer = parentComposer!!.startRestartGroup(-1553993725)
    // Restarts call back with changed or 1, so changed is never 0 on that path and the body always runs there.
    // Only a caller passing 0 can reach H().
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val companion = Modifier
        val modifier = companion.fillMaxWidth()
        val verticalArrangement = Arrangement.Center
        val horizontalAlignment = Alignment.CenterHorizontally
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        // The column's measure policy comes from the Center arrangement and CenterHorizontally
        // alignment, and the updater below writes it into the node.
        val measurePolicy = LoweredCompose.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        // The three CompositionLocals are read inside the group, and each one becomes a node
        // property in the updater block.
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val factory = LoweredCompose.nodeConstructor()
        val skippableUpdate = LoweredCompose.materializerOf(modifier)
        if (composer.applier !is Applier) {
            LoweredCompose.invalidApplier()
        }
        composer.startNode()
        // On the first composition of this slot the node is built from factory. On later passes
        // the existing node is kept and the setters below update it in place.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        // Updater.set runs each setter only when inserting or when the value differs from the one
        // stored on the last pass, so an unchanged policy or density is not reapplied.
        val updater = Updater<Any?>(composer)
        updater.set(measurePolicy, LoweredCompose.setMeasurePolicy())
        updater.set(density, LoweredCompose.setDensity())
        updater.set(layoutDirection, LoweredCompose.setLayoutDirection())
        updater.set(viewConfiguration, LoweredCompose.setViewConfiguration())
        composer.enableReusing()
        // Runs after the four updater writes and enableReusing(), so the modifier content is applied to a node
        // whose policy, density, direction and view configuration are already set.
        skippableUpdate.invoke(SkippableUpdater<Any?>(composer), composer, 0)
        // These two groups wrap the column's children and must close before endNode, so that the
        // Text and spacer nodes become children of this column.
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val columnScope = LoweredCompose.columnScope()
        val title = LoweredCompose.stringResource(R.string.premium_user_1, composer, 0)
        // typography is looked up per call; the second Text looks it up again for body1.
        val titleStyle = LoweredCompose.typography(composer, 8).h6
        // The last mask is 32734, 32 less than the 32766 used below. Bit 5 is cleared because the
        // sixth argument, FontWeight.SemiBold, is supplied here instead of defaulted.
        TextKt.Text(title, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composer, 0, 64, 32734)
        LoweredCompose.spacer(companion.height(Dp(8f)), composer, 6)
        TextKt.Text(
            LoweredCompose.stringResource(R.string.premium_user_2, composer, 0), null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, null, LoweredCompose.typography(composer, 8).body1, composer, 0, 64, 32766
        )
        // Closing mirrors opening: the two content groups, then the node, then the -1323940314 and
        // -483455358 groups.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    // A non-null result means the runtime is tracking this group. The lambda is what recomposition
    // later calls to rerun only this function with a fresh composer.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showPremiumUser(
                nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Draws the header art: an 80 dp background image and a 40 dp diamond image stacked in a centered
 * Box, both painted from drawable resources through Coil's rememberAsyncImagePainter. The only
 * caller, showPremiumScreen, passes changed 0, so the body is skipped when the composer is
 * skipping. The restart lambda passes 1, so a restart always runs the body.
 */
@LoweredComposable
private fun showPremiumHeader(parentComposer: Composer?, changed: Int) {
    val composer = parentComposer!!.startRestartGroup(-432006215)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val contentAlignment = Alignment.Center
        // Box layout node
        composer.startReplaceableGroup(733328855)
        val companion = Modifier
        val measurePolicy = LoweredCompose.boxMeasurePolicy(contentAlignment, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val factory = LoweredCompose.nodeConstructor()
        // The Box itself gets a bare Modifier, so it wraps its content and its size comes from the
        // larger image.
        val skippableUpdate = LoweredCompose.materializerOf(companion)
        if (composer.applier !is Applier) {
            LoweredCompose.invalidApplier()
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = Updater<Any?>(composer)
        updater.set(measurePolicy, LoweredCompose.setMeasurePolicy())
        updater.set(density, LoweredCompose.setDensity())
        updater.set(layoutDirection, LoweredCompose.setLayoutDirection())
        updater.set(viewConfiguration, LoweredCompose.setViewConfiguration())
        composer.enableReusing()
        skippableUpdate.invoke(SkippableUpdater<Any?>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        val boxScope = LoweredCompose.boxScope()
        // The background image is sized 80 and the diamond 40 inside the same box, both placed by
        // the Alignment.Center alignment. The diamond also gets 6 as its second padding value.
        val backgroundModifier = companion.size(Dp(80f))
        // Emitted first, so it is drawn beneath the diamond that follows in the same box.
        LoweredCompose.image(
            composer.call { rememberAsyncImagePainter(R.drawable.ic_premium_header_bg) }, null,
            backgroundModifier, null, null, 0.0f, null, composer, 432, 120
        )
        // Padding comes after size, so the 6 dp is taken out of the 40 dp element rather than
        // added to it: the diamond's content is 34 dp tall and starts 6 dp down.
        val diamondModifier = companion.size(Dp(40f)).padding(top = Dp(6f))
        LoweredCompose.image(
            composer.call { rememberAsyncImagePainter(R.drawable.ic_premium_header_diamond) },
            null, diamondModifier, null, null, 0.0f, null, composer, 432, 120
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showPremiumHeader(
                nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Entry point for the dialog. It passes onClose both to the dialog call and to the close button.
 * viewModel and onBuyPremium are only handed down to showPremiumState. It has no skip check of its
 * own, and the dialog content lambda decides whether that content skips.
 */
@LoweredComposable
fun showPremiumScreen(
    viewModel: PremiumViewModel,
    onBuyPremium: (PremiumProduct) -> Unit,
    onClose: () -> Unit, parentComposer: Composer?, changed: Int
) {
    val composer = parentComposer!!.startRestartGroup(699067319)
    // The last int argument is ((changed shr 6) and 0xe) or 0x180. For changed = 0x1C0, changed shr 6 is 7, masking
    // with 0xe gives 6, and or 0x180 gives 0x186. Bit 0 of the shifted value is always dropped.
    // The close button below takes the same (changed shr 6) and 0xe.
    LoweredCompose.dialog(
        onClose,
        DialogProperties(usePlatformDefaultWidth = false),
        composableLambda(composer, -819895454, true, { dialogComposer: Composer, dialogChanged: Int ->
            if (((dialogChanged and 0xb) xor 2) == 0 && dialogComposer.skipping) {
                // Skips only when bits 0, 1 and 3 of dialogChanged read exactly 2 and the composer
                // is skipping. For dialogChanged 2, (2 and 0xb) xor 2 = 0, so it can skip. For 3
                // the result is 1, and for 10 it is 8, so both run the body.
                dialogComposer.skipToGroupEnd()
            } else {
                val companion = Modifier
                // The sheet modifier takes the 0.85f fraction and the RectangleShape shape. Both gradient
                // layers below reuse that shape, so their edges match.
                val sheetModifier = companion.fillMaxWidth(0.85f).background(Color(4293982196L), RectangleShape)
                // Backgrounds paint in chain order: first the solid color from sheetModifier, then
                // the first gradient at 0.6 alpha, then on top a three-stop gradient that ends
                // transparent, so the layers beneath show through toward the bottom.
                val backgroundModifier = sheetModifier.background(
                        Brush.verticalGradient(
                            listOf(Color(4291293695L), Color(4294967295L))
                        ),
                        RectangleShape, 0.6f
                    ).background(
                    Brush.verticalGradient(
                        listOf(Color(4289722878L), Color(1307881983), Color.Transparent)
                    ),
                    RectangleShape
                )
                // Outer Box layout node
                dialogComposer.startReplaceableGroup(733328855)
                // With TopStart alignment, a child without its own align modifier, here the
                // column, sits at the top-start corner; the close button overrides this with its
                // own alignment.
                val boxPolicy = LoweredCompose.boxMeasurePolicy(Alignment.TopStart, false, dialogComposer, 0)
                dialogComposer.startReplaceableGroup(-1323940314)
                val boxDensity = dialogComposer.consume(LocalDensity)
                val boxLayoutDirection = dialogComposer.consume(LocalLayoutDirection)
                val boxViewConfiguration = dialogComposer.consume(LocalViewConfiguration)
                val boxFactory = LoweredCompose.nodeConstructor()
                // Unlike the Box in showPremiumHeader, this node takes the full layered 0.85-width
                // modifier, so the backgrounds take the size of this box.
                val boxContent = LoweredCompose.materializerOf(backgroundModifier)
                if (dialogComposer.applier !is Applier) {
                    LoweredCompose.invalidApplier()
                }
                dialogComposer.startNode()
                if (dialogComposer.inserting) {
                    dialogComposer.createNode(boxFactory)
                } else {
                    dialogComposer.useNode()
                }
                dialogComposer.disableReusing()
                val boxUpdater = Updater<Any?>(dialogComposer)
                boxUpdater.set(boxPolicy, LoweredCompose.setMeasurePolicy())
                boxUpdater.set(boxDensity, LoweredCompose.setDensity())
                boxUpdater.set(boxLayoutDirection, LoweredCompose.setLayoutDirection())
                boxUpdater.set(boxViewConfiguration, LoweredCompose.setViewConfiguration())
                dialogComposer.enableReusing()
                boxContent.invoke(SkippableUpdater<Any?>(dialogComposer), dialogComposer, 0)
                dialogComposer.startReplaceableGroup(2058660585)
                dialogComposer.startReplaceableGroup(-2137368960)
                val boxScope = LoweredCompose.boxScope()
                // The column fills the sheet's width with 24 dp of padding on every side.
                val columnModifier = companion.fillMaxWidth().padding(Dp(24f))
                val columnAlignment = Alignment.CenterHorizontally
                // Inner Column layout node
                dialogComposer.startReplaceableGroup(-483455358)
                // Arrangement.Top stacks the children from the top with no extra space; the gaps
                // come only from the spacer calls.
                val columnPolicy = LoweredCompose.columnMeasurePolicy(Arrangement.Top, columnAlignment, dialogComposer, 0)
                dialogComposer.startReplaceableGroup(-1323940314)
                val columnDensity = dialogComposer.consume(LocalDensity)
                val columnLayoutDirection = dialogComposer.consume(LocalLayoutDirection)
                val columnViewConfiguration = dialogComposer.consume(LocalViewConfiguration)
                val columnFactory = LoweredCompose.nodeConstructor()
                val columnContent = LoweredCompose.materializerOf(columnModifier)
                if (dialogComposer.applier !is Applier) {
                    LoweredCompose.invalidApplier()
                }
                dialogComposer.startNode()
                if (dialogComposer.inserting) {
                    dialogComposer.createNode(columnFactory)
                } else {
                    dialogComposer.useNode()
                }
                dialogComposer.disableReusing()
                val columnUpdater = Updater<Any?>(dialogComposer)
                columnUpdater.set(columnPolicy, LoweredCompose.setMeasurePolicy())
                columnUpdater.set(columnDensity, LoweredCompose.setDensity())
                columnUpdater.set(columnLayoutDirection, LoweredCompose.setLayoutDirection())
                columnUpdater.set(columnViewConfiguration, LoweredCompose.setViewConfiguration())
                dialogComposer.enableReusing()
                columnContent.invoke(SkippableUpdater<Any?>(dialogComposer), dialogComposer, 0)
                dialogComposer.startReplaceableGroup(2058660585)
                dialogComposer.startReplaceableGroup(-1163856341)
                val columnScope = LoweredCompose.columnScope()
                // Called with changed 0, so the header can skip on recomposition when its composer
                // is skipping.
                showPremiumHeader(dialogComposer, 0)
                // One 16 dp value is shared by the spacers above and below the title.
                val spacing = 16f
                LoweredCompose.spacer(companion.height(Dp(spacing)), dialogComposer, 6)
                val title = LoweredCompose.stringResource(R.string.premium_title, dialogComposer, 0)
                // The title style is built directly in TextStyle with size 20 and FontWeight.Bold weight, not
                // taken from typography like the other titles.
                val titleSize = 20.sp
                val titleColor = Color(4282194507L)
                val titleWeight = FontWeight.Bold
                TextKt.Text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(
                        titleColor, titleSize, titleWeight
                    ), dialogComposer, 0, 64, 32766
                )
                LoweredCompose.spacer(companion.height(Dp(spacing)), dialogComposer, 6)
                // Keeps only bits 4 to 6 of changed and sets bit 3. For changed = 0x35 this passes 0x30 or 8 =
                // 0x38.
                showPremiumState(viewModel, onBuyPremium, dialogComposer, (changed and 0x70) or 8)
                dialogComposer.endReplaceableGroup()
                dialogComposer.endReplaceableGroup()
                dialogComposer.endNode()
                dialogComposer.endReplaceableGroup()
                dialogComposer.endReplaceableGroup()
                // The close button comes after the inner column's five closing calls but before
                // the outer box's. It therefore belongs to the outer box and is positioned by
                // Alignment.TopEnd, not by the column's order.
                LoweredCompose.iconButton(
                    onClose,
                    with(boxScope) { companion.align(Alignment.TopEnd) }
                        .padding(Dp(16f)).background(Color(4285840587L), CircleShape)
                        .size(Dp(30f)),
                    false, null, PremiumContentSingletons.closeButtonContent, dialogComposer, (changed shr 6) and 0xe, 12
                )
                // These five calls close the outer box: its two content groups, its node, then its
                // two setup groups.
                dialogComposer.endReplaceableGroup()
                dialogComposer.endReplaceableGroup()
                dialogComposer.endNode()
                dialogComposer.endReplaceableGroup()
                dialogComposer.endReplaceableGroup()
            }
        }) as (Composer, Int) -> Unit,
        composer,
        ((changed shr 6) and 0xe) or 0x180,
        0
    )
    // A restart reruns the whole function, rebuilding the dialog call from the same viewModel,
    // onBuyPremium and onClose, with bit 0 of changed set.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showPremiumScreen(
                viewModel,
                onBuyPremium,
                onClose,
                nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Chooses the panel for the current PremiumStatus. It remembers the view model's status LiveData,
 * observes it and branches. Each branch sits in its own replaceable group with a distinct key, so
 * a status change swaps the panel instead of reusing slots from the previous one. It has no skip
 * check and runs its body on every call.
 */
@LoweredComposable
fun showPremiumState(
    viewModel: PremiumViewModel,
    onBuyPremium: (PremiumProduct) -> Unit,
    parentComposer: Composer?,
    changed: Int
) {
    // The !! throws NullPointerException when no composer is passed.
    val owner = parentComposer!!
    val composer = owner.startRestartGroup(2037891182)
    // Remember the status LiveData for this view model
    composer.startReplaceableGroup(1157296644)
    // composer.changed also stores viewModel in its slot, so the next pass compares against this
    // one.
    val viewModelChanged = composer.changed(viewModel)
    var liveData = composer.rememberedValue()
    // The LiveData is fetched again only when viewModel differs from the last pass or the slot
    // still holds the Composer.Empty marker. Otherwise the stored instance is reused, so every pass
    // hands observeAsState the same object for the same view model.
    if (viewModelChanged || liveData === Composer.Empty) {
        liveData = viewModel.getPremiumStatusLiveData()
        composer.updateRememberedValue(liveData)
    }
    composer.endReplaceableGroup()
    @Suppress("UNCHECKED_CAST")
    val premiumStatus = LoweredCompose.observeAsState(liveData as LiveData<PremiumStatus>, composer, 8).value
    // A null value, as when the LiveData holds nothing yet, gets the same spinner as Loading.
    if (premiumStatus == null || premiumStatus == PremiumStatus.Loading) {
        composer.startReplaceableGroup(2037891424)
        composer.call { CircularProgressIndicator() }
        composer.endReplaceableGroup()
    } else if (premiumStatus == PremiumStatus.NotPremium) {
        composer.startReplaceableGroup(2037891507)
        // Passes bits 4 to 6 of changed with bit 3 set. For changed 0x5F that is 0x50 or 8 = 0x58.
        showPremiumOptions(viewModel, onBuyPremium, composer, 8 or (changed and 0x70))
        composer.endReplaceableGroup()
    } else if (premiumStatus == PremiumStatus.Premium) {
        composer.startReplaceableGroup(2037891587)
        // The three message panels receive changed 0, so each can skip when its composer is
        // skipping.
        showPremiumUser(composer, 0)
        composer.endReplaceableGroup()
    } else if (premiumStatus == PremiumStatus.PaymentPending) {
        composer.startReplaceableGroup(2037891651)
        showPaymentPending(composer, 0)
        composer.endReplaceableGroup()
    } else if (premiumStatus == PremiumStatus.PaymentSuccess) {
        composer.startReplaceableGroup(2037891715)
        showPaymentSuccess(composer, 0)
        composer.endReplaceableGroup()
    } else if (premiumStatus is PremiumStatus.Error) {
        composer.startReplaceableGroup(2037891773)
        showErrorContent(premiumStatus.exception, composer, 8)
        composer.endReplaceableGroup()
    } else {
        composer.startReplaceableGroup(2037891800)
        composer.endReplaceableGroup()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showPremiumState(
                viewModel,
                onBuyPremium,
                nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Pending-payment panel. It uses the same centered column as showPremiumUser, with thank_you as
 * the semibold h6 title, an 8 dp gap, and premium_payment_pending_message in body1. It gets
 * changed 0 from showPremiumState and skips when the composer is skipping; restarts pass changed
 * or 1 and always run the body.
 */
@LoweredComposable
fun showPaymentPending(parentComposer: Composer?, changed: Int) {
    val owner = parentComposer
    val composer = owner!!.startRestartGroup(-250476634)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val companion = Modifier
        val modifier = companion.fillMaxWidth()
        val verticalArrangement = Arrangement.Center
        val horizontalAlignment = Alignment.CenterHorizontally
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = LoweredCompose.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val factory = LoweredCompose.nodeConstructor()
        val skippableUpdate = LoweredCompose.materializerOf(modifier)
        if (composer.applier !is Applier) {
            LoweredCompose.invalidApplier()
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = Updater<Any?>(composer)
        updater.set(measurePolicy, LoweredCompose.setMeasurePolicy())
        updater.set(density, LoweredCompose.setDensity())
        updater.set(layoutDirection, LoweredCompose.setLayoutDirection())
        updater.set(viewConfiguration, LoweredCompose.setViewConfiguration())
        composer.enableReusing()
        skippableUpdate.invoke(SkippableUpdater<Any?>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val columnScope = LoweredCompose.columnScope()
        val title = LoweredCompose.stringResource(R.string.thank_you, composer, 0)
        val titleStyle = LoweredCompose.typography(composer, 8).h6
        // The title call matches the one in showPremiumUser, with the same weight and the same
        // defaults mask.
        TextKt.Text(
            title,
            null,
            0L,
            0L,
            null,
            FontWeight.SemiBold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            titleStyle,
            composer,
            0,
            64,
            32734
        )
        LoweredCompose.spacer(
            companion.height(
                Dp(8f)
            ),
            composer,
            6
        )
        // Only this message resource sets this panel apart from showPaymentSuccess; the rest of
        // the column is the same.
        TextKt.Text(
            LoweredCompose.stringResource(R.string.premium_payment_pending_message, composer, 0),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            LoweredCompose.typography(composer, 8).body1,
            composer,
            0,
            64,
            32766
        )
        // The closing sequence matches the four groups and the node opened above, in reverse.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showPaymentPending(
                nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Success panel with the same layout as showPaymentPending. It shares the thank_you title and uses
 * premium_payment_success_message for the body line. It gets changed 0 from its caller, so it
 * skips when the composer is skipping.
 */
@LoweredComposable
fun showPaymentSuccess(parentComposer: Composer?, changed: Int) {
    val owner = parentComposer
    val composer = owner!!.startRestartGroup(-2011987589)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val companion = Modifier
        val modifier = companion.fillMaxWidth()
        val verticalArrangement = Arrangement.Center
        val horizontalAlignment = Alignment.CenterHorizontally
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = LoweredCompose.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val factory = LoweredCompose.nodeConstructor()
        val skippableUpdate = LoweredCompose.materializerOf(modifier)
        if (composer.applier !is Applier) {
            LoweredCompose.invalidApplier()
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = Updater<Any?>(composer)
        updater.set(measurePolicy, LoweredCompose.setMeasurePolicy())
        updater.set(density, LoweredCompose.setDensity())
        updater.set(layoutDirection, LoweredCompose.setLayoutDirection())
        updater.set(viewConfiguration, LoweredCompose.setViewConfiguration())
        composer.enableReusing()
        skippableUpdate.invoke(SkippableUpdater<Any?>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val columnScope = LoweredCompose.columnScope()
        // Same thank_you title string as the pending panel; only the body resource tells the two
        // panels apart.
        val title = LoweredCompose.stringResource(R.string.thank_you, composer, 0)
        val titleStyle = LoweredCompose.typography(composer, 8).h6
        TextKt.Text(
            title,
            null,
            0L,
            0L,
            null,
            FontWeight.SemiBold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            titleStyle,
            composer,
            0,
            64,
            32734
        )
        LoweredCompose.spacer(
            companion.height(
                Dp(8f)
            ),
            composer,
            6
        )
        TextKt.Text(
            LoweredCompose.stringResource(R.string.premium_payment_success_message, composer, 0),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            LoweredCompose.typography(composer, 8).body1,
            composer,
            0,
            64,
            32766
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    // The restart lambda reruns only this panel, with changed or 1.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showPaymentSuccess(
                nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Maps the failure to one message resource and shows it as centered 16 sp text. The checks run top
 * to bottom and the first matching type wins. SubsLoadingException and SubsQueryException share
 * one message, and any exception not listed falls through to premium_generic_error. There is no
 * skip branch, so every call renders the text. The restart lambda captures this call's exception,
 * so a restart shows the same message.
 */
@LoweredComposable
private fun showErrorContent(
    exception: Exception,
    parentComposer: Composer?,
    changed: Int
) {
    val composer = parentComposer!!.startRestartGroup(-1168409181)
    val string = LoweredCompose.stringResource(
        if (exception is SubsLoadingException || exception is SubsQueryException) {
            R.string.premium_loading_subs_error
        } else if (exception is BillingConnectionException) {
            R.string.premium_connection_error
        } else if (exception is SubscriptionUpgradeException) {
            R.string.premium_upgrade_error
        } else if (exception is PremiumStatusLoadingException) {
            R.string.premium_status_loading_error
        } else {
            R.string.premium_generic_error
        },
        composer,
        0
    )
    val textAlign = TextAlign.Center
    // The 16 sp size is passed as its own argument because the style argument in this call is
    // null.
    val fontSize = LoweredCompose.sp(16)
    // 65014 is 65535 minus 521, clearing bits 0, 3 and 9 for the three arguments given: the text,
    // fontSize and the textAlign alignment.
    TextKt.Text(
        string, null, 0L, fontSize, null, null, null, 0L, null,
            textAlign,
        0L, 0, false, 0, null, null, composer, 1073744896, 64, 65014
    )
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showErrorContent(exception, nextComposer, changed or 1)
        }
    }
}
