/*
 * Builds the onboarding welcome screen, whose parts appear in a timed sequence: the text at 700
 * ms, the icon circle at 1200 ms, and the button and agreement together at 2300 ms. Each animated
 * composable keeps its own MutableTransitionState that starts false, and a LaunchedEffect flips it
 * after a delay taken from the shared constants. The parts never signal each other, so the order
 * comes only from those delays. Taps on the agreement links return the URL stored in the text back
 * to the caller through onLinkClicked.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.ninetyplus.dualapp.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.delay

/**
 * Each entry is read below as icon, size, angle and optional rotation: size is a fraction of the
 * 60%-width disc, angle is in radians, and rotation is in degrees, applied only when non-null.
 */
private val circleItems = listOf(
    OnboardingCircleItem(R.drawable.ic_ob_music, 0.14f, 0.0, null),
    OnboardingCircleItem(R.drawable.ic_ob_bubble_heart, 0.35f, PI / 4, 45f),
    OnboardingCircleItem(R.drawable.ic_ob_like, 0.25f, PI / 2, null),
    OnboardingCircleItem(R.drawable.ic_ob_heart, 0.21f, PI * 0.7, null),
    OnboardingCircleItem(R.drawable.ic_ob_messenger_2, 0.15f, PI * 0.9, null),
    OnboardingCircleItem(R.drawable.ic_ob_video, 0.19f, PI * 1.07, null),
    OnboardingCircleItem(R.drawable.ic_ob_bubble_chat, 0.35f, PI * 1.32, -155f),
    OnboardingCircleItem(R.drawable.ic_ob_emoji, 0.34f, PI * 1.6, -17f),
    OnboardingCircleItem(R.drawable.ic_ob_messenger_1, 0.17f, PI * 1.82, null),
)

/**
 * The delays are chained, so changing one shifts every later part: text 700 ms, circle 1200 ms,
 * button 2300 ms.
 */
private const val textDelayMs = 700L
private const val circleDelayMs = textDelayMs + 500L
/**
 * The extra 1100 ms matches the icon stagger: the ninth icon (index 8) starts 800 ms after the
 * circle state flips and scales for 300 ms.
 */
private const val buttonDelayMs = circleDelayMs + 1100L

/**
 * Stateless composable for the welcome screen.
 */
@Composable
fun WelcomeScreen(
    onNext: () -> Unit,
    onLinkClicked: (String) -> Unit
) {
    // Two columns are stacked in this Box; the bottom one is drawn over the lower part of the top
    // one.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .withGradientBackground()
            .statusBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights total 1.75, so the text takes 20% of the height, the circle about 57%,
            // and the spacer about 23%, which keeps the circle clear of the bottom controls.
            WelcomeText(modifier = Modifier.weight(0.35f))
            OnboardingWelcomeCircleLayout(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.weight(0.4f))
        }
        // navigationBarsPadding keeps the button and the agreement above the system navigation
        // bar.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GetStartedButton(onDone = onNext)
            Spacer(modifier = Modifier.height(20.dp))
            AgreementText(onLinkClicked = onLinkClicked)
        }
    }
}

/**
 * Welcome text lines that slide in one after another.
 */
@Composable
private fun WelcomeText(modifier: Modifier = Modifier) {
    // remember keeps the state across recompositions, and LaunchedEffect(Unit) runs once on entry,
    // so the animation starts only once.
    val transitionState = remember { MutableTransitionState(false) }
    LaunchedEffect(Unit) {
        delay(textDelayMs)
        transitionState.targetState = true
    }
    // Forces full content alpha for the text inside, whatever the theme's default is.
    CompositionLocalProvider(LocalContentAlpha provides 1f) {
        Column(
            modifier = Modifier.fillMaxWidth().then(modifier),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All three lines share one state but use different durations, so they finish one
            // after another.
            SlideUpAnimation(transitionState = transitionState, durationMillis = 100) { }
            SlideUpAnimation(transitionState = transitionState, durationMillis = 300) { }
            SlideUpAnimation(transitionState = transitionState, durationMillis = 600) { }
        }
    }
}

/**
 * Logo with the app icons arranged on a circle around it.
 */
