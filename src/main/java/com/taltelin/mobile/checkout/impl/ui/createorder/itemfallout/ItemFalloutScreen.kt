/*
 * Draws the checkout item-fallout screen in Compose, where a view state chosen elsewhere selects
 * either a centered progress spinner or a sectioned lazy list of cart items. The list walks a map
 * of sections and emits a bold title, a description and one card per cart item for each section,
 * with a spacer before every section except the first. Each card places an item image beside a
 * column of price, quantity and title. The spacing and padding around the image shrink on narrower
 * screens, read from LocalConfiguration. The image background comes from a composable property
 * that depends on the current UI mode.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.extensions.getSurfaceWhite
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.compose.ImageResultView
import com.taltelin.mobile.ui.extensions.isDarkMode

@Composable
fun ItemFalloutScreen(falloutState: ItemFalloutViewModel.ItemFalloutViewState) {
    KdsTheme {
        Scaffold(backgroundColor = getAppBackground(KdsTheme.colors)) {
            // Only the Items and Loading states draw content; any other state leaves the scaffold
            // showing just its background.
            when(falloutState) {
                is ItemFalloutViewModel.ItemFalloutViewState.Items -> {
                    FalloutList(falloutState.items)
                }
                ItemFalloutViewModel.ItemFalloutViewState.Loading -> {
                    FalloutLoading()
                }
                else -> {}
            }
        }
    }
}

@Composable
fun FalloutLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.kds_space_64)),
        contentAlignment = Alignment.TopStart
    ) {
        // The spinner's own align(Center) overrides the Box's TopStart content alignment, so it
        // sits centered inside the padded area.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(96.dp),
            color = KdsTheme.colors.brandMoreProminent
        )
    }
}

@Suppress("MagicNumber")
@Composable
fun ItemFalloutItemInfo(
    item: CartItem,
    modifier: Modifier = Modifier
) {
    // The column exposes the item title as its semantics text, so accessibility services read the
    // title for the whole price, quantity and name block.
    Column(
        modifier = modifier.semantics {
            text = AnnotatedString(item.title)
        }
    ) {
        // item price
        KdsSuperscriptPrice(
            currentPrice = item.promoPriceValue.toDouble().takeIf { item.isPromoPriceAvailable }
                ?: item.regularPriceValue.toDouble(),
            originalPrice = item.regularPriceValue.toDouble().takeIf { item.isPromoPriceAvailable },
            showAbout = item.requiresUnitSizing(),
            componentSize = ComponentSize.COMPACT
        )

        Spacer(modifier = Modifier.height(4.dp))

        // quantity
        Text(
            text = "qty. ${item.cartQuantity}",
            style = KdsTheme.typography.bodySmall
        )

        Spacer(modifier = Modifier.height(8.dp))

        // item name
        Text(
            text = item.title,
            style = KdsTheme.typography.bodySmall,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun FalloutItemCard(
    cartItem: CartItem,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // The comparisons are strict, so a 411dp screen gets 16.dp, a 380dp screen gets 8.dp, and a
    // screen of exactly 360dp falls through to 4.dp.
    val imageSpacer = when {
        screenWidth > 400 -> 16.dp
        screenWidth > 360 -> 8.dp
        else -> 4.dp
    }
    val backgroundColor = getCardBackground(KdsTheme.colors)
    val contentColor = getTextColorPrimary(KdsTheme.colors)
    val shape = RoundedCornerShape(size = 8.dp)

    Card(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp
            )
            .fillMaxWidth(),
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = 8.dp
    ) {
        Column {
            Row(
                modifier = Modifier.padding(16.dp)
            ) {
                // A null primaryImageUrl maps to ImageResult.none, which is handed to the image
                // view in place of a URL.
                val itemImage = if (cartItem.primaryImageUrl != null) {
                    ImageResult.Url(
                        cartItem.primaryImageUrl
                    )
                } else {
                    ImageResult.none
                }
                ItemFalloutItemImage(
                    image = itemImage
                )
                Spacer(modifier = Modifier.width(imageSpacer))
                Column {
                    ItemFalloutItemInfo(cartItem)
                }
            }
        }
    }
}

@Composable
fun ItemFalloutItemImage(
    image: ImageResult,
    alpha: Float = LocalContentAlpha.current
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // This check is inclusive, unlike the card's spacing check, so a 360dp screen gets 4.dp here;
    // narrower screens get 2.dp.
    val padding = if (screenWidth >= 360) 4.dp else 2.dp

    // Only URL images get the rounded background. Because background comes before padding and
    // size, the 80dp image sits inside the padding and the background covers the padding too, for
    // a total of 88dp at 4.dp padding.
    val backgroundModifier =
        if (image is ImageResult.Url) {
            Modifier.background(
                color = backgroundColor,
                shape = RoundedCornerShape(size = 8.dp)
            )
        } else {
            Modifier
        }

    ImageResultView(
        image = image,
        modifier = backgroundModifier
            .padding(padding)
            .size(80.dp),
        alpha = alpha
    )
}

/**
 * The getter is composable so it can read LocalUIMode and the system dark-theme flag during
 * composition. In dark mode it returns the surface-white color, otherwise transparent.
 */
private val backgroundColor: Color
    @Composable
    get() = if (LocalUIMode.current.isDarkMode(isSystemInDarkTheme())) {
        getSurfaceWhite(KdsTheme.colors)
    } else {
        Color.Transparent
    }

@Composable
fun FalloutList(
    falloutMap: Map<String, ItemFalloutViewModel.ItemFalloutItemList>,
    modifier: Modifier = Modifier
) {
    val contentPadding = PaddingValues(vertical = 8.dp)
    LazyColumn(
        contentPadding = contentPadding
    ) {
        // Sections appear in the map's iteration order, and the index is used only to skip the
        // spacer before the first section.
        falloutMap.onEachIndexed { index, entry ->
            if (index != 0) {
                // Lazy item keys must be unique across the whole list, so every key here,
                // including the spacer's, is suffixed with the section's map key. This keeps equal
                // titles, descriptions or UPCs in different sections from colliding.
                item("extraTopSpace" + entry.key) {
                    Spacer(modifier = modifier.height(8.dp))
                }
            }
            item(entry.value.title + entry.key) {
                Text(
                    text = entry.value.title,
                    modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerSmall
                )
            }
            item(entry.value.description + entry.key) {
                Text(
                    text = entry.value.description,
                    modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    style = KdsTheme.typography.bodySmall
                )
            }
            entry.value.items.onEach { cartItem ->
                item(cartItem.upc + entry.key) {
                    // The modifier passed into FalloutList is reused by each spacer, text and
                    // card, so anything it carries applies to every row.
                    FalloutItemCard(cartItem, modifier)
                }
            }
        }
    }
}
