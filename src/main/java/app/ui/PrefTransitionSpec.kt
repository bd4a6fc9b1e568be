/*
 * Transition for the preference option list: old and new content cross-fade over 150 ms each,
 * while SizeTransform animates the container's size so the item grows and shrinks smoothly.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with

@OptIn(ExperimentalAnimationApi::class)
internal val PrefTransitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
    fadeIn(tween(150)) with fadeOut(tween(150)) using SizeTransform()
}
