/*
 * Draws the GMS install step of onboarding by driving the Compose Composer directly. Every group
 * or node that is started is ended in reverse order, and each function ends by registering itself
 * to rerun. GmsInstallerPage remembers one MutableTransitionState and sets it to true from a
 * launched effect. It shares that state with five SlideUpAnimation items in a column inside a box,
 * next to a back icon button. InstallButton observes the view model's installResult and chooses
 * between a label, a loading indicator, a delayed onNext call and an error snackbar, while
 * installGmsLabel draws the button itself.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui

import androidx.lifecycle.LiveData
import com.ninetyplus.dualapp.R
import com.px7.app.ui.activities.BaseComposeActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import kotlinx.coroutines.delay

/**
 * Takes the parent composer and a changed bit mask besides its real parameters. The composer must
 * be non-null, since the first line dereferences it with !!. Masked parts of changed are forwarded
 * to InstallButton and to the back button.
 */
@LoweredComposable
fun GmsInstallerPage(
    viewModel: GmsInstallationViewModel,
    onNext: () -> Unit,
    onBack: () -> Unit,
    parentComposer: Composer?,
    changed: Int
) {
    // Opens the restart group that endRestartGroup closes at the end. The integer key of this and
    // of every group here identifies the group in the slot table, so a key must stay the same
    // across passes.
    val composer = parentComposer!!.startRestartGroup(-681441497)

    composer.startReplaceableGroup(-492369756)
    var transitionStateSlot = composer.rememberedValue()
    // The state is created only while the slot still holds Composer.Empty. Later passes reuse the
    // stored MutableTransitionState, so the false start value is set only once.
    if (transitionStateSlot == Composer.Empty) {
        transitionStateSlot = MutableTransitionState(false)
        composer.updateRememberedValue(transitionStateSlot)
    }
    composer.endReplaceableGroup()
    // The cast is unchecked, but only a MutableTransitionState<Boolean> is ever written to this
    // slot.
    val transitionState = transitionStateSlot as MutableTransitionState<Boolean>

    // Starts the slide-up animations shortly after the page appears
    val showContent: suspend CoroutineScope.() -> Unit = {
        delay(350L)
        transitionState.targetState = true
    }
    // Unit is passed as the key, so the key never changes between passes. The lambda waits 350 ms
    // and then sets targetState, which all five SlideUpAnimation calls read.
    LoweredCompose.launchedEffect(Unit, showContent, composer, 0)

    // The root modifier is the page background over fillMaxSize, followed by a composed factory.
    // That factory runs with its own composer and adds padding equal to the status bar insets with
    // the top edge applied; the result is later materialized onto the box node.
    val rootModifier = LoweredCompose.composed(
        OnboardingComponents.pageBackground(Modifier.fillMaxSize()),
        null,
        { composedModifier: Modifier, factoryComposer: Composer, _: Int ->
            factoryComposer.startReplaceableGroup(-1764407723)
            val padded = composedModifier.padding(
                factoryComposer.call { rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true) }
            )
            factoryComposer.endReplaceableGroup()
            padded
        },
        1
    )

    // Root box layout
    composer.startReplaceableGroup(733328855)
    // Box measure policy with TopStart alignment. It is pushed into the node below together with
    // the consumed density, layout direction and view configuration.
    val boxMeasurePolicy = LoweredCompose.boxMeasurePolicy(Alignment.TopStart, false, composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val boxDensity = composer.consume(LocalDensity)
    val boxLayoutDirection = composer.consume(LocalLayoutDirection)
    val boxViewConfiguration = composer.consume(LocalViewConfiguration)
    val boxFactory = LoweredCompose.nodeConstructor()
    val boxContent = LoweredCompose.materializerOf(rootModifier)
    // The applier check runs before any node call, so a composer with a wrong applier reaches
    // invalidApplier instead of creating a node.
    if (composer.applier !is Applier) {
        LoweredCompose.invalidApplier()
    }
    composer.startNode()
    // When the composer is inserting, the node is built from boxFactory; on later passes useNode
    // moves onto the node already in the slot table.
    if (composer.inserting) {
        composer.createNode(boxFactory)
    } else {
        composer.useNode()
    }
    // Updater.set writes a value into the node only when the node is new or the value differs from
    // the last pass. Reusing is switched off around these writes and back on right after.
    composer.disableReusing()
    val boxUpdater = Updater<Any?>(composer)
    boxUpdater.set(boxMeasurePolicy, LoweredCompose.setMeasurePolicy())
    boxUpdater.set(boxDensity, LoweredCompose.setDensity())
    boxUpdater.set(boxLayoutDirection, LoweredCompose.setLayoutDirection())
    boxUpdater.set(boxViewConfiguration, LoweredCompose.setViewConfiguration())
    composer.enableReusing()
    // The materializer runs after the node attributes are set and applies rootModifier to this
    // same node.
    boxContent.invoke(SkippableUpdater<Any?>(composer), composer, 0)
    // These two groups wrap the box content and are closed right after the back button, before
    // endNode for the box.
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(-2137368960)
    val boxScope = LoweredCompose.boxScope()

    // Content column
    val columnModifier = Modifier.fillMaxSize().padding(Dp(24.0f))
    val horizontalAlignment = Alignment.CenterHorizontally
    val verticalArrangement = Arrangement.Center
    composer.startReplaceableGroup(-483455358)
    // Children are centered horizontally and the content is centered vertically, inside 24 dp of
    // padding on all sides. The node steps below repeat the box pattern for the column node.
    val columnMeasurePolicy = LoweredCompose.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val columnDensity = composer.consume(LocalDensity)
    val columnLayoutDirection = composer.consume(LocalLayoutDirection)
    val columnViewConfiguration = composer.consume(LocalViewConfiguration)
    val columnFactory = LoweredCompose.nodeConstructor()
    val columnContent = LoweredCompose.materializerOf(columnModifier)
    if (composer.applier !is Applier) {
        LoweredCompose.invalidApplier()
    }
    composer.startNode()
    if (composer.inserting) {
        composer.createNode(columnFactory)
    } else {
        composer.useNode()
    }
    composer.disableReusing()
    val columnUpdater = Updater<Any?>(composer)
    columnUpdater.set(columnMeasurePolicy, LoweredCompose.setMeasurePolicy())
    columnUpdater.set(columnDensity, LoweredCompose.setDensity())
    columnUpdater.set(columnLayoutDirection, LoweredCompose.setLayoutDirection())
    columnUpdater.set(columnViewConfiguration, LoweredCompose.setViewConfiguration())
    composer.enableReusing()
    columnContent.invoke(SkippableUpdater<Any?>(composer), composer, 0)
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(-1163856341)
    val columnScope = LoweredCompose.columnScope()

    // Kotlin infix operators share one precedence and apply left to right. So the changed argument
    // of each item reads (stable shl 3) or 0x180, and the last item uses 0x6180 in place of 0x180.
    val stable = LoweredCompose.transitionStateStability()
    // The items differ only in their content and in the third argument, which rises by 100 per
    // item, from 100 to 500 in display order. Every item reads the same transitionState, so all of
    // them react to the single change made by the effect.
    OnboardingComponents.SlideUpAnimation(null, transitionState, 100, 0, { _: AnimatedVisibilityScope, itemComposer: Composer?, _: Int ->
        OnboardingComponents.PageIcon(SettingsIcons.Install, itemComposer, 0)
    }, composer, stable shl 3 or 0x180, 9)
    // Spacers between the items: 24 dp after the icon, 16 dp between rows and 32 dp before the
    // button.
    LoweredCompose.spacer(Modifier.height(Dp(24.0f)), composer, 6)
    OnboardingComponents.SlideUpAnimation(null, transitionState, 200, 0, { _: AnimatedVisibilityScope, itemComposer: Composer?, _: Int ->
        OnboardingComponents.FeatureRow(
            SettingsIcons.Extension,
            LoweredCompose.stringResource(R.string.install_gms, itemComposer, 0),
            null,
            itemComposer,
            0
        )
    }, composer, stable shl 3 or 0x180, 9)
    LoweredCompose.spacer(Modifier.height(Dp(16.0f)), composer, 6)
    OnboardingComponents.SlideUpAnimation(null, transitionState, 300, 0, { _: AnimatedVisibilityScope, itemComposer: Composer?, _: Int ->
        OnboardingComponents.FeatureRow(
            SettingsIcons.FaceId,
            LoweredCompose.stringResource(R.string.gms_more_1, itemComposer, 0),
            LoweredCompose.stringResource(R.string.gms_more_2, itemComposer, 0),
            itemComposer,
            0
        )
    }, composer, stable shl 3 or 0x180, 9)
    LoweredCompose.spacer(Modifier.height(Dp(16.0f)), composer, 6)
    OnboardingComponents.SlideUpAnimation(null, transitionState, 400, 0, { _: AnimatedVisibilityScope, itemComposer: Composer?, _: Int ->
        OnboardingComponents.FeatureRow(
            SettingsIcons.RequestPage,
            LoweredCompose.stringResource(R.string.gms_more_3, itemComposer, 0),
            LoweredCompose.stringResource(R.string.gms_more_4, itemComposer, 0),
            itemComposer,
            0
        )
    }, composer, stable shl 3 or 0x180, 9)
    LoweredCompose.spacer(Modifier.height(Dp(32.0f)), composer, 6)

    // The button content is wrapped by composableLambdaOf under a fixed key. InstallButton
    // receives the caller's changed masked to bits 4 to 6 and ORed with 8; for example, changed
    // 0x7F gives 0x70 or 8, which is 0x78.
    val installButtonContent = composableLambdaOf(composer, -819893308, true) { _: AnimatedVisibilityScope, buttonComposer: Composer?, _: Int ->
        InstallButton(viewModel, onNext, buttonComposer, changed and 0x70 or 8)
    }
    OnboardingComponents.SlideUpAnimation(null, transitionState, 500, 0, installButtonContent, composer, stable shl 3 or 0x6180, 9)

    // Closes the column in reverse order of opening: its two content groups, its node, then the
    // two groups opened before its measure policy.
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()

    // The back button is a sibling of the column inside the box. Its changed argument is ((changed
    // shr 6) and 0xe) or 0x30, which moves caller bits 7 to 9 to bits 1 to 3; for example, 0x80
    // gives 0x2 or 0x30, which is 0x32.
    LoweredCompose.iconButton(onBack, Modifier.padding(Dp(16.0f)), false, null, { iconComposer: Composer?, _: Int ->
        OnboardingComponents.BackIcon(iconComposer, 0)
    }, composer, changed shr 6 and 0xe or 0x30, 12)

    // Closes the box in the same reverse order; dropping or reordering any end call here would
    // unbalance the groups opened above.
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()

    // The safe call skips registration when endRestartGroup returns null. Otherwise the scope
    // reruns this function with bit 0 of changed set, and because the body has no skip check it is
    // composed in full each time.
    composer.endRestartGroup()?.updateScope { nextComposer: Composer?, _: Int ->
        GmsInstallerPage(viewModel, onNext, onBack, nextComposer, changed or 1)
    }
}

