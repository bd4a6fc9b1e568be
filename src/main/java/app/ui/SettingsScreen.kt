/*
 * Builds the settings screen: SettingsScaffold puts a title bar over SettingsContent, which
 * observes the view model's state and shows a loading indicator, an error message or the
 * preference list. Each PreferenceItem keeps its own expanded flag and a selectedIndex state
 * shared with its option rows, so tapping an option updates the header's summary and reports the
 * choice through config.onUpdatePreference.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.ninetyplus.dualapp.R

/**
 * Clickable full-width row: the label takes the width left by the trailing icon and is cut to one
 * line; the icon has no content description, so only the label is announced.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsRow(label: String, icon: ImageVector, onClick: () -> Unit) {
    Surface(onClick = onClick, shape = MaterialTheme.shapes.small) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, modifier = Modifier.weight(1f), maxLines = 1, style = MaterialTheme.typography.body1)
            Icon(icon, contentDescription = null)
        }
    }
}

/**
 * Shown for Resource.Error; the message is centred in a box that fills the screen.
 */
@Composable
private fun ErrorState() {
    Box(Modifier.fillMaxSize()) {
        Text(stringResource(R.string.error_occurred), modifier = Modifier.align(Alignment.Center))
    }
}

// Expandable single-choice preference; the selected option is reported through onUpdatePreference.
@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun PreferenceItem(xPreference: XPreference<*>, onUpdatePreference: (SettingPreference<*>, Any) -> Unit) {
    // Starts collapsed on first composition and is never written back anywhere.
    var expanded by remember { mutableStateOf(false) }
    // Turns the arrow to 90 degrees while options show and back to 0 when collapsed.
    val iconRotation by animateFloatAsState(if (expanded) 90f else 0f)
    // Seeded once from xPreference.value; since remember has no key, a later change to that value
    // does not reset it.
    val selectedIndex = remember { mutableStateOf(xPreference.value) }

    // Tapping anywhere on the header toggles expansion.
    Surface(onClick = { expanded = !expanded }, shape = MaterialTheme.shapes.small) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    xPreference.title,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
                // Reads the shared index, so this label changes as soon as an option is tapped.
                Text(
                    xPreference.optionAt(selectedIndex.value).label,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.body1
                )
                Icon(
                    Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(iconRotation)
                )
            }

            // Toggling expanded swaps between empty content and the option list, using
            // PrefTransitionSpec.
            AnimatedContent(
                targetState = expanded,
                transitionSpec = PrefTransitionSpec
            ) { target ->
                PrefAnimatedList(target, xPreference, onUpdatePreference, selectedIndex)
            }
        }
    }
}

@Composable
fun PreferenceList(prefsList: List<SettingPreference<*>>, config: SettingsConfig) {
    LazyColumn(
        modifier = Modifier.navigationBarsPadding(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Only XPreference entries draw a row; any other SettingPreference yields an empty item.
        items(prefsList) { item ->
            if (item is XPreference<*>) {
                PreferenceItem(item, config.onUpdatePreference)
            }
        }
        // Action rows always follow the preferences, in this fixed order.
        item { ShareAppItem(config) }
        item { RateAppItem(config) }
        item { FaqItem(config) }
        item { ContactSupportItem(config) }
        item { PrivacyPolicyItem(config) }
        item { TermsItem(config) }
    }
}

@Composable
fun SettingsContent(viewModel: SettingsViewModel, config: SettingsConfig) {
    // Keyed on viewModel, so the same LiveData is observed across recompositions.
    val liveData = remember(viewModel) { viewModel.state }
    // Null until the LiveData holds a value, hence grouped with Loading below.
    val state by liveData.observeAsState()
    // Any other Resource subtype draws nothing.
    when (val currentState = state) {
        is Resource.Loading, null -> LoadingIndicator()
        is Resource.Error -> ErrorState()
        is Resource.Success -> PreferenceList(currentState.data, config)
        else -> Unit
    }
}

@Composable
fun SettingsScaffold(viewModel: SettingsViewModel, config: SettingsConfig) {
    // The top bar is a plain Surface coloured and raised like an app bar, holding
    // SettingsTitleRow.
    Scaffold(
        topBar = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.primarySurface,
                elevation = AppBarDefaults.TopAppBarElevation
            ) {
                SettingsTitleRow(config)
            }
        }
    ) {
        SettingsContent(viewModel, config)
    }
}

/**
 * The package-qualified call is needed: unqualified, it would resolve to this member and recurse.
 */
object SettingsScreen {
    @Composable
    fun SettingsScaffold(viewModel: SettingsViewModel, config: SettingsConfig) = app.ui.SettingsScaffold(viewModel, config)
}
