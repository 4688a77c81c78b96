/*
 * Stores four composable blocks, each laying out one tab row inside a Column with a click handler
 * that does nothing, so they show only how the tabs look. They differ in style, in whether the
 * tabs carry icons, and in whether the row scrolls. No state is shared between them, so they can
 * run in any order.
 */
package com.taltelin.design.compose.components.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.taltelin.design.R
import com.taltelin.design.util.KdsTabStyles

internal val lambda_1: @Composable () -> Unit = {
    Column() {
        // Uses the inverse style, with an icon on each of the three tabs.
        KdsTabs(onClick = {}, styles = KdsTabStyles.TAB_INVERSE, tabs = listOf(TabItem("Links", R.drawable.kds_icons_shop_online, "Links"), TabItem("Buttons", R.drawable.kds_icons_account, "Buttons"), TabItem("Typography", R.drawable.kds_icons_print, "Typography")))
    }
}
internal val lambda_2: @Composable () -> Unit = {
    Column() {
        // Shows the same three icon tabs in the default style, for comparison with the inverse row
        // above.
        KdsTabs(onClick = {}, tabs = listOf(TabItem("Links", R.drawable.kds_icons_shop_online, "Links"), TabItem("Buttons", R.drawable.kds_icons_account, "Buttons"), TabItem("Typography", R.drawable.kds_icons_print, "Typography")))
    }
}
internal val lambda_3: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A null icon gives text-only tabs. With one child in the Column, spacedBy(4.dp) adds no
        // gap.
        KdsTabs(onClick = {}, tabs = listOf(TabItem("Links", null), TabItem("Buttons", null), TabItem("Typography", null)))
    }
}
internal val lambda_4: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Passes twelve tabs, the three labels four times over, with an edge padding of zero.
        KdsTabsScrollable(onClick = {}, edgePadding = 0.0.dp, tabs = listOf(TabItem("Links", null), TabItem("Buttons", null), TabItem("Typography", null), TabItem("Links", null), TabItem("Buttons", null), TabItem("Typography", null), TabItem("Links", null), TabItem("Buttons", null), TabItem("Typography", null), TabItem("Links", null), TabItem("Buttons", null), TabItem("Typography", null)))
    }
}
