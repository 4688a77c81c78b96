package com.taltelin.design.compose.components.tab

/** Sample tabs for the tab previews. */
object KdsPreviewTabs {
    val PreviewTabData: List<TabItem> = listOf(TabItem("Tab 1"), TabItem("Tab 2"), TabItem("Tab 3"))
}
