package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

// Short names of coil-compose, NAMES.md.

object t7c {
    /** rememberAsyncImagePainter(model, transform, onState, contentScale, filterQuality), lowered, with its default mask. */
    fun a(
        model: Any?,
        transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
        onState: ((AsyncImagePainter.State) -> Unit)?,
        contentScale: ContentScale?,
        filterQuality: Int,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ): AsyncImagePainter = composer.call {
        rememberAsyncImagePainter(
            model,
            if (defaults.takesDefault(1)) AsyncImagePainter.DefaultTransform else transform!!,
            onState,
            if (defaults.takesDefault(3)) ContentScale.Fit else contentScale!!,
            if (defaults.takesDefault(4)) DrawScope.DefaultFilterQuality else FILTER_QUALITIES[filterQuality]
        )
    }

    private val FILTER_QUALITIES = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)
}
