@file:OptIn(InternalComposeApi::class)

package app.ui

import androidx.lifecycle.LiveData
import com.ninetyplus.dualapp.R
import com.px7.app.ui.activities.BaseComposeActivity
import app.ui.ay0
import androidx.compose.ui.Modifier
import app.ui.cy0
import app.ui.e39
import androidx.compose.ui.Alignment
import app.ui.f16
import app.ui.f39
import app.ui.f52
import app.ui.fn3
import app.ui.g9e
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.iu2
import app.ui.j8c
import app.ui.ju6
import androidx.compose.foundation.layout.Arrangement
import app.ui.k1f
import app.ui.k42
import app.ui.k9c
import app.ui.n42
import androidx.compose.animation.core.MutableTransitionState
import app.ui.phc
import kotlinx.coroutines.CoroutineScope
import app.ui.r42
import app.ui.s22
import androidx.compose.runtime.Composer
import app.ui.sy1
import app.ui.uy1
import app.ui.w22
import app.ui.w47
import app.ui.wd3
import app.ui.ywc
import androidx.compose.runtime.Applier
import androidx.compose.runtime.InternalComposeApi

@s22
fun GmsInstallerPage(
    viewModel: GmsInstallationViewModel,
    onNext: () -> Unit,
    onBack: () -> Unit,
    parentComposer: Composer?,
    changed: Int
) {
    // Throws NullPointerException when parentComposer is null.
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
    val transitionState = transitionStateSlot as MutableTransitionState<Boolean>

    // Starts the slide-up animations shortly after the page appears
    val showContent: suspend CoroutineScope.() -> Unit = {
        iu2.b(350L)
        transitionState.g(true)
    }
    fn3.h(Unit, showContent, composer, 0)

    val rootModifier = r42.j(
        OnboardingComponents.pageBackground(j8c.l(Modifier.D, 0.0f, 1, null)),
        null,
        { composedModifier: Modifier, factoryComposer: Composer, _: Int ->
            factoryComposer.startReplaceableGroup(-1764407723)
            val padded = e39.j(
                composedModifier,
                f39.g(factoryComposer.consume(k1f.b()).f(), false, true, false, false, 0.0f, 0.0f, 0.0f, 0.0f, factoryComposer, 384, 506)
            )
            factoryComposer.endReplaceableGroup()
            padded
        },
        1,
        null
    )

    // Root box layout
    composer.startReplaceableGroup(733328855)
    val boxMeasurePolicy = ay0.k(Alignment.a.C(), false, composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val boxDensity = composer.consume(f52.i())
    val boxLayoutDirection = composer.consume(f52.p())
    val boxViewConfiguration = composer.consume(f52.u())
    val node = n42.v
    val boxFactory = node.a()
    val boxContent = ju6.n(rootModifier)
    if (composer.applier !is Applier) {
        k42.m()
    }
    composer.startNode()
    if (composer.inserting) {
        composer.createNode(boxFactory)
    } else {
        composer.useNode()
    }
    composer.disableReusing()
    val boxUpdater = g9e.b(composer)
    g9e.j(boxUpdater, boxMeasurePolicy, node.d())
    g9e.j(boxUpdater, boxDensity, node.b())
    g9e.j(boxUpdater, boxLayoutDirection, node.c())
    g9e.j(boxUpdater, boxViewConfiguration, node.f())
    composer.enableReusing()
    boxContent.invoke(k9c.a(k9c.b(composer)), composer, 0)
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(-2137368960)
    val boxScope = cy0.a

    // Content column
    val columnModifier = e39.k(j8c.l(Modifier.D, 0.0f, 1, null), wd3.g(24.0f))
    val horizontalAlignment = Alignment.a.m()
    val verticalArrangement = Arrangement.a.f()
    composer.startReplaceableGroup(-483455358)
    val columnMeasurePolicy = sy1.b(verticalArrangement, horizontalAlignment, composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val columnDensity = composer.consume(f52.i())
    val columnLayoutDirection = composer.consume(f52.p())
    val columnViewConfiguration = composer.consume(f52.u())
    val columnFactory = node.a()
    val columnContent = ju6.n(columnModifier)
    if (composer.applier !is Applier) {
        k42.m()
    }
    composer.startNode()
    if (composer.inserting) {
        composer.createNode(columnFactory)
    } else {
        composer.useNode()
    }
    composer.disableReusing()
    val columnUpdater = g9e.b(composer)
    g9e.j(columnUpdater, columnMeasurePolicy, node.d())
    g9e.j(columnUpdater, columnDensity, node.b())
    g9e.j(columnUpdater, columnLayoutDirection, node.c())
    g9e.j(columnUpdater, columnViewConfiguration, node.f())
    composer.enableReusing()
    columnContent.invoke(k9c.a(k9c.b(composer)), composer, 0)
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(-1163856341)
    val columnScope = uy1.a

    val stable = pc8d
    // The third argument rises by 100 per item, from 100 to 500, in on-screen order. Keep that
    // step when inserting an item.
    OnboardingComponents.SlideUpAnimation(null, transitionState, 100, 0, { _: AnimatedVisibilityScope, itemComposer: Composer?, _: Int ->
        OnboardingComponents.PageIcon(SettingsIcons.Install, itemComposer, 0)
    }, composer, stable shl 3 or 0x180, 9)
    phc.a(j8c.o(Modifier.D, wd3.g(24.0f)), composer, 6)
    OnboardingComponents.SlideUpAnimation(null, transitionState, 200, 0, { _: AnimatedVisibilityScope, itemComposer: Composer?, _: Int ->
        OnboardingComponents.FeatureRow(
            SettingsIcons.Extension,
            ywc.c(R.string.install_gms, itemComposer, 0),
            null,
            itemComposer,
            0
        )
    }, composer, stable shl 3 or 0x180, 9)
    phc.a(j8c.o(Modifier.D, wd3.g(16.0f)), composer, 6)
    OnboardingComponents.SlideUpAnimation(null, transitionState, 300, 0, { _: AnimatedVisibilityScope, itemComposer: Composer?, _: Int ->
        OnboardingComponents.FeatureRow(
            SettingsIcons.FaceId,
            ywc.c(R.string.gms_more_1, itemComposer, 0),
            ywc.c(R.string.gms_more_2, itemComposer, 0),
            itemComposer,
            0
        )
    }, composer, stable shl 3 or 0x180, 9)
    phc.a(j8c.o(Modifier.D, wd3.g(16.0f)), composer, 6)
    OnboardingComponents.SlideUpAnimation(null, transitionState, 400, 0, { _: AnimatedVisibilityScope, itemComposer: Composer?, _: Int ->
        OnboardingComponents.FeatureRow(
            SettingsIcons.RequestPage,
            ywc.c(R.string.gms_more_3, itemComposer, 0),
            ywc.c(R.string.gms_more_4, itemComposer, 0),
            itemComposer,
            0
        )
    }, composer, stable shl 3 or 0x180, 9)
    phc.a(j8c.o(Modifier.D, wd3.g(32.0f)), composer, 6)

    // changed and 0x70 keeps only bits 4 to 6, and or 8 adds bit 3. With changed = 0x30 the button
    // gets 0x38.
    val installButtonContent = w22.b(composer, -819893308, true) { _: AnimatedVisibilityScope, buttonComposer: Composer?, _: Int ->
        InstallButton(viewModel, onNext, buttonComposer, changed and 0x70 or 8)
    }
    OnboardingComponents.SlideUpAnimation(null, transitionState, 500, 0, installButtonContent, composer, stable shl 3 or 0x6180, 9)

    // Closes the column's groups in reverse of their opening order. The box groups stay open, so
    // the back button below is placed in the box, outside the column.
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()

    // changed shr 6 and 0xe moves the bits for onBack down to the first-argument position. For
    // changed = 0x80 that gives 2, which is passed on as 0x32.
    f16.a(onBack, e39.k(Modifier.D, wd3.g(16.0f)), false, null, { iconComposer: Composer?, _: Int ->
        OnboardingComponents.BackIcon(iconComposer, 0)
    }, composer, changed shr 6 and 0xe or 0x30, 12)

    // Closes the box groups. An extra or missing close here unbalances every group opened above.
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()

    // Reruns the page with bit 0 set when this scope is redrawn on its own.
    composer.endRestartGroup()?.updateScope { nextComposer: Composer?, _: Int ->
        GmsInstallerPage(viewModel, onNext, onBack, nextComposer, changed or 1)
    }
}

@s22
private fun InstallButton(hx: GmsInstallationViewModel, onDone: () -> Unit, parentComposer: Composer?, changed: Int) {
    val composer = parentComposer!!.startRestartGroup(127057455)

    // Read before the branch so the error branch can capture it.
    val activity: BaseComposeActivity = composer.consume(ActivityLocals.localActivity())

    composer.startReplaceableGroup(1157296644)
    val viewModelChanged = composer.changed(hx)
    var resultSlot = composer.rememberedValue()
    // installResult is read again only when hx differs from the stored one. Otherwise the LiveData
    // stored earlier keeps being observed.
    if (viewModelChanged || resultSlot == Composer.Empty) {
        resultSlot = hx.installResult
        composer.updateRememberedValue(resultSlot)
    }
    composer.endReplaceableGroup()
    val result = w47.b(resultSlot as LiveData<Result>, composer, 8).value

    // Each branch opens a group with its own key and closes it before leaving. Keep that pairing
    // when adding a branch.
    when (result) {
        null -> {
            composer.startReplaceableGroup(127057692)
            installGmsLabel(hx, composer, 8)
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
            // The stored lambda is rebuilt when onDone changes, so it calls the latest callback.
            if (onDoneChanged || effectSlot == Composer.Empty) {
                val finish: suspend CoroutineScope.() -> Unit = {
                    iu2.b(100L)
                    onDone()
                }
                effectSlot = finish
                composer.updateRememberedValue(effectSlot)
            }
            composer.endReplaceableGroup()
            fn3.h(Unit, effectSlot as suspend CoroutineScope.() -> Unit, composer, 0)
            // Success still shows the same label alongside the effect.
            installGmsLabel(hx, composer, 8)
            composer.endReplaceableGroup()
        }
        is Result.ResourceError -> {
            composer.startReplaceableGroup(127057948)
            composer.startReplaceableGroup(1157296644)
            val activityChanged = composer.changed(activity)
            var effectSlot = composer.rememberedValue()
            // Rebuilt when activity changes, so the snackbar goes to the current activity.
            if (activityChanged || effectSlot == Composer.Empty) {
                val showError: suspend CoroutineScope.() -> Unit = {
                    activity.showSnackbar(R.string.install_gms_error, R.drawable.ic_error)
                }
                effectSlot = showError
                composer.updateRememberedValue(effectSlot)
            }
            composer.endReplaceableGroup()
            fn3.h(Unit, effectSlot as suspend CoroutineScope.() -> Unit, composer, 0)
            installGmsLabel(hx, composer, 8)
            composer.endReplaceableGroup()
        }
        else -> {
            // Any other result type shows nothing.
            composer.startReplaceableGroup(127058113)
            composer.endReplaceableGroup()
        }
    }

    composer.endRestartGroup()?.updateScope { nextComposer: Composer?, _: Int ->
        InstallButton(hx, onDone, nextComposer, changed or 1)
    }
}

@s22
private fun installGmsLabel(hx: GmsInstallationViewModel, parentComposer: Composer?, changed: Int) {
    val composer = parentComposer!!.startRestartGroup(-1518019611)
    // With bit 0 clear and composer.skipping true, drawing is skipped through H(). The rerun below
    // passes changed or 1, so it always rebuilds.
    if ((changed and 1) == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val text = ywc.c(R.string.install_gms, composer, 0)
        val modifier = e39.m(j8c.m(Modifier.D, 0.8f), wd3.g(24.0f), 0.0f, 2, null)
        OnboardingComponents.PrimaryButton({}, text, modifier, false, composer, 384, 8)
    }

    composer.endRestartGroup()?.updateScope { nextComposer: Composer?, _: Int ->
        installGmsLabel(hx, nextComposer, changed or 1)
    }
}
