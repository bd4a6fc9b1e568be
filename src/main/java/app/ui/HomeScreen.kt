/*
 * Builds the home screen that shows cloned apps in a three-column grid, with an add button pinned
 * in the bottom bar. HomeScreen sets up a Scaffold whose content stacks a background, the top bar
 * and a loader. The loader asks the view model to load the apps, then shows a loading indicator,
 * an error text, an empty placeholder or the grid. Each grid cell is a square card that launches
 * its app on tap and opens a rename, delete and shortcut menu on long press. User actions go
 * upward as callbacks, and the view model supplies the observed state and the load call.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Shortcut
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.ninetyplus.dualapp.R
import com.px7.app.core.data.X7AppData

@Composable
private fun drawAddAppButton(
    viewModel: HomeViewModel,
    onAddAppClicked: () -> Unit,
) {
    // remember(viewModel) calls isAddAppEnabled once per view model instance, not on every
    // recomposition, so the same observable is watched across recompositions. Before its first
    // emission the state is null, and the elvis below keeps the button enabled until a value
    // arrives.
    val isEnabled by remember(viewModel) { viewModel.isAddAppEnabled() }.observeAsState()
    Button(
        onClick = onAddAppClicked,
        modifier = Modifier
            .fillMaxWidth()
            // Keeps the button clear of the navigation bar.
            .composed {
                // composed is needed because rememberInsetsPaddingValues and
                // LocalWindowInsets.current must be read in composition. This insets padding comes
                // before the 16dp padding, so the 16dp margin sits inside the navigation bar
                // inset, not under it.
                padding(
                    rememberInsetsPaddingValues(
                        LocalWindowInsets.current.navigationBars,
                        applyStart = true,
                        applyEnd = true,
                        applyBottom = true,
                    )
                )
            }
            .padding(16.dp),
        enabled = isEnabled ?: true,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(20.dp),
        contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
    ) {
        // The icon has no contentDescription because the text beside it already labels the button.
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        Text(text = stringResource(R.string.add_app))
    }
}

@Composable
fun dropdownMenuItemWithIcon(
    @StringRes labelRes: Int,
    icon: ImageVector,
    iconColor: Color? = null,
    onClick: () -> Unit,
) {
    // The label serves twice, as the visible text and as the icon's contentDescription.
    val label = stringResource(labelRes)
    // Without an explicit color, the tint copies the current content color at the current content
    // alpha, so the icon matches the text's emphasis.
    val iconTint = iconColor ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    DropdownMenuItem(onClick = onClick) {
        Text(text = label)
        Spacer(Modifier.width(24.dp))
        // The fixed 24dp spacer keeps a minimum gap between label and icon. The weighted spacer
        // takes any remaining width, which pushes the icon to the item's end.
        Spacer(Modifier.weight(1.0f))
        Icon(imageVector = icon, contentDescription = label, tint = iconTint)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun drawAppItem(
    data: X7AppData,
    onLaunchApp: (X7AppData) -> Unit,
    onDeleteApp: (X7AppData) -> Unit,
    onRenameApp: (X7AppData) -> Unit,
    onCreateShortcut: (X7AppData) -> Unit,
) {
    // This is local to each cell, so each card tracks its own menu; a long press opens it, and
    // dismissing or picking an item closes it.
    var menuShown by remember { mutableStateOf(false) }
    // clip comes before combinedClickable so the press ripple is cut to the rounded shape. The end
    // and bottom padding, together with the grid's 16dp start padding, leave a 16dp gutter between
    // cells and along the grid edges.
    Box(
        modifier = Modifier
            .aspectRatio(1.0f)
            .padding(end = 16.dp, bottom = 16.dp)
            .clip(MaterialTheme.shapes.medium)
            .combinedClickable(
                onLongClick = { menuShown = true },
                onClick = { onLaunchApp(data) },
            )
    ) {
        // The card background fills only the bottom 63% of the square cell. For a 100dp cell it
        // begins 37dp from the top, leaving room above for the icon.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.63f)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(listOf(CardGradientStart, CardGradientEnd)),
                    shape = MaterialTheme.shapes.medium,
                )
        ) {
            // The name is centered in the bottom 75% of the card. For a 100dp cell that is about
            // the lowest 47dp, below most of the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.75f)
                    .align(Alignment.BottomCenter)
            ) {
                // Long names wrap to at most two lines, then end in an ellipsis.
                Text(
                    text = data.name,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.Center),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // CenteredTopAlignment centers the 50dp icon horizontally and sets it a quarter of its own
        // height from the top: 12.5dp, so it spans 12.5dp to 62.5dp and overlaps the card's top
        // edge at 37dp in a 100dp cell.
        Image(
            painter = rememberAsyncImagePainter(data),
            contentDescription = data.name,
            modifier = Modifier
                .size(50.dp)
                .align(CenteredTopAlignment),
        )
        // The 8dp vertical offset drops the menu slightly from the card it was opened on.
        DropdownMenu(
            expanded = menuShown,
            onDismissRequest = { menuShown = false },
            offset = DpOffset(0.dp, 8.dp),
        ) {
            // Each menu item passes the app to its callback first, then closes the menu.
            dropdownMenuItemWithIcon(
                labelRes = R.string.rename,
                icon = Icons.Default.Edit,
                onClick = {
                    onRenameApp(data)
                    menuShown = false
                },
            )
            Divider()
            // The delete item sets its own fixed icon tint instead of the default content color.
            dropdownMenuItemWithIcon(
                labelRes = R.string.delete,
                icon = Icons.Default.Delete,
                iconColor = Color(0xFFFF453A),
                onClick = {
                    onDeleteApp(data)
                    menuShown = false
                },
            )
            Divider()
            dropdownMenuItemWithIcon(
                labelRes = R.string.create_shortcut,
                icon = Icons.Default.Shortcut,
                onClick = {
                    onCreateShortcut(data)
                    menuShown = false
                },
            )
        }
    }
}

@Composable
private fun drawAppsGrid(
    apps: List<X7AppData>,
    onLaunchApp: (X7AppData) -> Unit,
    onDeleteApp: (X7AppData) -> Unit,
    onRenameApp: (X7AppData) -> Unit,
    onCreateShortcut: (X7AppData) -> Unit,
) {
    // An empty list shows the placeholder instead of an empty grid.
    if (apps.isEmpty()) {
        drawNoClonedAppsPlaceholder()
    } else {
        // Exactly three columns at any screen width; cells share the width left after the 16dp
        // start padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(start = 16.dp),
        ) {
            items(apps) { app ->
                drawAppItem(app, onLaunchApp, onDeleteApp, onRenameApp, onCreateShortcut)
            }
        }
    }
}

@Composable
private fun drawClonedAppsGridLoader(
    viewModel: HomeViewModel,
    onLaunchApp: (X7AppData) -> Unit,
    onDeleteApp: (X7AppData) -> Unit,
    onRenameApp: (X7AppData) -> Unit,
    onCreateShortcut: (X7AppData) -> Unit,
) {
    // The initial Resource.Loading means the loading indicator shows until clonedApps emits for
    // the first time.
    val appsState = viewModel.clonedApps.observeAsState(Resource.Loading())
    // Keyed on Unit, this calls loadClonedApps once when the loader enters composition, not again
    // on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadClonedApps()
    }
    // Any value that is not Loading, Error or Success draws nothing.
    when (val value = appsState.value) {
        is Resource.Loading -> LoadingIndicator()
        is Resource.Error -> drawErrorPlaceholder()
        is Resource.Success -> drawAppsGrid(value.data, onLaunchApp, onDeleteApp, onRenameApp, onCreateShortcut)
        else -> {}
    }
}

@Composable
private fun drawNoClonedAppsPlaceholder() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration is 55% of the column width, and FillWidth scales its height to keep its
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_astro),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.55f),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.height(24.dp))
        Text(text = stringResource(R.string.no_cloned_apps))
    }
}

@Composable
private fun drawErrorPlaceholder() {
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.error_occurred),
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onLaunchApp: (X7AppData) -> Unit,
    onDeleteApp: (X7AppData) -> Unit,
    onRenameApp: (X7AppData) -> Unit,
    onCreateShortcut: (X7AppData) -> Unit,
    onClickSettings: () -> Unit,
    onClickPremium: () -> Unit,
    onAddAppClicked: () -> Unit,
) {
    // The same scaffoldState is handed to the Scaffold and to HomeScreenDialogsContainer below.
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = {
            drawAddAppButton(viewModel = viewModel, onAddAppClicked = onAddAppClicked)
        },
    ) {
        // Emitted before the Column in the same content slot, so it is drawn beneath the top bar
        // and grid.
        ScreenBackground()
        // Only the bottom Scaffold padding is applied, so the grid stops above the add button in
        // the bottom bar.
        Column(modifier = Modifier.padding(bottom = it.calculateBottomPadding())) {
            HomeTopBar(onClickSettings = onClickSettings, onClickPremium = onClickPremium)
            drawClonedAppsGridLoader(
                viewModel = viewModel,
                onLaunchApp = onLaunchApp,
                onDeleteApp = onDeleteApp,
                onRenameApp = onRenameApp,
                onCreateShortcut = onCreateShortcut,
            )
        }
        HomeScreenDialogsContainer(viewModel, scaffoldState)
    }
}

@Composable
fun HomeTopBar(
    onClickSettings: () -> Unit,
    onClickPremium: () -> Unit,
) {
    // Content alpha is set to 1.0 here, so the title and both icons draw at full opacity instead
    // of the theme's default emphasis.
    CompositionLocalProvider(LocalContentAlpha provides 1.0f) {
        Column {
            // The status bar spacer comes first, so the row starts below the status bar.
            StatusBarSpacer()
            // The end padding is only 8dp because each IconButton already adds space around its
            // icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.app_name),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6,
                )
                // The weighted spacer pushes the premium and settings buttons to the row's end,
                // with the title on the start side.
                Spacer(Modifier.weight(1.0f))
                IconButton(onClick = onClickPremium) {
                    Icon(imageVector = Icons.Default.Star, contentDescription = null)
                }
                IconButton(onClick = onClickSettings) {
                    Icon(imageVector = Icons.Default.Settings, contentDescription = null)
                }
            }
        }
    }
}
