/*
 * Builds the Compose settings screen for mocks: a collapsible summary of enabled mocks with a
 * disable-all confirmation, a search field, and a lazy list of mock groups with pinned headers.
 * CuckooSettingsScreen gets a SettingsScreenViewModel through a factory that wraps the repository
 * and passes it to SettingsScreenBody, which stacks the three parts in a column. The composables
 * read values from the view model (query, enabledMocks, dialogIsOpen, filteredMockGroupViewModels,
 * and each group's and item's own fields). They send every user action back through its methods,
 * such as updateQuery, toggleMockGroupState, toggleMockState and disableAllMocks. The only state
 * kept in the UI itself is the enabled-list expansion flag and the search field's focus requester.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ListItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.UnfoldMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.cuckoo.CuckooRepository
import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock
import com.taltelin.cuckoo.ui.fakes.FakeConfigurationLoader
import com.taltelin.cuckoo.ui.fakes.FakeCuckooRepository
import com.taltelin.cuckoo.ui.fakes.FakeDataSource
import com.taltelin.cuckoo.ui.ui.theme.Typography

/**
 * Effectively a composition of 3 parts:
 * - List of Currently Enabled Mocks
 * - Search bar
 * - List of mock groups (and their mocks) matching the search result
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun CuckooSettingsScreen(cuckooRepository: CuckooRepository) {
    // A new factory is built on every composition, but viewModel() returns the instance already
    // scoped to the current owner when one exists. The factory is only used the first time, to
    // construct the view model around this repository.
    val viewModelFactory = SettingsScreenViewModelFactory(cuckooRepository)
    val settingsScreenViewModel = viewModel<SettingsScreenViewModel>(
        factory = viewModelFactory
    )
    // SettingsScreenBody takes the view model directly. That is what lets the preview below pass
    // one built from fake data without going through viewModel().
    SettingsScreenBody(settingsScreenViewModel)
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun SettingsScreenBody(model: SettingsScreenViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EnabledMockList(model)
        // SearchBar holds no query of its own: it shows model.query.value, sends each edit to
        // updateQuery, and sends the clear icon tap to resetSearch.
        SearchBar(
            query = model.query.value,
            onQueryChange = model::updateQuery,
            onClearIconClick = model::resetSearch
        )
        Divider(thickness = 3.dp)
        MockGroupList(model)
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun CuckooSettingsScreenPreview() {
    // The preview wires fake loader and data source objects into a fake repository and constructs
    // the view model directly, skipping the factory.
    val dataSource = FakeDataSource()
    val cuckooRepository = FakeCuckooRepository(
        FakeConfigurationLoader(),
        dataSource
    )
    val settingsScreenViewModel = SettingsScreenViewModel(cuckooRepository)
    MaterialTheme {
        Scaffold(
            topBar = { TopAppBar(title = { Text("Cuckoo Settings") }) },
            content = { SettingsScreenBody(settingsScreenViewModel) }
        )
    }
}

/////////COMPONENTS/////////

/**
 * Displays the description followed by the expected path and query.
 */
@ExperimentalMaterialApi
@Composable
fun MockItem(
    description: String = "No Description Provided",
    expectedPathAndQuery: String = "jokes/random?category=animal",
    onMockEnabled: () -> Unit = {},
    isMockEnabled: Boolean = true,
    onOneTimePressed: () -> Unit = {},
    isOneTimePressed: Boolean = false
) {
    // Lays out the description and path as a list item, then the Enabled switch row, then the One
    // Time switch row. Both switch callbacks ignore the new checked value and just call the given
    // lambda. The switches therefore only change when the caller recomposes with new isMockEnabled
    // or isOneTimePressed values.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(text = { Text(text = description) }, secondaryText = { Text(expectedPathAndQuery)})
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text("Enabled:", modifier = Modifier.padding(end = 8.dp))
            Switch(
                checked = isMockEnabled,
                onCheckedChange = { onMockEnabled() }
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        OneTimeMockButton(
            onPressed = onOneTimePressed,
            mockIsEnabled = isMockEnabled,
            oneTimeIsSelected = isOneTimePressed
        )
    }
}

