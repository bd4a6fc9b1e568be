/*
 * Onboarding composables in source form, and an object of JVM-static twins for callers that pass
 * their own Composer. Every twin except pageBackground runs its body through composer.call, which
 * needs a non-null composer. Each of those twins turns set bits of its default mask into the
 * default values before calling the source-form composable. The inner composables get a changed
 * mask of 0, so the caller's changed bits are accepted but not passed on.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * An icon (a drawable id) on the welcome page's circle. size is a fraction of the circle's width, angle in radians,
 * rotation in degrees (null leaves the icon unrotated).
 */
data class OnboardingCircleItem(
    val icon: Int,
    val size: Float,
    val angle: Double,
    val rotation: Float?,
)

/** Slides the content up from below and fades it in when transitionState turns true. */
@Composable
fun SlideUpAnimation(
    modifier: Modifier = Modifier,
    transitionState: MutableTransitionState<Boolean>,
    durationMillis: Int,
    delayMillis: Int = 0,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    /**
     * The slide lambda returns the full height, so content starts one height below its place: a
     * 200 px block starts 200 px lower and rises while it fades in, both over durationMillis after
     * delayMillis. Exit keeps AnimatedVisibility's default.
     */
    AnimatedVisibility(
        visibleState = transitionState,
        modifier = modifier,
        enter = slideInVertically(tween(durationMillis, delayMillis)) { it } +
            fadeIn(tween(durationMillis, delayMillis)),
        content = content,
    )
}

/** A GradientButton in the card colours with a text label. */
@Composable
fun GradientTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The gradient runs left to right from CardGradientStart to CardGradientEnd.
    GradientButton(
        onClick = onClick,
        gradient = Brush.horizontalGradient(listOf(CardGradientStart, CardGradientEnd)),
        modifier = modifier,
        enabled = enabled,
    ) {
        Text(text = text, fontWeight = FontWeight.Bold)
    }
}

/**
 * Appends one space character and returns the builder, so calls can chain.
 */
fun AnnotatedString.Builder.appendSpace() = append(' ')

/**
 * The onboarding pieces for already-lowered callers (GmsInstallationPageKt.kt): each takes the
 * caller's composer and changed bits, and a default mask whose set bits give a parameter its
 * default.
 */
object OnboardingComponents {
    // Builds only a modifier, so it takes no composer or masks.
    @JvmStatic
    fun pageBackground(modifier: Modifier): Modifier = modifier.withGradientBackground()

    @JvmStatic
    fun SlideUpAnimation(
        modifier: Modifier?,
        transitionState: MutableTransitionState<Boolean>,
        durationMillis: Int,
        delayMillis: Int,
        content: (AnimatedVisibilityScope, Composer?, Int) -> Unit,
        composer: Composer?,
        changed: Int,
        default: Int,
    ) = composer.call {
        // Bit 0 is modifier and bit 3 is delayMillis, matching their parameter positions; default
        // = 0b1001 uses a plain Modifier and no delay whatever was passed. content gets the inner
        // composer and changed 0.
        app.ui.SlideUpAnimation(
            modifier = if (default.takesDefault(0)) Modifier else modifier!!,
            transitionState = transitionState,
            durationMillis = durationMillis,
            delayMillis = if (default.takesDefault(3)) 0 else delayMillis,
        ) { content(this, currentComposer, 0) }
    }

    /** The page's large icon. */
    @JvmStatic
    fun PageIcon(icon: ImageVector, composer: Composer?, changed: Int) = composer.call {
        // With a null content description, accessibility services do not announce the icon.
        Icon(icon, contentDescription = null, modifier = Modifier.size(72.dp), tint = MaterialTheme.colors.primary)
    }

    /** An icon beside a title and an optional subtitle. */
    @JvmStatic
    fun FeatureRow(icon: ImageVector, title: String, subtitle: String?, composer: Composer?, changed: Int) =
        composer.call {
            // The icon is centred vertically against the title block; without a subtitle only the
            // title is drawn.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(32.dp), tint = MaterialTheme.colors.primary)
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    Text(text = title, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
                    if (subtitle != null) Text(text = subtitle, style = MaterialTheme.typography.body2)
                }
            }
        }

    @JvmStatic
    fun BackIcon(composer: Composer?, changed: Int) = composer.call {
        // The auto-mirrored arrow flips to point right in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    // changed is not used; the source LoadingIndicator is called with no arguments.
    @JvmStatic
    fun LoadingIndicator(composer: Composer?, changed: Int) = composer.call { app.ui.LoadingIndicator() }

    @JvmStatic
    fun PrimaryButton(
        onClick: () -> Unit,
        text: String,
        modifier: Modifier?,
        enabled: Boolean,
        composer: Composer?,
        changed: Int,
        default: Int,
    ) = composer.call {
        // Bit 2 is modifier and bit 3 is enabled; a set bit 3 makes the button enabled whatever
        // enabled says, e.g. default = 0b1000 with enabled false still gives an enabled button.
        GradientTextButton(
            onClick = onClick,
            text = text,
            modifier = if (default.takesDefault(2)) Modifier else modifier!!,
            enabled = default.takesDefault(3) || enabled,
        )
    }
}
