package com.taltelin.design.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds the light, dark and high contrast variants of each sub color.
 */
internal data class SubColorPalette(
  // Light theme colors
  val mostProminentLight: Color,
  val moreProminentLight: Color,
  val lessProminentLight: Color,
  val leastProminentLight: Color,
  val leastSubtleLight: Color,
  val lessSubtleLight: Color,
  val moreSubtleLight: Color,
  val mostSubtleLight: Color,
  val moreSubtleInteractionLight: Color,
  val moreProminentInteractionLight: Color,
  val lessProminentInteractionLight: Color,

  // Light theme high contrast colors
  val mostProminentLightHighContrast: Color,
  val moreProminentLightHighContrast: Color,
  val lessProminentLightHighContrast: Color,
  val leastProminentLightHighContrast: Color,
  val leastSubtleLightHighContrast: Color,
  val lessSubtleLightHighContrast: Color,
  val moreSubtleLightHighContrast: Color,
  val mostSubtleLightHighContrast: Color,
  val moreSubtleInteractionLightHighContrast: Color,
  val moreProminentInteractionLightHighContrast: Color,
  val lessProminentInteractionLightHighContrast: Color,

  // Dark theme colors
  val mostProminentDark: Color,
  val moreProminentDark: Color,
  val lessProminentDark: Color,
  val leastProminentDark: Color,
  val leastSubtleDark: Color,
  val lessSubtleDark: Color,
  val moreSubtleDark: Color,
  val mostSubtleDark: Color,
  val moreSubtleInteractionDark: Color,
  val moreProminentInteractionDark: Color,
  val lessProminentInteractionDark: Color,

  // Dark theme high contrast colors
  val mostProminentDarkHighContrast: Color,
  val moreProminentDarkHighContrast: Color,
  val lessProminentDarkHighContrast: Color,
  val leastProminentDarkHighContrast: Color,
  val leastSubtleDarkHighContrast: Color,
  val lessSubtleDarkHighContrast: Color,
  val moreSubtleDarkHighContrast: Color,
  val mostSubtleDarkHighContrast: Color,
  val moreSubtleInteractionDarkHighContrast: Color,
  val moreProminentInteractionDarkHighContrast: Color,
  val lessProminentInteractionDarkHighContrast: Color,
)