@Composable
private fun OneTimeMockButton(onPressed: () -> Unit, mockIsEnabled: Boolean, oneTimeIsSelected: Boolean) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text("One Time:", modifier = Modifier.padding(end = 8.dp))
        // Passing mockIsEnabled as enabled means one-time can only be toggled while the mock
        // itself is on. When the mock is off, the switch still shows oneTimeIsSelected but ignores
        // taps.
        Switch(
            checked = oneTimeIsSelected,
            onCheckedChange = { onPressed() },
            enabled = mockIsEnabled
        )
    }
}

@ExperimentalAnimationApi
@Composable
private fun ExpandingChevron(isExpanded: Boolean) {
    // An expanded section shows the collapse chevron (ExpandLess) and a collapsed one shows
    // ExpandMore.
    Icon(
        imageVector = if (isExpanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
        contentDescription = "Expand Group Icon"
    )
}

@ExperimentalAnimationApi
@Composable
private fun ExpansionIcon(
    isExpanded: Boolean,
    isFiltered: Boolean
) {
    // The filtered state takes precedence: with isFiltered true, UnfoldMore is shown whatever
    // isExpanded is, and the chevron only appears when isFiltered is false.
    if (isFiltered) {
        Icon(
            imageVector = Icons.Filled.UnfoldMore,
            contentDescription = "See All Items Icon"
        )
    } else {
        ExpandingChevron(isExpanded)
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
private fun MockGroupList(model: SettingsScreenViewModel) {
    LazyColumn(
        content = {
            for (mockGroup in model.filteredMockGroupViewModels.value) {
                // Items are emitted only when the group is expanded and has at least one item
                // passing the filter. For example, an expanded group with zero matching mocks
                // renders just its header.
                val groupIsVisible = mockGroup.isExpanded.value &&
                        mockGroup.filteredMockItemViewModels.value.isNotEmpty()
                // Every filtered group gets a header, even when its items are hidden. The header
                // stays pinned at the top while that group's items scroll beneath it.
                stickyHeader(
                    content = {
                        MockGroupHeader(
                            description = mockGroup.description,
                            isGroupEnabled = mockGroup.isEnabled.value,
                            toggleItemsVisibility = mockGroup::toggleView,
                            itemsAreFiltered = mockGroup.filteredMockItemViewModels.value.isNotEmpty(),
                            onGroupEnabled = { mockGroup.toggleMockGroupState() },
                            itemsAreVisible = mockGroup.isExpanded.value
                        )
                    }
                )
                if (groupIsVisible) {
                    // The filtered list is read once here. items() gets its size as the count, and
                    // each item lambda indexes into this same list, so indices stay within 0 until
                    // size.
                    val filteredMocks = mockGroup.filteredMockItemViewModels.value
                    items(
                        count = filteredMocks.size,
                        itemContent = { index ->
                            MockItem(
                                description = filteredMocks[index].description,
                                expectedPathAndQuery = filteredMocks[index].expectedPathAndQuery,
                                onMockEnabled = { filteredMocks[index].toggleMockState() },
                                isMockEnabled = filteredMocks[index].isEnabled.value,
                                onOneTimePressed = { filteredMocks[index].toggleOneTime() },
                                isOneTimePressed = filteredMocks[index].isOneTime.value
                            )
                        }
                    )
                }
            }
        }
    )
}

/**
 * Title displays the group description
 * On Click, expands to show all the items in the group
 * @param itemsAreFiltered Shows a different icon if the items are filtered
 * @param itemsAreVisible Shows the expected "see less"/"see more" chevron
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun MockGroupHeader(
    description: String,
    itemsAreVisible: Boolean,
    toggleItemsVisibility: () -> Unit,
    itemsAreFiltered: Boolean,
    onGroupEnabled: () -> Unit,
    isGroupEnabled: Boolean
) {
    // Surface paints the theme's surface colour behind the row, so items scrolling under the
    // pinned header are covered rather than showing through.
    Surface {
        // clickable comes before padding in the chain, so the padded area is also tappable.
        // Tapping anywhere on the row except the switch toggles the group's item visibility.
        Row(
            modifier = Modifier
                .clickable { toggleItemsVisibility() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = description,
                modifier = Modifier.weight(1f),
                style = Typography.h6
            )
            Switch(
                checked = isGroupEnabled,
                onCheckedChange = { onGroupEnabled() },
                colors = SwitchDefaults.colors(uncheckedThumbColor = MaterialTheme.colors.onSurface)
            )
            Spacer(modifier = Modifier.width(12.dp))
            ExpansionIcon(
                isExpanded = itemsAreVisible,
                isFiltered = itemsAreFiltered
            )
        }
    }
}

/**
 * Shows the currently enabled mocks on one line; tapping the list expands it to show all of them.
 */
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@Composable
private fun EnabledMockList(model: SettingsScreenViewModel) {
    // remember has no key, so the state object taken from the first model passed in is kept across
    // recompositions. The delegate reads its current value each time.
    val mocks by remember { model.enabledMocks }
    // Each mock is rendered with its toString and joined with ", ". An empty list yields an empty
    // secondary line.
    val mocksAsStrings = mocks.joinToString(separator = ", ", transform = EnabledConditionalMock::toString)

    // The expansion flag lives only in this composable and survives recomposition. Collapsed, the
    // text is cut to one line with an ellipsis; expanded, maxLines becomes Int.MAX_VALUE and
    // overflow is Visible, so every mock is shown.
    val isExpanded = remember { mutableStateOf(false) }
    val clickModifier = Modifier.clickable { isExpanded.value = !isExpanded.value }
    val textOverflowStrategy = if (isExpanded.value) TextOverflow.Visible else TextOverflow.Ellipsis
    val textMaxLines = if (isExpanded.value) Int.MAX_VALUE else 1
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListItem(
            modifier = clickModifier,
            secondaryText = {
                Text(
                    text = mocksAsStrings,
                    overflow = textOverflowStrategy,
                    maxLines = textMaxLines
                )
            },
            trailing = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The disable button and its dialog are composed only while at least one mock
                    // is enabled. This check reads model.enabledMocks directly rather than the
                    // remembered mocks value.
                    if (model.enabledMocks.value.isNotEmpty()) {
                        // The button only asks the view model to open the dialog; nothing is
                        // disabled until the dialog's confirm button is pressed.
                        DisableAllMocksButton(model::openDisableAllMocksDialog)
                        DisableAllDialog(
                            onConfirm = {
                                model.disableAllMocks()
                                isExpanded.value = false
                            },
                            onDismiss = model::dismissDialog,
                            isOpen = model.dialogIsOpen.value
                        )
                    }
                    ExpandingChevron(isExpanded = isExpanded.value)
                }
            },
            text = { Text("Enabled Mocks") }
        )
    }
}

