package com.taltelin.design.compose.theme

/**
 * Builds the dark color set by copying only the Dark-suffixed members of each sub-palette, with no
 * computation or blending. A dark shade can therefore only be changed in the palette, since
 * nothing here adjusts it. The sub-palettes are neutral, positive, special, accent, informative,
 * callout, negative and brand. Each one supplies the same eleven roles: four prominent, four
 * subtle and three interaction. The call therefore passes 8 × 11 = 88 colors plus two flags. Every
 * block lists the eleven roles in the same order.
 */
fun darkColors(colorPalette: KdsColorPalette): KdsColors {
    // Every argument is passed by name, so the order of lines here need not match the order of
    // parameters in KdsColors. The compiler does not check that a field's prefix matches the
    // palette it reads from. For example, neutralMostProminentDark reading from positivePalette
    // would still build. So each block reads only from the palette its prefix names, and each role
    // reads from the palette member with the same role name. The two meta flags close the list as
    // a matched pair, isDark true and isLight false. Code that branches on either flag therefore
    // treats this set as dark.
    return KdsColors(
        // Neutral
        neutralMostProminentDark = colorPalette.neutralPalette.mostProminentDark,
        neutralMoreProminentDark = colorPalette.neutralPalette.moreProminentDark,
        neutralLessProminentDark = colorPalette.neutralPalette.lessProminentDark,
        neutralLeastProminentDark = colorPalette.neutralPalette.leastProminentDark,
        neutralLeastSubtleDark = colorPalette.neutralPalette.leastSubtleDark,
        neutralLessSubtleDark = colorPalette.neutralPalette.lessSubtleDark,
        neutralMoreSubtleDark = colorPalette.neutralPalette.moreSubtleDark,
        neutralMostSubtleDark = colorPalette.neutralPalette.mostSubtleDark,
        neutralMoreSubtleInteractionDark = colorPalette.neutralPalette.moreSubtleInteractionDark,
        neutralMoreProminentInteractionDark = colorPalette.neutralPalette.moreProminentInteractionDark,
        neutralLessProminentInteractionDark = colorPalette.neutralPalette.lessProminentInteractionDark,
        // Positive
        positiveMostProminentDark = colorPalette.positivePalette.mostProminentDark,
        positiveMoreProminentDark = colorPalette.positivePalette.moreProminentDark,
        positiveLessProminentDark = colorPalette.positivePalette.lessProminentDark,
        positiveLeastProminentDark = colorPalette.positivePalette.leastProminentDark,
        positiveLeastSubtleDark = colorPalette.positivePalette.leastSubtleDark,
        positiveLessSubtleDark = colorPalette.positivePalette.lessSubtleDark,
        positiveMoreSubtleDark = colorPalette.positivePalette.moreSubtleDark,
        positiveMostSubtleDark = colorPalette.positivePalette.mostSubtleDark,
        positiveMoreSubtleInteractionDark = colorPalette.positivePalette.moreSubtleInteractionDark,
        positiveMoreProminentInteractionDark = colorPalette.positivePalette.moreProminentInteractionDark,
        positiveLessProminentInteractionDark = colorPalette.positivePalette.lessProminentInteractionDark,
        // Special
        specialMostProminentDark = colorPalette.specialPalette.mostProminentDark,
        specialMoreProminentDark = colorPalette.specialPalette.moreProminentDark,
        specialLessProminentDark = colorPalette.specialPalette.lessProminentDark,
        specialLeastProminentDark = colorPalette.specialPalette.leastProminentDark,
        specialLeastSubtleDark = colorPalette.specialPalette.leastSubtleDark,
        specialLessSubtleDark = colorPalette.specialPalette.lessSubtleDark,
        specialMoreSubtleDark = colorPalette.specialPalette.moreSubtleDark,
        specialMostSubtleDark = colorPalette.specialPalette.mostSubtleDark,
        specialMoreSubtleInteractionDark = colorPalette.specialPalette.moreSubtleInteractionDark,
        specialMoreProminentInteractionDark = colorPalette.specialPalette.moreProminentInteractionDark,
        specialLessProminentInteractionDark = colorPalette.specialPalette.lessProminentInteractionDark,
        // Accent
        accentMostProminentDark = colorPalette.accentPalette.mostProminentDark,
        accentMoreProminentDark = colorPalette.accentPalette.moreProminentDark,
        accentLessProminentDark = colorPalette.accentPalette.lessProminentDark,
        accentLeastProminentDark = colorPalette.accentPalette.leastProminentDark,
        accentLeastSubtleDark = colorPalette.accentPalette.leastSubtleDark,
        accentLessSubtleDark = colorPalette.accentPalette.lessSubtleDark,
        accentMoreSubtleDark = colorPalette.accentPalette.moreSubtleDark,
        accentMostSubtleDark = colorPalette.accentPalette.mostSubtleDark,
        accentMoreSubtleInteractionDark = colorPalette.accentPalette.moreSubtleInteractionDark,
        accentMoreProminentInteractionDark = colorPalette.accentPalette.moreProminentInteractionDark,
        accentLessProminentInteractionDark = colorPalette.accentPalette.lessProminentInteractionDark,
        // Informative
        informativeMostProminentDark = colorPalette.informativePalette.mostProminentDark,
        informativeMoreProminentDark = colorPalette.informativePalette.moreProminentDark,
        informativeLessProminentDark = colorPalette.informativePalette.lessProminentDark,
        informativeLeastProminentDark = colorPalette.informativePalette.leastProminentDark,
        informativeLeastSubtleDark = colorPalette.informativePalette.leastSubtleDark,
        informativeLessSubtleDark = colorPalette.informativePalette.lessSubtleDark,
        informativeMoreSubtleDark = colorPalette.informativePalette.moreSubtleDark,
        informativeMostSubtleDark = colorPalette.informativePalette.mostSubtleDark,
        informativeMoreSubtleInteractionDark = colorPalette.informativePalette.moreSubtleInteractionDark,
        informativeMoreProminentInteractionDark = colorPalette.informativePalette.moreProminentInteractionDark,
        informativeLessProminentInteractionDark = colorPalette.informativePalette.lessProminentInteractionDark,
        // Callout
        calloutMostProminentDark = colorPalette.calloutPalette.mostProminentDark,
        calloutMoreProminentDark = colorPalette.calloutPalette.moreProminentDark,
        calloutLessProminentDark = colorPalette.calloutPalette.lessProminentDark,
        calloutLeastProminentDark = colorPalette.calloutPalette.leastProminentDark,
        calloutLeastSubtleDark = colorPalette.calloutPalette.leastSubtleDark,
        calloutLessSubtleDark = colorPalette.calloutPalette.lessSubtleDark,
        calloutMoreSubtleDark = colorPalette.calloutPalette.moreSubtleDark,
        calloutMostSubtleDark = colorPalette.calloutPalette.mostSubtleDark,
        calloutMoreSubtleInteractionDark = colorPalette.calloutPalette.moreSubtleInteractionDark,
        calloutMoreProminentInteractionDark = colorPalette.calloutPalette.moreProminentInteractionDark,
        calloutLessProminentInteractionDark = colorPalette.calloutPalette.lessProminentInteractionDark,
        // Negative
        negativeMostProminentDark = colorPalette.negativePalette.mostProminentDark,
        negativeMoreProminentDark = colorPalette.negativePalette.moreProminentDark,
        negativeLessProminentDark = colorPalette.negativePalette.lessProminentDark,
        negativeLeastProminentDark = colorPalette.negativePalette.leastProminentDark,
        negativeLeastSubtleDark = colorPalette.negativePalette.leastSubtleDark,
        negativeLessSubtleDark = colorPalette.negativePalette.lessSubtleDark,
        negativeMoreSubtleDark = colorPalette.negativePalette.moreSubtleDark,
        negativeMostSubtleDark = colorPalette.negativePalette.mostSubtleDark,
        negativeMoreSubtleInteractionDark = colorPalette.negativePalette.moreSubtleInteractionDark,
        negativeMoreProminentInteractionDark = colorPalette.negativePalette.moreProminentInteractionDark,
        negativeLessProminentInteractionDark = colorPalette.negativePalette.lessProminentInteractionDark,
        // Brand
        brandMostProminentDark = colorPalette.brandPalette.mostProminentDark,
        brandMoreProminentDark = colorPalette.brandPalette.moreProminentDark,
        brandLessProminentDark = colorPalette.brandPalette.lessProminentDark,
        brandLeastProminentDark = colorPalette.brandPalette.leastProminentDark,
        brandLeastSubtleDark = colorPalette.brandPalette.leastSubtleDark,
        brandLessSubtleDark = colorPalette.brandPalette.lessSubtleDark,
        brandMoreSubtleDark = colorPalette.brandPalette.moreSubtleDark,
        brandMostSubtleDark = colorPalette.brandPalette.mostSubtleDark,
        brandMoreSubtleInteractionDark = colorPalette.brandPalette.moreSubtleInteractionDark,
        brandMoreProminentInteractionDark = colorPalette.brandPalette.moreProminentInteractionDark,
        brandLessProminentInteractionDark = colorPalette.brandPalette.lessProminentInteractionDark,
        // Meta
        isDark = true,
        isLight = false
    )
}
