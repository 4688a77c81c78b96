package com.taltelin.design.compose.components.tab

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.R
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.KdsTabStyles

/**
 * Design system Tab component.
 *
 * @param onClick Callback for clicking tabs
 * @param tabs The data to display in the tabs
 * @param modifier Modifier applied to the tab.
 * @param selectedTabIndex (optional) The tab index to highlight
 * @param styles (optional) Visual style of the tabs ([KdsTabStyles.TAB_PRIMARY] is the default)
 */
@Composable
fun KdsTabs(
    modifier: Modifier = Modifier,
    onClick: (index: Int) -> Unit,
    selectedTabIndex: Int = 0,
    tabs: List<TabItem>,
    styles: KdsTabStyles = KdsTabStyles.TAB_PRIMARY
) {
    // selectedTabIndex must be a valid index into tabs, because the indicator looks it up in
    // tabPositions; an empty list or an out-of-range index throws there.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.height(getTabHeight(tabs)),
        backgroundColor = styles.tabColors.backgroundColor,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                color = styles.tabColors.selectedTabIndicatorColor
            )
        },
        tabs = { GetTabs(modifier, onClick, selectedTabIndex, tabs, styles) }
    )
}

/**
 * Design system Scrollable Tab component.
 *
 * @param onClick Callback for clicking tabs
 * @param tabs The data to display in the tabs
 * @param modifier Modifier applied to the tab.
 * @param selectedTabIndex (optional) The tab index to highlight
 * @param styles (optional) Visual style of the tabs ([KdsTabStyles.TAB_PRIMARY] is the default)
 * @param edgePadding (optional) This is the padding at the start and end of the tabs,
 * [TabRowDefaults.ScrollableTabRowPadding] by default but should be set to the left and right gutter spacing
 */
@Composable
fun KdsTabsScrollable(
    modifier: Modifier = Modifier,
    onClick: (index: Int) -> Unit,
    selectedTabIndex: Int = 0,
    tabs: List<TabItem>,
    styles: KdsTabStyles = KdsTabStyles.TAB_PRIMARY,
    edgePadding: Dp = TabRowDefaults.ScrollableTabRowPadding
) {
    // This works like KdsTabs, but tabs keep their own widths and the row scrolls. edgePadding
    // insets only the first and last tab.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.height(getTabHeight(tabs)),
        backgroundColor = styles.tabColors.backgroundColor,
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                color = styles.tabColors.selectedTabIndicatorColor
            )
        },
        tabs = { GetTabs(modifier, onClick, selectedTabIndex, tabs, styles) }
    )
}

/** Used to build the tabs for each TabRow so they can change depending on which type is used */
@Composable
private fun GetTabs(
    modifier: Modifier = Modifier,
    onClick: (index: Int) -> Unit,
    selectedTabIndex: Int = 0,
    tabs: List<TabItem>,
    styles: KdsTabStyles = KdsTabStyles.TAB_PRIMARY
) {
    // Every tab is sized to the icon tab height whether or not it has an icon. The row height from
    // getTabHeight decides how much of that is shown.
    tabs.forEachIndexed { index, tabData ->
        //Each tab uses the icon tab height
        val iconTabModifier = Modifier.height(height = dimensionResource(id = R.dimen.kds_size_tab_icon_height))
        // The callback gets the tab's position in tabs, not the TabItem, so callers map it back to
        // their own data.
        Tab(
            selected = selectedTabIndex == index,
            onClick = { onClick(index) },
            modifier = iconTabModifier
        ) {
            // The icon is optional and drawn above the text; the text is always shown.
            tabData.icon?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = tabData.iconContentDescription?.let { "$it Tab" },
                    modifier = Modifier.size(dimensionResource(id = R.dimen.kds_size_image_icon_utility_large)),
                    tint = getTabTextColor(selectedTabIndex == index, styles)
                )
            }
            Text(
                text = tabData.text,
                color = getTabTextColor(selectedTabIndex == index, styles)
            )
        }
    }
}

/** Gets the correct color for selected and not selected tabs */
@Composable
private fun getTabTextColor(isSelected: Boolean, styles: KdsTabStyles): Color = if (isSelected) {
    styles.tabColors.selectedTextColor
} else {
    styles.tabColors.textColor
}

/** Gets the correct height for a tab with or without an icon */
@Composable
private fun getTabHeight(tabs: List<TabItem>): Dp {
    // One tab with an icon raises the whole row to the icon height, so mixed lists stay aligned.
    // An empty list has no icons and gets the plain tab height.
    val showIcons = tabs.any { tabData -> tabData.icon != null }
    return if (showIcons) {
        dimensionResource(id = R.dimen.kds_size_tab_icon_height)
    } else {
        dimensionResource(id = R.dimen.kds_size_tab_height)
    }
}

@Preview(device = "spec:orientation=landscape,width=1755px,height=1450px,dpi=320,isRound=true", showBackground = true)
@Composable
private fun KdsTabsPreviewStylesNoIcons() {
    KdsTheme {
        KdsTabs(
            tabs = KdsPreviewTabs.PreviewTabData,
            onClick = {}
        )
    }
}

@Preview(device = "spec:orientation=landscape,width=1755px,height=1450px,dpi=320,isRound=true", showBackground = true)
@Composable
private fun KdsTabsPreviewStylesWithIcons() {
    KdsTheme {
        // Adding one icon tab makes this preview use the icon height for every tab.
        KdsTabs(
            tabs = KdsPreviewTabs.PreviewTabData + TabItem("Icon", R.drawable.kds_ic_coupon_filled, "Icon"),
            onClick = {}
        )
    }
}

@Preview(device = "spec:orientation=landscape,width=1755px,height=1450px,dpi=320,isRound=true", showBackground = true)
@Composable
private fun KdsTabsPreviewStylesWithIconsInverse() {
    KdsTheme {
        KdsTabs(
            tabs = KdsPreviewTabs.PreviewTabData + TabItem("Icon", R.drawable.kds_ic_coupon_filled, "Icon"),
            styles = KdsTabStyles.TAB_INVERSE,
            onClick = {}
        )
    }
}

@Preview(device = "spec:orientation=landscape,width=1755px,height=1450px,dpi=320,isRound=true", showBackground = true)
@Composable
private fun KdsTabsPreviewScrollable() {
    KdsTheme {
        // Doubling the list gives enough tabs to scroll, and a zero edgePadding lets the first tab
        // start at the edge.
        KdsTabsScrollable(
            tabs = KdsPreviewTabs.PreviewTabData + KdsPreviewTabs.PreviewTabData,
            onClick = {},
            edgePadding = 0.dp
        )
    }
}