@Composable
private fun DisableAllMocksButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
    ) {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = "Disable All Mocks Icon"
        )
    }
}

@Composable
private fun DisableAllDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, isOpen: Boolean) {
    // Visibility is driven entirely by isOpen from the caller. A tap outside the dialog and the
    // Cancel button both call onDismiss.
    if (isOpen) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = onConfirm,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
                ) {
                    Text("Disable All")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text("Cancel")
                }
            },
            title = { Text("Disable All Mocks") },
            text = { Text("Are you sure you want to disable all enabled mocks?") }
        )
    }
}

/**
 * Search field for filtering the mocks; requests focus when first composed.
 */
@ExperimentalComposeUiApi
@Composable
private fun SearchBar(
    onClearIconClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    query: String
) {
    // The controller can be null when no software keyboard is available, so it is used with a safe
    // call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchFocusRequester = remember { FocusRequester() }
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .focusRequester(searchFocusRequester),
        label = { Text("Search") },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "Search Icon"
            )
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    "Clear Text Field Icon",
                    modifier = Modifier.clickable { onClearIconClick() }
                )
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
        })
    )
    // Keyed on Unit, this effect runs once when SearchBar enters composition, after the
    // focusRequester modifier is attached, so the field takes focus on first display. No cleanup
    // is needed, hence the empty onDispose.
    DisposableEffect(Unit) {
        searchFocusRequester.requestFocus()
        onDispose { }
    }
}
