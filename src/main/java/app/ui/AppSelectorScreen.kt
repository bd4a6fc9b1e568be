/*
 * Shows a list of apps the user can pick from. appSelector stacks a header and a body inside a
 * Scaffold; the header's back button calls finishActivityCallback. The body watches the view
 * model's pages LiveData and, based on the Resource state, shows a loader, a lazy list or an error
 * text. Tapping a row copies fields of its AppEntry into a TargetAppInfo and passes it to
 * onTargetAppSelected, so the screen keeps no selection state of its own.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ListItem
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.insets.navigationBarsPadding
import com.px7.app.core.data.TargetAppInfo
import com.ninetyplus.dualapp.R

@Composable
fun appSelector(
    viewModel: AppSelectorViewModel,
    onTargetAppSelected: (TargetAppInfo) -> Unit,
    finishActivityCallback: () -> Unit
) {
    Scaffold {
        ScreenParts.contentPrelude()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScreenParts.columnPrelude()
            installedAppsHeader(finishActivityCallback)
            appListContent(viewModel, onTargetAppSelected)
        }
    }
}

@Composable
private fun installedAppsHeader(finishActivityCallback: () -> Unit) {
    // Forcing content alpha to 1 draws the back icon and title fully opaque instead of using
    // whatever alpha the surrounding theme supplies.
    CompositionLocalProvider(LocalContentAlpha provides 1f) {
        Box(
            modifier = Modifier
                .height(Dimensions.appBarHeight)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
        ) {
            // The button keeps the Box's default top-start alignment, while the title is centered
            // across the full width, so the title stays centered whatever the button's size.
            IconButton(onClick = finishActivityCallback) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.installed_apps),
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6
            )
        }
    }
}

@Composable
private fun errorMessage() {
    Box {
        // Only a fixed string is shown; nothing from the Error state reaches the user.
        Text(
            text = stringResource(R.string.error_occurred),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun appItem(app: AppEntry, onAppSelected: (TargetAppInfo) -> Unit) {
    // Modifier order matters here: the gradient and clip come before clickable, so the ripple is
    // cut to the rounded shape, and padding comes after it, so the whole 70dp row remains
    // tappable.
    ListItem(
        modifier = Modifier
            .height(height = 70.dp)
            .background(
                brush = Brush.horizontalGradient(listOf(ThemeColors.gradientStart, ThemeColors.gradientEnd)),
                shape = MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.medium)
            .clickable {
                // Each tap builds a new TargetAppInfo, passing arguments by position, so they must
                // stay in the order of that class's constructor.
                onAppSelected(
                    TargetAppInfo(
                        app.packageName,
                        app.displayName,
                        app.label,
                        app.version
                    )
                )
            }
            .padding(vertical = 4.dp),
        icon = {
            Box {
                // The whole AppEntry is handed to Coil as the image model rather than a URL or
                // resource id.
                Image(
                    painter = rememberAsyncImagePainter(app),
                    contentDescription = app.label,
                    modifier = Modifier
                        .size(45.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center)
                )
                // Badge placed on the icon's top-right edge
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .align(RadialAlignment)
                        .background(MaterialTheme.colors.primary, CircleShape)
                ) {
                    // toString lets the badge show name whatever its type; the 20dp badge is
                    // placed by RadialAlignment relative to the icon Box.
                    Text(
                        text = app.name.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        },
        trailing = {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
        },
        text = {
            Text(app.label)
        }
    )
}

@Composable
private fun appList(apps: List<AppEntry>, onAppSelected: (TargetAppInfo) -> Unit) {
    LazyColumn(
        modifier = Modifier.navigationBarsPadding(),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // No key is given, so items are tracked by position and state follows the index when the
        // list changes.
        items(apps) { app ->
            appItem(app, onAppSelected)
        }
    }
}

@Composable
private fun appListContent(viewModel: AppSelectorViewModel, onAppSelected: (TargetAppInfo) -> Unit) {
    // remember keyed on viewModel reads pages only once per view model instance, so recompositions
    // keep observing the same LiveData.
    val pages = remember(viewModel) { viewModel.pages }
    // observeAsState with no initial value yields null until the first emission, which is why null
    // is handled together with Loading.
    val resource by pages.observeAsState()
    when (resource) {
        is Resource.Loading, null -> {
            ScreenParts.loading()
        }
        is Resource.Success -> {
            // The delegated property cannot be smart-cast, so an explicit cast is needed; the
            // generic type argument is not checked at runtime.
            appList((resource as Resource.Success<List<AppEntry>>).data, onAppSelected)
        }
        is Resource.Error -> {
            errorMessage()
        }
        else -> {}
    }
}
