/*
 * Defines the KDS text styles as one data class whose defaults come from two private builders,
 * bold for headers and normal weight for body text. It then maps those defaults onto Material's
 * Typography, so Material components get the same sizes.
 */
package com.taltelin.design.compose.components

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The KDS text styles: header sizes from extra large down to extra small, body sizes and the button
 * label.
 */
data class KdsTypography(
    val headerExtraLarge: TextStyle = header(32, 40),
    val headerLarge: TextStyle = header(24, 32),
    val headerMedium: TextStyle = header(20, 28),
    val headerSmall: TextStyle = header(16, 24),
    val headerExtraSmall: TextStyle = header(14, 20),
    val bodyLarge: TextStyle = body(18, 26),
    val bodyLargeP2: TextStyle = body(18, 28),
    val bodyMedium: TextStyle = body(16, 24),
    val bodySmall: TextStyle = body(14, 20),
    val bodyExtraSmall: TextStyle = body(12, 16),
    val bodyExtraSmallLineSpacing: TextStyle = body(12, 20),
    val buttonText: TextStyle = header(16, 20),
)

/**
 * Builds a bold style from a font size and a line height, both in sp. For example, header(16, 20)
 * gives 16sp text on 20sp lines, which is what buttonText uses.
 */
private fun header(size: Int, lineHeight: Int) =
    TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = FontWeight.Bold)

/**
 * Takes the same numbers as header but uses normal weight, so a header and a body style built from
 * equal numbers differ only in weight.
 */
private fun body(size: Int, lineHeight: Int) =
    TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = FontWeight.Normal)

/** Material's typography mapped onto the KDS styles, for Material components inside KdsTheme. */
val materialTypography: Typography = KdsTypography().let {
    /**
     * Built once from the default KdsTypography. bodyLarge, bodyLargeP2 and
     * bodyExtraSmallLineSpacing get no Material slot here, and the Material slots left out keep
     * Material's own defaults.
     */
    Typography(
        h4 = it.headerExtraLarge,
        h5 = it.headerLarge,
        h6 = it.headerMedium,
        subtitle1 = it.headerSmall,
        subtitle2 = it.headerExtraSmall,
        body1 = it.bodyMedium,
        body2 = it.bodySmall,
        button = it.buttonText,
        caption = it.bodyExtraSmall,
    )
}
