/*
 * Builds the top app bar for the shopping list screens. ListToolBar reads the current route's
 * toolbarButtonState and fills the title slot with one of two private rows. One shows a screen
 * title and a plus icon that asks the view model to show the create-list dialog. The other shows a
 * search field and a settings icon that asks the view model to open settings. Any other state
 * leaves the title empty, and the back arrow in the navigation slot calls onBack.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.extensions.getAppBarContentColor
import com.taltelin.design.compose.extensions.getElevatedBackground0dp
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel

/**
 * Title row with an add button; its defaults let the preview call it with no arguments and still
 * get a title.
 */
@Composable
private fun AddListToolbar(
    screens: PageStateScreens = PageStateScreens.ListLibraryViewScreen,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        // The title text comes from the given screen, and weight 1f lets it take the width left
        // after the spacers and icon.
        Text(
            text = screens.toolBarName,
            modifier = Modifier
                .weight(1f),
            style = KdsTheme.typography.headerMedium,
            color = getTextColorPrimary(KdsTheme.colors),
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 0.1f against the title's 1f splits the free width about ten to one, so 330dp left
        // after the three spacers gives the title 300dp and the icon slot 30dp, and size then sets
        // the icon to 24dp.
        Icon(
            painterResource(id = R.drawable.kds_icons_plus),
            contentDescription = stringResource(id = R.string.add_new_list_accessibility),
            modifier = Modifier
                .weight(0.1f)
                .clickableNoIndication { onClick() }
                .size(24.dp),
            tint = KdsTheme.colors.accentMoreProminent
        )

        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Settings row; the search field takes the place of the title and the settings icon sits at the
 * end.
 */
@Composable
private fun SettingsToolBar(
    startSearch: () -> Unit = {},
    startBarcode: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(modifier = Modifier.width(8.dp))

        // The hint and icon are passed by position, and the search and barcode callbacks go to the
        // widget unchanged; the CircleShape background gives the field rounded ends.
        SearchContainerWidget(
            R.string.shopping_list_search_hint,
            R.drawable.kds_icons_plus,
            startSearch,
            startBarcode,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(getElevatedBackground0dp(KdsTheme.colors), CircleShape)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Icon(
            painterResource(id = R.drawable.kds_icons_settings),
            contentDescription = stringResource(id = R.string.list_settings_accessibility),
            modifier = Modifier
                .weight(0.1f)
                .clickableNoIndication { onClick() }
                .size(24.dp),
            tint = KdsTheme.colors.accentMoreProminent
        )

        Spacer(modifier = Modifier.width(16.dp))
    }
}

@Composable
fun ListToolBar(
    currentRoute: PageStateScreens,
    listLibraryComposeViewModel: ListLibraryComposeViewModel,
    onBack: () -> Unit,
    startSearch: () -> Unit,
    startBarcode: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title slot changes with the route, while the back arrow, background and 8dp elevation
    // stay the same on every route.
    TopAppBar(
        title = {
            when (currentRoute.toolbarButtonState) {
                is ToolbarButtonState.CreateList -> {
                    // The route is passed on so the title text comes from its toolBarName, and the
                    // bound method reference sends taps to this view model instance.
                    AddListToolbar(currentRoute, listLibraryComposeViewModel::showCreateListDialog)
                }
                is ToolbarButtonState.Settings -> {
                    // Search and barcode actions come from the caller, but the settings tap goes
                    // to the view model.
                    SettingsToolBar(startSearch, startBarcode, listLibraryComposeViewModel::openSettings)
                }
                else -> {}
            }
        },
        modifier = modifier,
        navigationIcon = {
            onBack.let {
                // onBack is not nullable, so let always runs and the back button is always shown.
                IconButton(
                    onClick = it
                ) {
                    val backContentDescription = stringResource(R.string.common_back_content_desc)
                    Image(
                        painterResource(R.drawable.kds_icons_arrow_back),
                        contentDescription = backContentDescription,
                        colorFilter = ColorFilter.tint(
                            getAppBarContentColor(KdsTheme.colors)
                        )
                    )
                }
            }
        },
        backgroundColor = getAppBackground(KdsTheme.colors),
        elevation = 8.dp
    )
}

/**
 * Shows the add-list row with its defaults inside KdsTheme, so the theme colors and typography it
 * reads are available.
 */
@Composable
fun PreviewToolbarCompose() {
    KdsTheme {
        AddListToolbar()
    }
}
