/*
 * Draws the two-tab bar that switches the store locator between its list and map views.
 * ListOrMapTabBar turns the selected enum value into a TabRow index and builds one
 * StoreLocatorTabView per tab. Each tab sends a click back to the caller as its StoreLocatorTab
 * value. The caller owns the selection and must pass the new selectedTab for the indicator to
 * move. TabView shows the bar inside the theme, with LIST selected and clicks ignored.
 */
package com.taltelin.mobile.storelocator.impl

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storelocator.StoreLocatorTab

@Composable
internal fun ListOrMapTabBar(
    selectedTab: StoreLocatorTab,
    tabClicked: (StoreLocatorTab) -> Unit
) {
    // The indicator index is the enum ordinal, so the order of the tab children below must match
    // the declaration order of StoreLocatorTab. If either order changes, the indicator sits under
    // the wrong label.
    TabRow(
        selectedTabIndex = selectedTab.ordinal,
        modifier = Modifier.testTag("SL_TAB_BAR"),
        backgroundColor = KdsTheme.colors.appBackground,
        contentColor = KdsTheme.colors.brandLessProminent,
    ) {
        StoreLocatorTabView(
            tab = StoreLocatorTab.LIST,
            selected = selectedTab == StoreLocatorTab.LIST,
            stringId = R.string.list_view_tab_name,
            testTag = "SL_LIST_TAB",
            tabClicked = tabClicked
        )
        StoreLocatorTabView(
            tab = StoreLocatorTab.MAP,
            selected = selectedTab == StoreLocatorTab.MAP,
            stringId = R.string.map_view_tab_name,
            testTag = "SL_MAP_TAB",
            tabClicked = tabClicked
        )
    }
}

@Composable
internal fun StoreLocatorTabView(
    tab: StoreLocatorTab,
    selected: Boolean,
    stringId: Int,
    testTag: String,
    tabClicked: (StoreLocatorTab) -> Unit
) {
    val textColorSecondary = KdsTheme.colors.textColorSecondary
    // A selected tab takes TabRow's contentColor. Only unselected tabs use the secondary text
    // color resolved above.
    Tab(
        selected = selected,
        onClick = {
            tabClicked(tab)
        },
        modifier = Modifier.testTag(testTag),
        unselectedContentColor = textColorSecondary
    ) {

        Text(
            text = stringResource(stringId),
            modifier = Modifier.padding(vertical = 8.dp),
            style = KdsTheme.typography.bodyLarge,
        )
    }
}

/**
 * Renders a fixed bar with LIST selected. The click handler does nothing, so tapping never changes
 * the selection here.
 */
@Composable
internal fun TabView() {
    KdsTheme {
        ListOrMapTabBar(
            selectedTab = StoreLocatorTab.LIST,
            tabClicked = {
                // do nothing
            }
        )
    }
}
