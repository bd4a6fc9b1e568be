package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState

// Short names of Compose animation, NAMES.md.

/** MutableTransitionState's stability bits as the compiler passes them on (MutableTransitionState.d of the lowered code). */
val pc8d: Int = LoweredCompose.transitionStateStability()

fun <S> MutableTransitionState<S>.g(targetState: S) {
    this.targetState = targetState
}