/**
 * Shows the install control in the state given by installResult. onDone is the onNext passed down
 * from GmsInstallerPage.
 */
@LoweredComposable
private fun InstallButton(viewModel: GmsInstallationViewModel, onDone: () -> Unit, parentComposer: Composer?, changed: Int) {
    val composer = parentComposer!!.startRestartGroup(127057455)

    // Reads the activity from a composition local so that the error branch can show a snackbar on
    // it.
    val activity: BaseComposeActivity = composer.consume(ActivityLocals.localActivity())

    composer.startReplaceableGroup(1157296644)
    val viewModelChanged = composer.changed(viewModel)
    var resultSlot = composer.rememberedValue()
    // installResult is read again only when viewModel differs from the stored one. Otherwise the LiveData
    // stored earlier keeps being observed.
    if (viewModelChanged || resultSlot == Composer.Empty) {
        resultSlot = viewModel.installResult
        composer.updateRememberedValue(resultSlot)
    }
    composer.endReplaceableGroup()
    // observeAsState turns the remembered LiveData into state, so each new Result recomposes this
    // function into another branch.
    val result = LoweredCompose.observeAsState(resultSlot as LiveData<Result>, composer, 8).value

    // Each branch opens a group with its own key. Switching branches therefore replaces the
    // group's content instead of matching slots across different branches.
    when (result) {
        // A null result shows the plain label.
        null -> {
            composer.startReplaceableGroup(127057692)
            installGmsLabel(viewModel, composer, 8)
            composer.endReplaceableGroup()
        }
        is Result.ResourceLoading -> {
            composer.startReplaceableGroup(127057751)
            OnboardingComponents.LoadingIndicator(composer, 0)
            composer.endReplaceableGroup()
        }
        is Result.ResourceSuccess -> {
            composer.startReplaceableGroup(127057804)
            composer.startReplaceableGroup(1157296644)
            val onDoneChanged = composer.changed(onDone)
            var effectSlot = composer.rememberedValue()
            // The finish lambda is rebuilt only when onDone changes. It waits 100 ms and then
            // calls onDone, so after a success the label stays visible for that time.
            if (onDoneChanged || effectSlot == Composer.Empty) {
                val finish: suspend CoroutineScope.() -> Unit = {
                    delay(100L)
                    onDone()
                }
                effectSlot = finish
                composer.updateRememberedValue(effectSlot)
            }
            composer.endReplaceableGroup()
            // Unit is again the effect key; the label is still drawn after the effect is launched.
            LoweredCompose.launchedEffect(Unit, effectSlot as suspend CoroutineScope.() -> Unit, composer, 0)
            installGmsLabel(viewModel, composer, 8)
            composer.endReplaceableGroup()
        }
        is Result.ResourceError -> {
            composer.startReplaceableGroup(127057948)
            composer.startReplaceableGroup(1157296644)
            val activityChanged = composer.changed(activity)
            var effectSlot = composer.rememberedValue()
            // The snackbar lambda is rebuilt only when the activity changes, and it shows
            // install_gms_error with the ic_error drawable.
            if (activityChanged || effectSlot == Composer.Empty) {
                val showError: suspend CoroutineScope.() -> Unit = {
                    activity.showSnackbar(R.string.install_gms_error, R.drawable.ic_error)
                }
                effectSlot = showError
                composer.updateRememberedValue(effectSlot)
            }
            composer.endReplaceableGroup()
            LoweredCompose.launchedEffect(Unit, effectSlot as suspend CoroutineScope.() -> Unit, composer, 0)
            installGmsLabel(viewModel, composer, 8)
            composer.endReplaceableGroup()
        }
        else -> {
            composer.startReplaceableGroup(127058113)
            composer.endReplaceableGroup()
        }
    }

    composer.endRestartGroup()?.updateScope { nextComposer: Composer?, _: Int ->
        InstallButton(viewModel, onDone, nextComposer, changed or 1)
    }
}

/**
 * Draws the primary install button, labeled with the install_gms string.
 */
@LoweredComposable
private fun installGmsLabel(viewModel: GmsInstallationViewModel, parentComposer: Composer?, changed: Int) {
    val composer = parentComposer!!.startRestartGroup(-1518019611)
    // With bit 0 clear and composer.skipping true, drawing is skipped through skipToGroupEnd(). The rerun below
    // passes changed or 1, so it always rebuilds.
    if ((changed and 1) == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val text = LoweredCompose.stringResource(R.string.install_gms, composer, 0)
        // The button takes 80% of the available width, with 24 dp of padding on the left and
        // right.
        val modifier = Modifier.fillMaxWidth(0.8f).padding(horizontal = Dp(24.0f))
        OnboardingComponents.PrimaryButton({}, text, modifier, false, composer, 384, 8)
    }

    composer.endRestartGroup()?.updateScope { nextComposer: Composer?, _: Int ->
        installGmsLabel(viewModel, nextComposer, changed or 1)
    }
}
