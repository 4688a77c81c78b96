/*
 * Builds the theme's dark color set by copying the dark variant of each role out of a palette into
 * a KdsColors. The mapping covers eight palette groups with eleven roles each, which is 88 colors
 * in all, plus the two meta flags. The function reads only its argument and keeps no state, so
 * callers may invoke it at any time and in any order.
 */
package com.taltelin.design.compose.theme

/**
 * A single constructor call produces the result, and each field is a direct read with no blending
 * or fallback. For example, colorPalette.brandPalette.moreSubtleInteractionDark becomes
 * brandMoreSubtleInteraction. Two calls with the same palette therefore yield sets whose fields
 * are equal. If a parameter is added to KdsColors without a default value, this call stops
 * compiling until that parameter is supplied here.
 */
fun darkColors(colorPalette: KdsColorPalette): KdsColors {
    // Every argument is passed by name, so the order of lines here need not match the order of
    // parameters in KdsColors. The compiler does not check that a field's prefix matches the
    // palette it reads from. For example, neutralMostProminentDark reading from positivePalette
    // would still build. So each block reads only from the palette its prefix names, and each role
    // reads from the palette member with the same role name. The two meta flags close the list as
    // a matched pair, isDark true and isHighContrast false. Code that branches on either flag therefore
    // treats this set as dark.
    return KdsColors(
        // Neutral
        neutralMostProminent = colorPalette.neutralPalette.mostProminentDark,
        neutralMoreProminent = colorPalette.neutralPalette.moreProminentDark,
        neutralLessProminent = colorPalette.neutralPalette.lessProminentDark,
        neutralLeastProminent = colorPalette.neutralPalette.leastProminentDark,
        neutralLeastSubtle = colorPalette.neutralPalette.leastSubtleDark,
        neutralLessSubtle = colorPalette.neutralPalette.lessSubtleDark,
        neutralMoreSubtle = colorPalette.neutralPalette.moreSubtleDark,
        neutralMostSubtle = colorPalette.neutralPalette.mostSubtleDark,
        neutralMoreSubtleInteraction = colorPalette.neutralPalette.moreSubtleInteractionDark,
        neutralMoreProminentInteraction = colorPalette.neutralPalette.moreProminentInteractionDark,
        neutralLessProminentInteraction = colorPalette.neutralPalette.lessProminentInteractionDark,
        // Positive
        positiveMostProminent = colorPalette.positivePalette.mostProminentDark,
        positiveMoreProminent = colorPalette.positivePalette.moreProminentDark,
        positiveLessProminent = colorPalette.positivePalette.lessProminentDark,
        positiveLeastProminent = colorPalette.positivePalette.leastProminentDark,
        positiveLeastSubtle = colorPalette.positivePalette.leastSubtleDark,
        positiveLessSubtle = colorPalette.positivePalette.lessSubtleDark,
        positiveMoreSubtle = colorPalette.positivePalette.moreSubtleDark,
        positiveMostSubtle = colorPalette.positivePalette.mostSubtleDark,
        positiveMoreSubtleInteraction = colorPalette.positivePalette.moreSubtleInteractionDark,
        positiveMoreProminentInteraction = colorPalette.positivePalette.moreProminentInteractionDark,
        positiveLessProminentInteraction = colorPalette.positivePalette.lessProminentInteractionDark,
        // Special
        specialMostProminent = colorPalette.specialPalette.mostProminentDark,
        specialMoreProminent = colorPalette.specialPalette.moreProminentDark,
        specialLessProminent = colorPalette.specialPalette.lessProminentDark,
        specialLeastProminent = colorPalette.specialPalette.leastProminentDark,
        specialLeastSubtle = colorPalette.specialPalette.leastSubtleDark,
        specialLessSubtle = colorPalette.specialPalette.lessSubtleDark,
        specialMoreSubtle = colorPalette.specialPalette.moreSubtleDark,
        specialMostSubtle = colorPalette.specialPalette.mostSubtleDark,
        specialMoreSubtleInteraction = colorPalette.specialPalette.moreSubtleInteractionDark,
        specialMoreProminentInteraction = colorPalette.specialPalette.moreProminentInteractionDark,
        specialLessProminentInteraction = colorPalette.specialPalette.lessProminentInteractionDark,
        // Accent
        accentMostProminent = colorPalette.accentPalette.mostProminentDark,
        accentMoreProminent = colorPalette.accentPalette.moreProminentDark,
        accentLessProminent = colorPalette.accentPalette.lessProminentDark,
        accentLeastProminent = colorPalette.accentPalette.leastProminentDark,
        accentLeastSubtle = colorPalette.accentPalette.leastSubtleDark,
        accentLessSubtle = colorPalette.accentPalette.lessSubtleDark,
        accentMoreSubtle = colorPalette.accentPalette.moreSubtleDark,
        accentMostSubtle = colorPalette.accentPalette.mostSubtleDark,
        accentMoreSubtleInteraction = colorPalette.accentPalette.moreSubtleInteractionDark,
        accentMoreProminentInteraction = colorPalette.accentPalette.moreProminentInteractionDark,
        accentLessProminentInteraction = colorPalette.accentPalette.lessProminentInteractionDark,
        // Informative
        informativeMostProminent = colorPalette.informativePalette.mostProminentDark,
        informativeMoreProminent = colorPalette.informativePalette.moreProminentDark,
        informativeLessProminent = colorPalette.informativePalette.lessProminentDark,
        informativeLeastProminent = colorPalette.informativePalette.leastProminentDark,
        informativeLeastSubtle = colorPalette.informativePalette.leastSubtleDark,
        informativeLessSubtle = colorPalette.informativePalette.lessSubtleDark,
        informativeMoreSubtle = colorPalette.informativePalette.moreSubtleDark,
        informativeMostSubtle = colorPalette.informativePalette.mostSubtleDark,
        informativeMoreSubtleInteraction = colorPalette.informativePalette.moreSubtleInteractionDark,
        informativeMoreProminentInteraction = colorPalette.informativePalette.moreProminentInteractionDark,
        informativeLessProminentInteraction = colorPalette.informativePalette.lessProminentInteractionDark,
        // Callout
        calloutMostProminent = colorPalette.calloutPalette.mostProminentDark,
        calloutMoreProminent = colorPalette.calloutPalette.moreProminentDark,
        calloutLessProminent = colorPalette.calloutPalette.lessProminentDark,
        calloutLeastProminent = colorPalette.calloutPalette.leastProminentDark,
        calloutLeastSubtle = colorPalette.calloutPalette.leastSubtleDark,
        calloutLessSubtle = colorPalette.calloutPalette.lessSubtleDark,
        calloutMoreSubtle = colorPalette.calloutPalette.moreSubtleDark,
        calloutMostSubtle = colorPalette.calloutPalette.mostSubtleDark,
        calloutMoreSubtleInteraction = colorPalette.calloutPalette.moreSubtleInteractionDark,
        calloutMoreProminentInteraction = colorPalette.calloutPalette.moreProminentInteractionDark,
        calloutLessProminentInteraction = colorPalette.calloutPalette.lessProminentInteractionDark,
        // Negative
        negativeMostProminent = colorPalette.negativePalette.mostProminentDark,
        negativeMoreProminent = colorPalette.negativePalette.moreProminentDark,
        negativeLessProminent = colorPalette.negativePalette.lessProminentDark,
        negativeLeastProminent = colorPalette.negativePalette.leastProminentDark,
        negativeLeastSubtle = colorPalette.negativePalette.leastSubtleDark,
        negativeLessSubtle = colorPalette.negativePalette.lessSubtleDark,
        negativeMoreSubtle = colorPalette.negativePalette.moreSubtleDark,
        negativeMostSubtle = colorPalette.negativePalette.mostSubtleDark,
        negativeMoreSubtleInteraction = colorPalette.negativePalette.moreSubtleInteractionDark,
        negativeMoreProminentInteraction = colorPalette.negativePalette.moreProminentInteractionDark,
        negativeLessProminentInteraction = colorPalette.negativePalette.lessProminentInteractionDark,
        // Brand
        brandMostProminent = colorPalette.brandPalette.mostProminentDark,
        brandMoreProminent = colorPalette.brandPalette.moreProminentDark,
        brandLessProminent = colorPalette.brandPalette.lessProminentDark,
        brandLeastProminent = colorPalette.brandPalette.leastProminentDark,
        brandLeastSubtle = colorPalette.brandPalette.leastSubtleDark,
        brandLessSubtle = colorPalette.brandPalette.lessSubtleDark,
        brandMoreSubtle = colorPalette.brandPalette.moreSubtleDark,
        brandMostSubtle = colorPalette.brandPalette.mostSubtleDark,
        brandMoreSubtleInteraction = colorPalette.brandPalette.moreSubtleInteractionDark,
        brandMoreProminentInteraction = colorPalette.brandPalette.moreProminentInteractionDark,
        brandLessProminentInteraction = colorPalette.brandPalette.lessProminentInteractionDark,
        // Meta
        isDark = true,
        isHighContrast = false
    )
}
