/*
 * Holds a single composable lambda that stacks KdsTag variants in a left-aligned column, 4.dp
 * apart. It shows a default tag, a compact neutral tag, five more subtle-fill styles and an accent
 * tag. The compact tag and the five styled tags each carry the same leading icon. Each icon
 * painter is loaded from the same drawable resource inside the composable scope just before its
 * tag is drawn.
 */
package com.taltelin.design.compose.components.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize

object `ComposableSingletons$KdsTagKt` {
  internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-985537220, false) {
    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Only text is passed, so style, size and leading image take KdsTag's default parameter
      // values.
      KdsTag(text = "Default")
      val compactStyle = KdsTagStyle.NEUTRAL_SUBTLE_FILL
      val compactLeadingImage = painterResource(id = R.drawable.kds_icons_adult_beverage)
      // This is the only tag given an explicit size; the others use the default size.
      KdsTag(text = "Compact", style = compactStyle, leadingImage = compactLeadingImage, size = ComponentSize.COMPACT)
      val positiveLeadingImage = painterResource(id = R.drawable.kds_icons_adult_beverage)
      KdsTag(text = "Positive", style = KdsTagStyle.POSITIVE_SUBTLE_FILL, leadingImage = positiveLeadingImage)
      val negativeLeadingImage = painterResource(id = R.drawable.kds_icons_adult_beverage)
      KdsTag(text = "Negative", style = KdsTagStyle.NEGATIVE_SUBTLE_FILL, leadingImage = negativeLeadingImage)
      val calloutLeadingImage = painterResource(id = R.drawable.kds_icons_adult_beverage)
      KdsTag(text = "Callout", style = KdsTagStyle.CALLOUT_SUBTLE_FILL, leadingImage = calloutLeadingImage)
      val specialLeadingImage = painterResource(id = R.drawable.kds_icons_adult_beverage)
      KdsTag(text = "Special", style = KdsTagStyle.SPECIAL_SUBTLE_FILL, leadingImage = specialLeadingImage)
      val informativeLeadingImage = painterResource(id = R.drawable.kds_icons_adult_beverage)
      KdsTag(text = "Informative", style = KdsTagStyle.INFORMATIVE_SUBTLE_FILL, leadingImage = informativeLeadingImage)
      // Uses the accent style and, unlike the icon-bearing tags above, has no leading image.
      KdsTag(text = "Removable", style = KdsTagStyle.ACCENT_SUBTLE_FILL)
    }
  }
}
