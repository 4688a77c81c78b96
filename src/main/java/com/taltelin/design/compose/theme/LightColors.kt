/*
 * Builds the light-mode KdsColors from a KdsColorPalette by copying values, with no color math.
 * Eight groups (neutral, positive, special, accent, informative, callout, negative and brand) each
 * give eleven roles. Each group has four prominent steps, four subtle steps and three interaction
 * shades. Every value comes from a Light-suffixed field of that group's sub-palette. Both flags
 * are fixed to false. The result depends only on the palette passed in. To change a light shade,
 * change the palette. If a role is added to KdsColors without a default value, it must also be
 * supplied here, or this call will not compile.
 */
package com.taltelin.design.compose.theme

/**
 * Each argument follows one pattern: the argument named group plus Role gets the matching Role
 * plus Light field of that group's palette. For example, negativeLessSubtle is read from
 * colorPalette.negativePalette.lessSubtleLight, and brandMoreProminentInteraction is read from
 * brandPalette.moreProminentInteractionLight. Because the arguments are named, their order here
 * does not matter. A line that takes the wrong group or the wrong step still compiles, so check
 * both parts of the name against the source field when editing. This function is internal, so only
 * code in the same module can build this set. It reports isDark = false and isHighContrast = false
 * to consumers.
 */
