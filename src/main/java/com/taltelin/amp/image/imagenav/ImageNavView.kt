/*
 * Renders a horizontally scrolling row of tappable navigation items, each a circular card showing
 * either a named icon or an image set, with optional header and sub text below. ImageNavView lays
 * the items out in list order and passes each one, with its index, to NavItem. NavItem reads the
 * view builder, Android context and URL navigator from composition locals and routes taps to
 * navItemClick. navItemClick records an analytics event tagged with the item's index, then asks
 * the navigator to open the item's link. The preview supplies those composition locals with a
 * registry that only builds image sets.
 */
package com.taltelin.amp.image.imagenav

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.assets.icon.KdsIcon
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.image.extensions.contentDescription
import com.taltelin.amp.image.extensions.maintainAspectRatio
import com.taltelin.amp.image.imageset.Image
import com.taltelin.amp.image.imageset.ImageSet
import com.taltelin.amp.image.imageset.ImageSetViewBuilder
import com.taltelin.amp.image.imageset.Target
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

@Composable
internal fun ImageNavView(
  imageNav: ImageNav,
  modifier: Modifier,
  viewBuildingContext: ViewBuildingContext
) {
  // The same modifier is passed to this box, the scrolling row and every item, so whatever it
  // carries is applied at each of those levels.
  BoxWithConstraints(modifier = modifier.padding(16.dp)) {
    // The scroll offset is remembered across recompositions.
    val scrollState = rememberScrollState()
    val flexModifier = modifier.horizontalScroll(scrollState)
    Row(
      modifier = flexModifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // The index passed down becomes the analytics index on click, so it must match the item's
      // position in navItems.
      imageNav.navItems.forEachIndexed { navItemIndex, navItem ->
        NavItem(
          navItem = navItem,
          navItemIndex = navItemIndex,
          modifier = modifier,
          imageModifier = Modifier,
          viewContext = viewBuildingContext
        )
        // A spacer follows every item, including the last one, so the row ends with 8dp of
        // trailing space.
        Spacer(Modifier.width(8.dp))
      }
    }
  }
}

@Composable
private fun NavItem(
  navItem: ImageNav.NavItem,
  navItemIndex: Int,
  modifier: Modifier,
  imageModifier: Modifier,
  viewContext: ViewBuildingContext
) {
  val imageSetViewBuilder = viewBuilderProvider.current
  val context = LocalContext.current
  val navigator = navigatorProvider.current
  // The click handler sits on the whole column, so the card and both texts share one tap target.
  var flexModifier = modifier
    .clickable { navItemClick(navigator, context, navItem, navItemIndex, viewContext) }
    .wrapContentWidth()
  Column(
    modifier = flexModifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // An icon gets 64dp and an image 88dp. The same value also caps the text width below, so a
    // header under an icon wraps at 64dp.
    val iconSize = if (navItem.kdsIcon != null) 64.dp else 88.dp
    val shape = CircleShape
    Card(shape = shape) {
      // When kdsIcon is set, the icon is drawn and any image set is ignored. The elvis branch
      // builds the image set only when kdsIcon is null.
      navItem.kdsIcon?.run {
        KdsIcon(
          kdsIconName = navItem.kdsIcon,
          contentDescription = navItem.altText,
          size = iconSize
        )
      } ?: run {
        // If both kdsIcon and imageSet are null, the card renders empty. The map passed to the
        // builder carries the aspect-ratio and content-description entries.
        navItem.imageSet?.buildView(
          viewBuilderProvider = imageSetViewBuilder,
          modifier = imageModifier.size(iconSize),
          map = mutableMapOf<String, Any>()
            .maintainAspectRatio()
            .contentDescription(navItem.altText)
        )
      }
    }
    Spacer(Modifier.size(6.dp))
    // The header is shown only when non-null.
    navItem.headerText?.let {
      Text(
        text = it,
        modifier = Modifier.widthIn(max = iconSize),
        color = KdsTheme.colors.textColorPrimary,
        textAlign = TextAlign.Center,
        style = KdsTheme.typography.bodyExtraSmallLineSpacing
      )
    }
    // The sub text is shown only when non-null, with the same width cap and style as the header.
    navItem.subText?.let {
      Text(
        text = it,
        modifier = Modifier.widthIn(max = iconSize),
        color = KdsTheme.colors.textColorPrimary,
        textAlign = TextAlign.Center,
        style = KdsTheme.typography.bodyExtraSmallLineSpacing
      )
    }
  }
}

private fun navItemClick(
  navigator: UrlNavigator,
  context: Context,
  navItem: ImageNav.NavItem,
  navItemIndex: Int,
  viewBuildingContext: ViewBuildingContext
) {
  navItem.destinationUrl.run {
    // The deeplink is preferred over the web URL as the analytics destination. If both are null,
    // nothing is recorded and no navigation happens.
    val uDeep = deeplink ?: weburl
    uDeep?.let { url ->
      val facet = AmpNavigationFacet(
        analyticsTitle = navItem.analyticsTitle,
        navigationSource = navItem.analyticsNavigationSource,
        analyticsContext = viewBuildingContext.analyticsContext.copy(index = navItemIndex),
        destination = url
      )
      // The event is recorded before navigation is started.
      viewBuildingContext.telemeter.record(AmpAnalyticEvent(listOf(facet)))
      // The link carries both URLs, not only the one chosen above, so the navigator decides which
      // to open.
      navigator.handleAmpUrlNavigation(
        link = Link("", webURL = this.weburl, deeplink = this.deeplink),
        context = context,
        viewBuildingContext = viewBuildingContext
      )
    }
  }
}

@Preview
@Composable
private fun PreviewImageNav() {
  val imageVal = Image(
    width = 96,
    height = 96,
    name = "categoryicon_yogurt-desktop-1559587177264.png",
    target = Target.MOBILE,
    fileExtension = ".png",
    url = "/content/v2/binary/image/brand/danone/categoryicon_yogurt-desktop-1559587177264.png"
  )
  val imageSet =
    DynamicAsset(ImageSet.schema, ImageSet(listOf(imageVal, imageVal)))
  // This item has both an icon and an image set, so it exercises the icon branch; navItemNoIcon
  // exercises the image branch.
  val navItem = ImageNav.NavItem(
    altText = "Image",
    headerText = "Example",
    kdsIcon = "IconAnimals",
    imageSet = imageSet
  )
  val navItemNoIcon = ImageNav.NavItem(
    altText = "Image",
    headerText = "Example",
    imageSet = imageSet
  )
  // The two item kinds alternate, so the preview shows both sizes side by side.
  val imageNav =
    ImageNav(imageSource = "ImageSet", navItems = listOf(navItem, navItemNoIcon, navItem, navItemNoIcon))
  // The same fake context is given to the registry and to the view, so clicks in the preview
  // record through it.
  val viewBuildingContext = ViewBuildingContextFake()
  // Preview registry only knows how to build image sets
  CompositionLocalProvider(
    viewBuilderProvider provides AssetRegistry(
      EmptyRegistrar { register(ImageSetViewBuilder()) },
      AmpConfigurationImplTest(),
      viewBuildingContext
    ),
    navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
    imageBaseUrlProvider provides "https://www-stage.shop.example"
  ) {
    // KdsTheme is required because the texts read their colours and typography from it.
    KdsTheme { ImageNavView(imageNav = imageNav, modifier = Modifier, viewBuildingContext = viewBuildingContext) }
  }
}
