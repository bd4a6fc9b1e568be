package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState

// Short names of Compose animation, NAMES.md.

typealias pc8<S> = MutableTransitionState<S>
typealias gt = AnimatedVisibilityScope

/** MutableTransitionState's stability bits as the compiler passes them on (pc8.d of the lowered code). */
val pc8d: Int = LoweredCompose.transitionStateStability()

fun <S> MutableTransitionState<S>.g(targetState: S) {
    this.targetState = targetState
}
