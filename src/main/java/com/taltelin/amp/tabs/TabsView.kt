/*
 * Renders a row of design-system tabs and, below it, the content assets of the selected tab, built
 * through an asset registry read from the composition. The selection is a saveable index. A tab
 * click updates that index, which recomposes the content area, and then records a navigation
 * analytics event through the view-building context's telemeter. A preview composable provides a
 * registry, navigator and image base URL so the view can render two text tabs on its own.
 */
package com.taltelin.amp.tabs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.assets.text.Text
import com.taltelin.amp.assets.text.TextViewBuilder
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.extensions.parseAmpKdsIconName
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistrar
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.design.compose.components.tab.KdsTabs
import com.taltelin.design.compose.components.tab.TabItem
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.KdsTabStyles

@Composable
fun TabsView(tabs: Tabs, modifier: Modifier, viewBuildingContext: ViewBuildingContext) {
  val context: Context = LocalContext.current
  // The registry comes from a composition local, so an ancestor must provide it, as the preview
  // does further down.
  val assetRegistry = viewBuilderProvider.current
  // The index starts at 0, so the first tab is selected on first display. rememberSaveable keeps
  // the choice across configuration changes and process recreation.
  val selectedTabIndex = rememberSaveable { mutableStateOf(0) }

  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    val tabBackgroundColor = KdsTheme.colors.appBackground
    val tabStyle = KdsTabStyles.TAB_INVERSE
    // Each tab item is mapped to a design-system item. Its icon name is resolved only when one is
    // set, and the tab name doubles as the icon's content description.
    val kdsTabItems: List<TabItem> =
      tabs.tabItems.map { tabItem ->
        TabItem(text = tabItem.tabName,
          icon = tabItem.icon?.let { it.parseAmpKdsIconName(context) },
          iconContentDescription = tabItem.tabName)
      }
    // The click handler stores the new index before recording analytics. The index is also used to
    // look up the tab name, so it must be a valid position in tabItems.
    KdsTabs(
      modifier = modifier.background(color = tabBackgroundColor),
      onClick = {
        selectedTabIndex.value = it
        tabClickedAnalytics(it, tabs.analyticsTitle, tabs.tabItems[it].tabName,
          tabs.analyticsNavigationSource, viewBuildingContext)
      },
      selectedTabIndex = selectedTabIndex.value,
      tabs = kdsTabItems,
      styles = tabStyle,
    )
    // This guards against a restored index that is no longer in range. For example, an index of 2
    // with only two tabs, or any index when tabItems is empty, renders no content instead of
    // throwing.
    if (tabs.tabItems.indices.contains(selectedTabIndex.value)) {
      tabs.tabItems[selectedTabIndex.value].content.forEach {
        // Every asset of the selected tab is built with the same caller-supplied modifier, in list
        // order.
        it.buildView(assetRegistry, modifier)
      }
    }
  }
}

@Composable
fun PreviewTabs() {
  val plainText = DynamicAsset(
    Text.schema,
    Text(
      "<p><strong>Bold</strong> <em>Italics</em> <u>Underline</u> <del>Strikethrough</del> <sup>Super</sup>script <sub>Sub</sub>script</p><p><strong><em><u><del>All Bold Italics Underline Strikethrough</del></u></em></strong></p><p style=\\\"text-align:left\\\">This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. This is left. </p><p style=\\\"text-align:center\\\">Center</p><p style=\\\"text-align:right\\\">Right</p><p style=\\\"text-align:justify\\\">This is justified. This is justified. This is justified. This is justified. This is justified. This is justified. This is justified. This is justified. This is justified. This is justified. This is justified. This is justified. </p><ul><li style=\\\"text-align:justify\\\">Unordered list</li><li>More unordered list</li></ul><p>Plain Text</p><ol><li>Numbered List</li><li>More Numbered List</li></ol><h1 style=\\\"text-align:center\\\">Center Heading 1</h1><h2>Heading 2</h2><h3>Heading 3</h3><h4>Heading 4</h4><blockquote class=\\\"amp-blockquote heading-l font-secondary font-400 text-default-900 bg-default-100\\\">Blockquote</blockquote><p><a href=\\\"www.apple.com\\\" target=\\\"_self\\\" data-omnitureTag=\\\"OmnitureTag\\\">Link</a></p>",
      "This is a string of plain text. This is intended as a very simple demonstration of what a text asset looks like alone on a page. I'm just making this long enough so that it will wrap to several lines when displayed on a device."
    )
  )
  // Both preview tabs share one text asset and differ only in icon and label. The analytics
  // navigation source is left at the Tabs default.
  val tabs = Tabs(
    listOf(
      Tabs.TabItem(listOf(plainText), "IconAnimals", "Tab 1"),
      Tabs.TabItem(listOf(plainText), "IconMeatSeafood", "Tab 2"),
    ),
    analyticsTitle = "title"
  )

  // This registrar registers only the text builder, so the preview can render text assets and
  // nothing else.
  data class TabPreviewRegistrar(
    override val registration: (AssetRegistry) -> Unit = {
      it.register(TextViewBuilder())
    }
  ) : AssetRegistrar

  // These locals stand in for what the host screen would normally provide. TabsView reads the
  // registry from viewBuilderProvider.
  CompositionLocalProvider(
    viewBuilderProvider provides AssetRegistry(
      TabPreviewRegistrar(),
      AmpConfigurationImplTest(),
      ViewBuildingContextFake()
    ),
    navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
    imageBaseUrlProvider provides "https:///www.grocer.example"
  ) {
    KdsTheme {
      TabsView(tabs, Modifier, ViewBuildingContextFake())
    }
  }
}

/**
 * This writes the position into the shared analytics context object before recording. Any later
 * event built from the same context sees the updated index until something else changes it.
 */
private fun tabClickedAnalytics(index: Int, analyticsTitle: String, tabName: String,
                                source: AnalyticsNavigationSource,
                                viewBuildingContext: ViewBuildingContext) {
  val telemeter = viewBuildingContext.telemeter
  val analyticsContext = viewBuildingContext.analyticsContext
  // Analytics positions are 1-based
  analyticsContext.index = index.plus(1)

  // The event carries a single navigation facet with the section title, the clicked tab's name,
  // the source and the just-updated context. For example, tapping the second tab records position
  // 2.
  telemeter.record(
    AmpAnalyticEvent(
      listOf(
        AmpNavigationFacet(
          analyticsTitle,
          tabName,
          source,
          analyticsContext,
          null
        )
      )
    )
  )
}
