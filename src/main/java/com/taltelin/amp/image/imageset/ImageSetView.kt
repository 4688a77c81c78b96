/*
 * Renders a single picture from an ImageSet in Compose. ImageSetView reads the screen density and
 * size class and picks one image with one of two selectors: getOptimizedResolutionImage for the
 * default style, or getOptimizedResolutionImageCardStyle for other styles. It then sizes the
 * modifier from that image's dimensions and the context map flags and hands both to AmpImage.
 * AmpImage loads the image from the provided base URL with Coil, or shows a missing-image icon
 * when no image was chosen.
 */
package com.taltelin.amp.image.imageset

import android.content.res.Configuration
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.taltelin.amp.image.extensions.contentDescription
import com.taltelin.amp.image.extensions.imageSetStyle
import com.taltelin.amp.image.extensions.isMaintainAspectRatio
import com.taltelin.amp.image.extensions.isSizeProvided
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.imageUserAgentProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.toDp

@Composable
fun ImageSetView(
    asset: ImageSet,
    modifier: Modifier,
    contextMap: Map<String, Any>
) {
    val configuration = LocalConfiguration.current
    val densityDpi = configuration.densityDpi
    // Masking keeps only the size-class bits, so both LARGE and XLARGE count as large here and
    // unlock TABLET images in the default selector.
    val screenSize = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    val largeScreen = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
    val image: Image? = if (contextMap.imageSetStyle() == ImageSet.Style.Default) {
        getOptimizedResolutionImage(asset.images, densityDpi, largeScreen)
    } else {
        getOptimizedResolutionImageCardStyle(asset.images, densityDpi)
    }

    val imageModifier = if (image == null) {
        modifier
    } else {
        // Explicit width and height come from the image only when the context map says no size was
        // provided; otherwise the caller's modifier keeps control of size.
        val sizedModifier = if (!contextMap.isSizeProvided()) {
            modifier
                .width(image.width.toDp(LocalContext.current).dp)
                .height(image.height.toDp(LocalContext.current).dp)
        } else {
            modifier
        }
        if (contextMap.isMaintainAspectRatio()) {
            // With matchHeightConstraintsFirst false, Compose first tries to fit the ratio to the
            // incoming width constraints, then falls back to height.
            sizedModifier.aspectRatio(image.aspectRatio(), matchHeightConstraintsFirst = false)
        } else {
            sizedModifier
        }
    }

    AmpImage(
        image = image,
        contentDescription = contextMap.contentDescription(),
        modifier = imageModifier
    )
}

@Composable
private fun AmpImage(image: Image?, contentDescription: String?, modifier: Modifier) {
    val baseUrl = imageBaseUrlProvider.current
    val userAgent = imageUserAgentProvider.current

    // With no image, the icon uses its own fixed 64dp modifier, so the caller's modifier and
    // content description are not applied.
    if (image == null) {
        Icon(
            painter = painterResource(id = com.taltelin.amp.R.drawable.kds_icons_image_missing),
            contentDescription = stringResource(id = com.taltelin.amp.image.R.string.missing_image),
            modifier = Modifier.size(64.dp),
            tint = KdsTheme.colors.getTextColorPrimaryInverse()
        )
    } else {
        // The request URL is the base URL with the image's relative url appended. When no user
        // agent is provided, a fixed fallback header value is sent.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data("${baseUrl}${image.url}")
                .crossfade(true)
                .setHeader(
                    "user-agent",
                    userAgent ?: "exampleco/native-amp/3.4.1/Android"
                )
                .build(),
            placeholder = painterResource(id = com.taltelin.amp.R.drawable.ic_network),
            contentScale = ContentScale.FillBounds
        )

        // The painter scales with FillBounds, but this Image crops to its bounds, which the
        // modifier ends with a 96dp size.
        androidx.compose.foundation.Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier.size(96.dp),
            contentScale = ContentScale.Crop
        )
    }
}