internal fun lightColors(colorPalette: KdsColorPalette) = KdsColors(
    neutralMostProminent = colorPalette.neutralPalette.mostProminentLight,
    neutralMoreProminent = colorPalette.neutralPalette.moreProminentLight,
    neutralLessProminent = colorPalette.neutralPalette.lessProminentLight,
    neutralLeastProminent = colorPalette.neutralPalette.leastProminentLight,
    neutralLeastSubtle = colorPalette.neutralPalette.leastSubtleLight,
    neutralLessSubtle = colorPalette.neutralPalette.lessSubtleLight,
    neutralMoreSubtle = colorPalette.neutralPalette.moreSubtleLight,
    neutralMostSubtle = colorPalette.neutralPalette.mostSubtleLight,
    neutralMoreSubtleInteraction = colorPalette.neutralPalette.moreSubtleInteractionLight,
    neutralMoreProminentInteraction = colorPalette.neutralPalette.moreProminentInteractionLight,
    neutralLessProminentInteraction = colorPalette.neutralPalette.lessProminentInteractionLight,

    positiveMostProminent = colorPalette.positivePalette.mostProminentLight,
    positiveMoreProminent = colorPalette.positivePalette.moreProminentLight,
    positiveLessProminent = colorPalette.positivePalette.lessProminentLight,
    positiveLeastProminent = colorPalette.positivePalette.leastProminentLight,
    positiveLeastSubtle = colorPalette.positivePalette.leastSubtleLight,
    positiveLessSubtle = colorPalette.positivePalette.lessSubtleLight,
    positiveMoreSubtle = colorPalette.positivePalette.moreSubtleLight,
    positiveMostSubtle = colorPalette.positivePalette.mostSubtleLight,
    positiveMoreSubtleInteraction = colorPalette.positivePalette.moreSubtleInteractionLight,
    positiveMoreProminentInteraction = colorPalette.positivePalette.moreProminentInteractionLight,
    positiveLessProminentInteraction = colorPalette.positivePalette.lessProminentInteractionLight,

    specialMostProminent = colorPalette.specialPalette.mostProminentLight,
    specialMoreProminent = colorPalette.specialPalette.moreProminentLight,
    specialLessProminent = colorPalette.specialPalette.lessProminentLight,
    specialLeastProminent = colorPalette.specialPalette.leastProminentLight,
    specialLeastSubtle = colorPalette.specialPalette.leastSubtleLight,
    specialLessSubtle = colorPalette.specialPalette.lessSubtleLight,
    specialMoreSubtle = colorPalette.specialPalette.moreSubtleLight,
    specialMostSubtle = colorPalette.specialPalette.mostSubtleLight,
    specialMoreSubtleInteraction = colorPalette.specialPalette.moreSubtleInteractionLight,
    specialMoreProminentInteraction = colorPalette.specialPalette.moreProminentInteractionLight,
    specialLessProminentInteraction = colorPalette.specialPalette.lessProminentInteractionLight,

    accentMostProminent = colorPalette.accentPalette.mostProminentLight,
    accentMoreProminent = colorPalette.accentPalette.moreProminentLight,
    accentLessProminent = colorPalette.accentPalette.lessProminentLight,
    accentLeastProminent = colorPalette.accentPalette.leastProminentLight,
    accentLeastSubtle = colorPalette.accentPalette.leastSubtleLight,
    accentLessSubtle = colorPalette.accentPalette.lessSubtleLight,
    accentMoreSubtle = colorPalette.accentPalette.moreSubtleLight,
    accentMostSubtle = colorPalette.accentPalette.mostSubtleLight,
    accentMoreSubtleInteraction = colorPalette.accentPalette.moreSubtleInteractionLight,
    accentMoreProminentInteraction = colorPalette.accentPalette.moreProminentInteractionLight,
    accentLessProminentInteraction = colorPalette.accentPalette.lessProminentInteractionLight,

    informativeMostProminent = colorPalette.informativePalette.mostProminentLight,
    informativeMoreProminent = colorPalette.informativePalette.moreProminentLight,
    informativeLessProminent = colorPalette.informativePalette.lessProminentLight,
    informativeLeastProminent = colorPalette.informativePalette.leastProminentLight,
    informativeLeastSubtle = colorPalette.informativePalette.leastSubtleLight,
    informativeLessSubtle = colorPalette.informativePalette.lessSubtleLight,
    informativeMoreSubtle = colorPalette.informativePalette.moreSubtleLight,
    informativeMostSubtle = colorPalette.informativePalette.mostSubtleLight,
    informativeMoreSubtleInteraction = colorPalette.informativePalette.moreSubtleInteractionLight,
    informativeMoreProminentInteraction = colorPalette.informativePalette.moreProminentInteractionLight,
    informativeLessProminentInteraction = colorPalette.informativePalette.lessProminentInteractionLight,

    calloutMostProminent = colorPalette.calloutPalette.mostProminentLight,
    calloutMoreProminent = colorPalette.calloutPalette.moreProminentLight,
    calloutLessProminent = colorPalette.calloutPalette.lessProminentLight,
    calloutLeastProminent = colorPalette.calloutPalette.leastProminentLight,
    calloutLeastSubtle = colorPalette.calloutPalette.leastSubtleLight,
    calloutLessSubtle = colorPalette.calloutPalette.lessSubtleLight,
    calloutMoreSubtle = colorPalette.calloutPalette.moreSubtleLight,
    calloutMostSubtle = colorPalette.calloutPalette.mostSubtleLight,
    calloutMoreSubtleInteraction = colorPalette.calloutPalette.moreSubtleInteractionLight,
    calloutMoreProminentInteraction = colorPalette.calloutPalette.moreProminentInteractionLight,
    calloutLessProminentInteraction = colorPalette.calloutPalette.lessProminentInteractionLight,

    negativeMostProminent = colorPalette.negativePalette.mostProminentLight,
    negativeMoreProminent = colorPalette.negativePalette.moreProminentLight,
    negativeLessProminent = colorPalette.negativePalette.lessProminentLight,
    negativeLeastProminent = colorPalette.negativePalette.leastProminentLight,
    negativeLeastSubtle = colorPalette.negativePalette.leastSubtleLight,
    negativeLessSubtle = colorPalette.negativePalette.lessSubtleLight,
    negativeMoreSubtle = colorPalette.negativePalette.moreSubtleLight,
    negativeMostSubtle = colorPalette.negativePalette.mostSubtleLight,
    negativeMoreSubtleInteraction = colorPalette.negativePalette.moreSubtleInteractionLight,
    negativeMoreProminentInteraction = colorPalette.negativePalette.moreProminentInteractionLight,
    negativeLessProminentInteraction = colorPalette.negativePalette.lessProminentInteractionLight,

    brandMostProminent = colorPalette.brandPalette.mostProminentLight,
    brandMoreProminent = colorPalette.brandPalette.moreProminentLight,
    brandLessProminent = colorPalette.brandPalette.lessProminentLight,
    brandLeastProminent = colorPalette.brandPalette.leastProminentLight,
    brandLeastSubtle = colorPalette.brandPalette.leastSubtleLight,
    brandLessSubtle = colorPalette.brandPalette.lessSubtleLight,
    brandMoreSubtle = colorPalette.brandPalette.moreSubtleLight,
    brandMostSubtle = colorPalette.brandPalette.mostSubtleLight,
    brandMoreSubtleInteraction = colorPalette.brandPalette.moreSubtleInteractionLight,
    brandMoreProminentInteraction = colorPalette.brandPalette.moreProminentInteractionLight,
    brandLessProminentInteraction = colorPalette.brandPalette.lessProminentInteractionLight,
    isDark = false,
    isHighContrast = false,
)
