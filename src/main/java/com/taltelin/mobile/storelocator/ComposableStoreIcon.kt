/*
 * Picks and draws the logo for a store or fuel station. getIconType turns a banner string and
 * facility type into an IconType, and the composable maps that type to a painter and content
 * description. It then draws them in a Box, tinted if a color is given. For the store type, the
 * logo and text come from the matching Banners entry, and a dark-mode flag swaps in its inverted
 * logo. The preview draws every icon type, first untinted and then tinted.
 */
package com.taltelin.mobile.storelocator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.store.model.FacilityType

/**
 * Renders Taltelin store logo or gas station brand logo based on parameters.
 */
@Composable
fun ComposableStoreIcon(
    modifier: Modifier = Modifier,
    banner: String? = null,
    storeType: FacilityType,
    forceDarkMode: Boolean = false,
    alignment: Alignment = Alignment.CenterStart,
    colorTint: Color? = null
) {
    // A null banner is passed on as empty text, which matches none of the named banners in
    // getIconType, so it leads to the store type unless storeType alone picks one.
    val iconType = getIconType(banner ?: "", storeType)

    val composableMod = Modifier.wrapContentHeight()
        .then(modifier)

    // Only looked up for a non-null banner, and read only in the store branch below.
    val taltelinBanner = if (banner != null)
        Banners.fromKey(banner)
    else
        null

    // These are declared without values, so every branch of the when must assign both exactly
    // once, and a new branch that skips one will not compile.
    val imagePainterResource: Painter?
    val description: String?

    when (iconType) {
        IconType.WALGREENS -> {
            imagePainterResource = painterResource(id = R.drawable.ic_walgreens_logo)
            description = stringResource(R.string.walgreens_icon_description)
        }

        IconType.AMOCO -> {
            imagePainterResource = painterResource(id = R.drawable.ic_amoco_logo)
            description = stringResource(R.string.amoco_icon_description)
        }

        IconType.BP -> {
            imagePainterResource = painterResource(id = R.drawable.ic_bp_logo)
            description = stringResource(R.string.bp_icon_description)
        }

        IconType.SHELL -> {
            imagePainterResource = painterResource(id = R.drawable.ic_shell_logo)
            description = stringResource(R.string.shell_icon_description)
        }

        IconType.STORE -> {
            // Both stay null when the banner key resolves to no Taltelin banner. Composing then
            // throws below.
            if (taltelinBanner == null) {
                imagePainterResource = null
                description = null
            } else {
                // forceDarkMode picks the banner's inverted launch logo instead of its normal one.
                imagePainterResource = when {
                    forceDarkMode -> painterResource(
                        id = taltelinBanner.logoLaunchInvertedResourceId
                    )

                    else -> painterResource(id = taltelinBanner.logoResourceId)
                }
                // Made from the banner's display text, one space and the shared description
                // string, so each banner gets its own accessible label.
                description = taltelinBanner.displayText + " " +
                    stringResource(R.string.icon_description)
            }
        }

        else -> {
            // Any other icon type also leaves both unset, so it fails when composed, just as an
            // unknown banner does.
            imagePainterResource = null
            description = null
        }
    }

    Box(modifier = composableMod, contentAlignment = alignment) {
        // Throws rather than draw nothing when no painter or description was chosen. The fixed
        // test tag lets UI tests find the image, and a null colorTint means no color filter.
        Image(
            painter = imagePainterResource
                ?: throw UninitializedPropertyAccessException("lateinit property imagePainterResource has not been initialized"),
            description
                ?: throw UninitializedPropertyAccessException("lateinit property description has not been initialized"),
            modifier = Modifier.testTag("COMPOSABLE_STORE_ICON"),
            colorFilter = colorTint?.let { ColorFilter.tint(it) }
        )
    }
}

/**
 * The facility type is checked first, so FacilityType.WG wins whatever the banner says. Banner
 * checks ignore case but must match the whole string, so extra words or spaces fall through to
 * STORE, as does a null banner.
 */
fun getIconType(banner: String?, facilityType: FacilityType? = null): IconType = when {
    facilityType == FacilityType.WG -> IconType.WALGREENS
    banner.equals("shellcompany", ignoreCase = true) ||
        banner.equals("SHELL COMPANY", ignoreCase = true) ->
        IconType.SHELL

    banner.equals("bp", ignoreCase = true) ||
        banner.equals("BP", ignoreCase = true) ->
        IconType.BP

    banner.equals("AMOCO", ignoreCase = true) -> IconType.AMOCO
    else -> IconType.STORE
}

/**
 * True only for the three fuel-station types, and false for the facility-based and store types.
 */
fun isFuel(iconType: IconType): Boolean = iconType == IconType.AMOCO ||
    iconType == IconType.BP ||
    iconType == IconType.SHELL

@Preview(name = "Taltelin", widthDp = 600)
@Composable
fun ComposableStoreIconPreview() {
    KdsTheme {
        // In the first pass the facility-based type uses a null banner, the store type is drawn
        // once per Banners entry, and each other type passes its enum name as the banner.
        IconType.values().forEach { iconType ->
            when (iconType) {
                IconType.WALGREENS -> ComposableStoreIcon(
                    banner = null,
                    storeType = FacilityType.WG
                )

                IconType.STORE -> {
                    Banners.values().forEach { banner ->
                        ComposableStoreIcon(
                            banner = banner.key,
                            storeType = FacilityType.PU
                        )
                    }
                }

                else -> ComposableStoreIcon(
                    banner = iconType.name,
                    storeType = FacilityType.PU
                )
            }
            PreviewDivider()
        }

        PreviewDivider()

        // The second pass repeats the first with a neutral theme tint on every icon.
        IconType.values().forEach { iconType ->
            when (iconType) {
                IconType.WALGREENS -> ComposableStoreIcon(
                    banner = null,
                    storeType = FacilityType.WG,
                    colorTint = KdsTheme.colors.neutralMoreProminent
                )

                IconType.STORE -> {
                    Banners.values().forEach { banner ->
                        ComposableStoreIcon(
                            banner = banner.key,
                            storeType = FacilityType.PU,
                            colorTint = KdsTheme.colors.neutralMoreProminent
                        )
                    }
                }

                else -> ComposableStoreIcon(
                    banner = iconType.name,
                    storeType = FacilityType.PU,
                    colorTint = KdsTheme.colors.neutralMoreProminent
                )
            }
            PreviewDivider()
        }

        PreviewDivider()
    }
}

@Composable
internal fun PreviewDivider() {
    // Five dp of space, a one dp line and five dp more leave 11 dp between groups.
    Spacer(modifier = Modifier.height(5.dp))
    Divider(
        modifier = Modifier.height(1.dp),
        color = KdsTheme.colors.neutralMoreSubtle
    )
    Spacer(modifier = Modifier.height(5.dp))
}

/**
 * A separate JVM name is needed because this extension and the two-argument getIconType would
 * compile to the same static signature, and the same holds for isFuel below.
 */
@JvmName("getIconTypeOfBanner")
fun String?.getIconType(facilityType: FacilityType? = null): IconType = getIconType(this, facilityType)

@JvmName("isFuelIconType")
fun IconType.isFuel(): Boolean = isFuel(this)