@VisibleForTesting
fun getOptimizedResolutionImage(
    images: List<Image>,
    density: Int,
    isTablet: Boolean = false
): Image? {
    // MOBILE is always acceptable, so it is the fallback on any density. For example, density 700
    // on a large screen accepts only MOBILE(4) and TABLET(3), and TABLET wins.
    val acceptableTargets = mutableListOf(Target.MOBILE)
    if (isTablet) {
        acceptableTargets.add(Target.TABLET)
    }
    // The ranges nest, so lower densities accept more targets. For example, density 320 accepts
    // XXXHDPI, XXHDPI and XHDPI, and XHDPI (priority 0) wins. Density 400 accepts XXXHDPI and
    // XXHDPI, and XXHDPI (priority 1) wins. A negative density adds none of these.
    if (density in 0..640) {
        acceptableTargets.add(Target.XXXHDPI)
    }
    if (density in 0..480) {
        acceptableTargets.add(Target.XXHDPI)
    }
    if (density in 0..320) {
        acceptableTargets.add(Target.XHDPI)
    }
    val filteredImages = images.filter { mediaTarget ->
        acceptableTargets.contains(mediaTarget.target)
    }
    // This is a linear minimum search over priorityOrder. Because the comparison is strict, the
    // earliest image wins among equal priorities, for example duplicate targets. An empty list
    // after filtering yields null, which leads to the missing-image icon.
    return if (filteredImages.isNotEmpty()) {
        var chosenImage = filteredImages[0]
        var priority = chosenImage.target.priorityOrder
        for (i in 1 until filteredImages.size) {
            val image = filteredImages[i]
            val imagePriority = image.target.priorityOrder
            if (priority > imagePriority) {
                chosenImage = image
                priority = imagePriority
            }
        }
        chosenImage
    } else {
        null
    }
}

@VisibleForTesting
fun getOptimizedResolutionImageCardStyle(
    images: List<Image>,
    density: Int
): Image? {
    // Both generic card targets are always acceptable. Above 640, only these remain, and
    // CARD_MOBILE(6) beats CARD_ANDROID(7).
    val acceptableTargets = mutableListOf(
        Target.CARD_MOBILE,
        Target.CARD_ANDROID
    )
    // Each range adds one target, but neighbouring ranges share bounds. At density 320 both
    // CARD_XXHDPI and CARD_XHDPI are accepted, and CARD_XHDPI wins by lower priority.
    if (density in 480..640) {
        acceptableTargets.add(Target.CARD_XXXHDPI)
    }
    if (density in 320..480) {
        acceptableTargets.add(Target.CARD_XXHDPI)
    }
    if (density in 240..320) {
        acceptableTargets.add(Target.CARD_XHDPI)
    }
    if (density in 160..240) {
        acceptableTargets.add(Target.CARD_HDPI)
    }
    if (density in 120..160) {
        acceptableTargets.add(Target.CARD_MDPI)
    }
    if (density in 0..120) {
        acceptableTargets.add(Target.CARD_LDPI)
    }
    val filteredImages = images.filter { mediaTarget ->
        acceptableTargets.contains(mediaTarget.target)
    }
    // This uses the same strict minimum search as the default selector. Priorities overlap
    // numerically with the non-card targets, but filtering means only card targets are ever
    // compared here.
    return if (filteredImages.isNotEmpty()) {
        var chosenImage = filteredImages[0]
        var priority = chosenImage.target.priorityOrder
        for (i in 1 until filteredImages.size) {
            val image = filteredImages[i]
            val imagePriority = image.target.priorityOrder
            if (priority > imagePriority) {
                chosenImage = image
                priority = imagePriority
            }
        }
        chosenImage
    } else {
        null
    }
}

@Preview
@Composable
private fun PreviewImageSet() {
    // The sample image has a relative url, which AmpImage appends to the base URL provided below.
    val testImage1 = Image(
        width = 526,
        height = 304,
        name = "promotion_free-delivery-desktop-1565892863368.png",
        target = Target.MOBILE,
        fileExtension = ".png",
        url = "/content/v2/binary/image/homepage/promotion_free-delivery-desktop-1565892863368.png",
    )
    // AmpImage reads imageBaseUrlProvider, so the preview must supply it. It sets up the registry
    // and navigator alongside it.
    CompositionLocalProvider(
        viewBuilderProvider provides AssetRegistry(
            EmptyRegistrar(),
            AmpConfigurationImplTest(),
            ViewBuildingContextFake()
        ),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
        imageBaseUrlProvider provides "https:///www-stage.shop.example"
    ) {
        KdsTheme {
            Column(
                modifier = Modifier
            ) {
                // The first view shows the loaded-image path.
                ImageSetView(
                    ImageSet(listOf(testImage1)),
                    modifier = Modifier,
                    contextMap = emptyMap()
                )
                // The second view passes an empty set, so both selectors return null and the
                // missing-image icon path renders.
                ImageSetView(
                    ImageSet(emptyList()),
                    modifier = Modifier,
                    contextMap = emptyMap()
                )
            }
        }
    }
}
