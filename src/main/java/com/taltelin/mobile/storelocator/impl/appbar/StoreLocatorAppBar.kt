/*
 * Builds the store locator's top bar as a Compose row with a back button, a search field that
 * fills the free width, and a filter button with a count badge. Each click or search submission
 * goes to one SearchBarInterface method, so the bar itself acts only on the query text. That text
 * lives in a MutableState shared with the search field, and callers can pass their own state to
 * read or preset it. The previews use SearchBarInterfaceStub so the bar renders without real
 * handlers.
 */
package com.taltelin.mobile.storelocator.impl.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.drawerBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storelocator.impl.filter.FilterBadgeIcon

/**
 * This is the top app bar for the store locator search screen.
 * @param interactor [SearchBarInterface]
 * @param filterCount number of active filters shown on the filter badge
 * @param searchQuery current search text
 */
@Composable
fun StoreLocatorTopAppBar(
    interactor: SearchBarInterface,
    filterCount: Int,
    searchQuery: MutableState<String> = remember { mutableStateOf("") },
) = TopAppBar(
    backgroundColor = KdsTheme.colors.drawerBackground,
    elevation = 0.dp
) {
    // Back navigation is left to the interactor, and the test tag lets UI tests find this button.
    IconButton(
        onClick = { interactor.backButtonClicked() },
        modifier =
            Modifier
                .testTag("SL_HEADER_BACK_BUTTON")
    ) {
        Icon(
            painter = painterResource(com.taltelin.mobile.storelocator.impl.R.drawable.kds_icons_arrow_left),
            modifier = Modifier.size(24.dp),
            contentDescription = stringResource(com.taltelin.mobile.storelocator.impl.R.string.back_button_content_description),
            tint = KdsTheme.colors.textColorPrimary
        )
    }

    // Fixed 4.dp spacers on both sides of the search field keep it from touching the icon buttons.
    Spacer(modifier = Modifier.width(4.dp))
    // weight(1f) gives the field all the row width left after the buttons and spacers. Padding
    // comes before background in the chain, so the rounded fill is drawn inside the 8.dp vertical
    // inset. The shared searchQuery state is passed in, so text typed here is the text the caller
    // sees.
    AppBarSearchField(
        modifier =
            Modifier
                .testTag("SL_HEADER_SEARCH_BAR")
                .padding(vertical = 8.dp)
                .weight(1f)
                .background(
                    color = KdsTheme.colors.neutralMostSubtle,
                    shape = RoundedCornerShape(32.dp)
                ),
        leadingIcon = { SearchIcon() },
        trailingIcon = { LocationIcon { interactor.locationIconClicked() } },
        onSearch = { query -> interactor.onSearch(query) },
        placeholderText =
            stringResource(
                com.taltelin.mobile.storelocator.impl.R.string.app_bar_search_hint
            ),
        query = searchQuery,
    )
    Spacer(modifier = Modifier.width(4.dp))
    IconButton(
        onClick = { interactor.filterIconClicked() },
        modifier =
            Modifier
                .testTag("SL_HEADER_FILTER_BUTTON")
    ) {
        // The badge depends only on filterCount from the caller, and the bar does not count
        // filters itself.
        FilterBadgeIcon(filterCount)
    }
}

/**
 * Drawn at the same 24.dp size and primary text tint as the back arrow.
 */
@Composable
fun SearchIcon() =
    Icon(
        painter = painterResource(com.taltelin.mobile.storelocator.impl.R.drawable.kds_icons_search),
        contentDescription =
            stringResource(
                com.taltelin.mobile.storelocator.impl.R.string.app_bar_search_icon_contentDesc
            ),
        modifier = Modifier.size(24.dp).testTag("SL_HEADER_SEARCH_ICON"),
        tint = KdsTheme.colors.textColorPrimary,
    )

/**
 * Receives only a click lambda, not the interactor, and here it is wired to locationIconClicked.
 * Its secondary tint differs from the primary tint of the back and search icons.
 */
@Composable
fun LocationIcon(onClick: () -> Unit) =
    IconButton(
        onClick = { onClick() },
        modifier =
            Modifier
                .testTag("SL_HEADER_LOCATION_BUTTON")
    ) {
        Icon(
            painter =
                painterResource(
                    com.taltelin.mobile.storelocator.impl.R.drawable.kds_icons_outline_target
                ),
            contentDescription =
                stringResource(
                    com.taltelin.mobile.storelocator.impl.R.string.filter_button_content_description
                ),
            modifier = Modifier.size(24.dp),
            tint = KdsTheme.colors.textColorSecondary
        )
    }

@Preview
@Composable
fun SearchTopAppBar() {
    KdsTheme {
        // Passes filterCount by position and leaves searchQuery at its default, so the field
        // starts empty.
        StoreLocatorTopAppBar(interactor = SearchBarInterfaceStub, 0)
    }
}

@Preview
@Composable
fun SearchTopAppBarWithValue() {
    KdsTheme {
        // Supplies its own remembered state to preset the query text, and a filterCount of 10 for
        // the badge.
        StoreLocatorTopAppBar(interactor = SearchBarInterfaceStub, filterCount = 10, searchQuery = remember { mutableStateOf("Some store user searched") })
    }
}