@Composable
private fun OnboardingWelcomeCircleLayout(modifier: Modifier = Modifier) {
    val transitionState = remember { MutableTransitionState(false) }
    LaunchedEffect(Unit) {
        delay(circleDelayMs)
        transitionState.targetState = true
    }

    val circleTransition =
        updateTransition(transitionState, label = "OnboardingWelcomeCircleTransition")
    // progress starts at 1 while the state is false and eases to 0 over 1250 ms once it turns
    // true.
    val progress by circleTransition.animateFloat(
        transitionSpec = { tween(1250) },
        label = "OnboardingWelcomeCircleTransition(Animation)"
    ) { state ->
        if (state) 0f else 1f
    }

    // At progress 1 the group is invisible and turned 180°, and it settles opaque and upright as
    // progress reaches 0.
    Box(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .alpha(1f - progress)
            .rotate(progress * 180f)
    ) {
        // Translucent gradient disc, 60% of the width and square, drawn behind the logo and the
        // icons.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .aspectRatio(1f)
                .align(Alignment.Center)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFF5A5AE5), Color(0xB2302C5E))
                    ),
                    shape = CircleShape,
                    alpha = 0.5f
                )
        )
        Image(
            painter = painterResource(id = R.drawable.splash_logo),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier
                .fillMaxSize(0.35f)
                .align(Alignment.Center)
        )
        // Each icon's own enter animation uses the same transitionState as the fade-and-rotate of
        // the whole group.
        circleItems.mapIndexed { index, item ->
            var itemModifier = Modifier
                .fillMaxWidth(0.6f * item.size)
                .aspectRatio(1f)
                // Places the icon on a circle around the center at the item's angle
                .align(Alignment { size, space, _ ->
                    val radius = (minOf(space.width, space.height) * 0.6f * 0.53f).toInt()
                    // The radius is 0.53 of the disc's diameter, so icon centres sit just outside
                    // the disc's edge.
                    val center = IntOffset(space.width / 2, space.height / 2)
                    // The angle is mirrored because screen y grows downward, so angles run
                    // counterclockwise from the right. For example, in a 400×400 space with angle
                    // PI/2, the radius is 127, cos is 0 and sin is -1, which places the icon's
                    // centre 127 px above the centre.
                    val angle = 2 * PI - circleItems[index].angle
                    IntOffset(
                        x = (radius * cos(angle) + center.x - size.width / 2.0).toInt(),
                        y = (radius * sin(angle) + center.y - size.height / 2.0).toInt()
                    )
                })
            // Icons scale in one after another, 100 ms apart.
            val enter = scaleIn(animationSpec = tween(300, delayMillis = index * 100))
            // Rotation is added after alignment, so it turns the icon in place without moving its
            // position.
            if (item.rotation != null) {
                itemModifier = itemModifier.rotate(item.rotation)
            }
            AnimatedVisibility(
                visibleState = transitionState,
                modifier = itemModifier,
                enter = enter
            ) {
                Image(
                    painter = painterResource(id = item.icon),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Get started button that slides in after the circle layout.
 */
@Composable
private fun GetStartedButton(
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The button appears last, sliding up from half its own height while fading in over 500 ms.
    val transitionState = remember { MutableTransitionState(false) }
    LaunchedEffect(Unit) {
        delay(buttonDelayMs)
        transitionState.targetState = true
    }
    AnimatedVisibility(
        visibleState = transitionState,
        modifier = Modifier.then(modifier),
        enter = slideInVertically(animationSpec = tween(500), initialOffsetY = { it / 2 }) +
            fadeIn(animationSpec = tween(500))
    ) {
        GradientTextButton(
            onClick = onDone,
            text = stringResource(R.string.get_started),
            modifier = Modifier.fillMaxWidth(0.75f)
        )
    }
}

/**
 * Agreement text with clickable privacy policy and terms links.
 */
@Composable
fun AgreementText(onLinkClicked: (String) -> Unit) {
    // Uses the same delay as the button, so the two appear together, each driven by its own state.
    val transitionState = remember { MutableTransitionState(false) }
    LaunchedEffect(Unit) {
        delay(buttonDelayMs)
        transitionState.targetState = true
    }
    // Plain text is mixed with two underlined primary-colour spans. The spans carry the URLs under
    // the tags "pp" and "tc".
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = Color.Unspecified)) {
            append(stringResource(R.string.agreement_text))
            appendSpace()
        }
        // The annotation covers everything appended until pop(). Without the pop, the text that
        // follows would also be tagged with the URL.
        pushStringAnnotation("pp", stringResource(R.string.privacy_policy_url))
        withStyle(
            SpanStyle(
                color = MaterialTheme.colors.primary,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(R.string.privacy_policy))
        }
        pop()
        withStyle(SpanStyle(color = Color.Unspecified)) {
            appendSpace()
            append(stringResource(R.string.and))
            appendSpace()
        }
        pushStringAnnotation("tc", stringResource(R.string.tc_url))
        withStyle(
            SpanStyle(
                color = MaterialTheme.colors.primary,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(R.string.terms_and_coditions))
        }
        pop()
    }
    // The text is wrapped in a slide-up animation that uses the same delayed state as the button.
    SlideUpAnimation(transitionState = transitionState, durationMillis = 100) {
        ClickableText(
            text = annotatedString,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body2,
            onClick = remember(annotatedString, onLinkClicked) {
                { offset: Int ->
                    annotatedString.getStringAnnotations("pp", offset, offset)
                        .firstOrNull()?.let { onLinkClicked(it.item) }
                    // Both tags are checked at the tapped offset. The spans don't overlap, so at
                    // most one callback fires, and a tap on plain text does nothing.
                    annotatedString.getStringAnnotations("tc", offset, offset)
                        .firstOrNull()?.let { onLinkClicked(it.item) }
                }
            }
        )
    }
}
