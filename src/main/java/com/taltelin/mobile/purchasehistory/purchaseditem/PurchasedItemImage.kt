/*
 * Renders a purchased product's image as a fixed 120 dp square with outer padding, and tags it for
 * UI tests. Image and alpha pass unchanged to ImageResultView; only the modifier chain is built
 * here. For URL images, the background color comes from the private backgroundColor getter below,
 * which reads the UI mode and the system dark theme.
 */
package com.taltelin.mobile.purchasehistory.purchaseditem

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.compose.ImageResultView
import com.taltelin.mobile.ui.extensions.isDarkMode

/**
 * A composable that displays a product image in a purchase history row.
 */
@Composable
fun PurchasedItemImage(
    image: ImageResult,
    alpha: Float = LocalContentAlpha.current
) {
    // Screens narrower than 360 dp count as small: a 320 dp width gives 2 dp of padding, and 360
    // dp gives 4 dp.
    val isSmallScreen = LocalConfiguration.current.screenWidthDp < 360
    val imageOuterPadding = if (isSmallScreen) 2.dp else 4.dp
    val imageSize = 120.dp
    // Only remote images get a rounded background behind them
    val imageModifier = if (image is ImageResult.Url) {
        Modifier.background(backgroundColor, RoundedCornerShape(8.dp))
    } else {
        Modifier
    }
    // Background comes before padding, so it covers the padded area. Size sets only the inner box,
    // so the drawn square is 128 dp with 4 dp padding, or 124 dp with 2 dp.
    val modifier = imageModifier
        .padding(imageOuterPadding)
        .size(imageSize)
        .testTag(PurchasedItemViewTags.ITEM_IMAGE)

    ImageResultView(
        image = image,
        modifier = modifier,
        alpha = alpha
    )
}

// White surface in dark mode, transparent otherwise
private val backgroundColor: Color
    @Composable
    @JvmName("getBackgroundColor")
    get() = if (LocalUIMode.current.isDarkMode(isSystemInDarkTheme())) {
        KdsTheme.colors.surfaceWhite
    } else {
        Color.Transparent
    }
