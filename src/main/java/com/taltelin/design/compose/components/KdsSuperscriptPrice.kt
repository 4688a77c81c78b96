/*
 * Renders a price as a small leading sign, a large top-aligned figure and small cents, with an
 * optional rounded savings background, a struck-through original price and "about" / "ea." labels.
 * KdsSuperscriptPrice decides whether there is a saving and publishes the values through custom
 * semantics keys. SuperscriptPrice lays out the parts and writes the small text's measured height
 * into a shared MutableState, which SavingsBackground reads to size its rectangle. The large
 * figure is shifted vertically using a remembered state map that onTextLayout callbacks fill, so
 * the shift applies once both entries are measured. The style helpers give COMPACT one choice and
 * every other ComponentSize another.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import java.util.Locale
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.R
import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.compose.theme.KdsTheme as Theme
import com.taltelin.mobile.ui.extensions.isDarkMode

/**
 * Carries the formatted current price on the outer Row's semantics, using the same price_format
 * string that is computed for display.
 */
val KdsSuperscriptPriceCurrentValueKey: SemanticsPropertyKey<String> =
  SemanticsPropertyKey("KdsPriceCurrentValue")

public var SemanticsPropertyReceiver.currentValue: String by KdsSuperscriptPriceCurrentValueKey

val KdsSuperscriptPriceOriginalValueKey: SemanticsPropertyKey<String> =
  SemanticsPropertyKey("KdsPriceOriginalValue")

public var SemanticsPropertyReceiver.originalValue: String by KdsSuperscriptPriceOriginalValueKey

/**
 * Set on every composition, while originalValue is written only when there is a saving.
 */
val KdsSuperscriptPriceIsSavingsKey: SemanticsPropertyKey<Boolean> =
  SemanticsPropertyKey("KdsPriceIsSavings")

public var SemanticsPropertyReceiver.isSavings: Boolean by KdsSuperscriptPriceIsSavingsKey

@Composable
public fun KdsSuperscriptPrice(
  currentPrice: Double,
  modifier: Modifier = Modifier,
  originalPrice: Double? = null,
  showAbout: Boolean = false,
  showEach: Boolean = false,
  centsMode: Boolean = false,
  /** Set this to `true` when one needs to show background only but not savings. */
  showSavingBackground: Boolean = false,
  componentSize: ComponentSize = ComponentSize.STANDARD,
) {
  // Uses an exact Double comparison: originalPrice 3.49 with currentPrice 2.99 gives true, 2.99
  // with 2.99 gives false, and null gives false.
  val savingsOffer = originalPrice != null && originalPrice != currentPrice
  // Written by SuperscriptPrice and read by SavingsBackground. It starts at 0, so the background
  // has zero height until the first text layout reports a height.
  val backgroundHeight = remember { mutableStateOf(0f) }

  val currentPriceText = stringResource(R.string.price_format, currentPrice)
  // The "N/A" fallback is never shown or published, because every use below requires savingsOffer,
  // and that needs a non-null originalPrice.
  val originalPriceText =
    originalPrice?.let { stringResource(R.string.price_format, originalPrice) } ?: "N/A"

  val accessibilityModifier = modifier.semantics(mergeDescendants = false) {
    currentValue = currentPriceText
    if (savingsOffer) {
      originalValue = originalPriceText
    }
    isSavings = savingsOffer
  }
  Row(
    modifier = accessibilityModifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    if (showAbout) {
      Text(
        text = "about",
        style = RegularTextStyle(size = componentSize),
      )
      Spacer(Modifier.width(4.dp))
    }
    // Max intrinsic width makes the Box as wide as the price row, so the background Canvas's
    // fillMaxWidth matches the text instead of all available width.
    Box(
      Modifier.width(IntrinsicSize.Max),
      contentAlignment = Alignment.TopStart,
      propagateMinConstraints = false,
    ) {
      // Drawn before the price so it sits underneath. showSavingBackground draws the background
      // even when there is no strike-through price.
      if (savingsOffer || showSavingBackground) {
        SavingsBackground(backgroundHeight)
      }
      SuperscriptPrice(
        backgroundHeight = backgroundHeight,
        centsMode = centsMode,
        currentPrice = currentPrice,
        size = componentSize,
        savingsOffer = savingsOffer,
      )
    }
    if (originalPrice != null && savingsOffer) {
      Spacer(modifier = Modifier.width(4.dp))
      Text(
        text = originalPriceText,
        modifier = Modifier.semantics(mergeDescendants = false) {
          // Screen readers get the price prefixed with ", was ", while the visible text stays the
          // bare price.
          text = AnnotatedString(", was $originalPriceText")
        },
        style = OriginalPriceStyle(size = componentSize),
        textDecoration = TextDecoration.LineThrough,
      )
    }
    if (showEach) {
      Spacer(Modifier.width(4.dp))
      Text(
        text = "ea.",
        style = RegularTextStyle(size = componentSize),
      )
    }
  }
}

@Composable
private fun SuperscriptPrice(
  backgroundHeight: MutableState<Float>,
  currentPrice: Double,
  centsMode: Boolean,
  size: ComponentSize,
  savingsOffer: Boolean,
) {
  val currentPriceText = stringResource(R.string.price_format, currentPrice)
  // Both parts come from one two-decimal rounding, written with '.' whatever the device locale.
  val roundedPrice = String.format(Locale.ROOT, "%.2f", currentPrice)
  // Example: 2.99 formats as "2.99", giving dollars 2 and cents "99". 0.456 formats as "0.46",
  // giving dollars 0 and cents "46".
  val dollars = roundedPrice.substringBefore('.').toInt()
  val cents = roundedPrice.substringAfter('.')

  // Distances from the first line's bottom to the font size, used to align the superscript text
  val highPrices: MutableMap<Int, Float> = remember { mutableStateMapOf() }

  // Cents mode applies only below one dollar. With centsMode, 0.45 shows a large "45" followed by
  // the cent sign, while 1.45 still shows the sign, "1" and "45".
  val isSup = dollars == 0 && centsMode

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = if (savingsOffer) 3.dp else 0.dp)
      .semantics(mergeDescendants = false) {
        contentDescription = currentPriceText
      },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    if (!isSup) {
      Text(
        text = stringResource(R.string.kds_price_sign),
        style = RegularTextStyle(size = size),
        fontWeight = FontWeight.Medium,
        onTextLayout = { value ->
          highPrices[0] = value.getLineBottom(0) - with(value.layoutInput.density) {
            value.layoutInput.style.fontSize.toPx()
          }
          backgroundHeight.value = value.size.height.toFloat()
        },
      )
    }
    Text(
      text = if (isSup) {
        cents
      } else {
        dollars.toString()
      },
      style = SuperscriptStyle(size = size),
      fontWeight = SuperscriptFontWeight(size = size),
      modifier = Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The large figure moves down by the small text's value minus its own. For example, 10px
        // and 4px place it at y = 6. A missing entry counts as 0, which leaves it unshifted.
        val diff = (highPrices[0] ?: 0f) - (highPrices[1] ?: 0f)
        // The reported size stays the unshifted size, so the offset does not change the row's
        // measured height.
        layout(placeable.width, placeable.height) {
          placeable.place(0, diff.toInt())
        }
      },
      letterSpacing = 0.35.sp,
      lineHeight = 28.sp,
      onTextLayout = { value ->
        highPrices[1] = value.getLineBottom(0) - with(value.layoutInput.density) {
          value.layoutInput.style.fontSize.toPx()
        }
      },
    )
    // In cents mode the trailing cent sign takes over key 0 and sets the background height.
    if (isSup) {
      Text(
        text = stringResource(R.string.kds_price_sign_cent),
        style = KdsTheme.typography.bodySmall,
        fontWeight = FontWeight.Medium,
        onTextLayout = { value ->
          highPrices[0] = value.getLineBottom(0) - with(value.layoutInput.density) {
            value.layoutInput.style.fontSize.toPx()
          }
          backgroundHeight.value = value.size.height.toFloat()
        },
      )
    } else {
      // The cents text is not measured into highPrices and gets no offset; it relies on the Row's
      // top alignment only.
      Text(
        text = cents,
        style = KdsTheme.typography.bodySmall,
        fontWeight = FontWeight.Medium,
      )
    }
  }
}

@Composable
private fun SavingsBackground(backgroundHeight: MutableState<Float>) {
  // True in dark mode, as resolved by LocalUIMode from the system setting. Only then is a second
  // fixed-color rounded rectangle drawn over the callout color.
  val uiMode = LocalUIMode.current.isDarkMode(isSystemInDarkTheme())
  val backgroundColor: Color = KdsTheme.colors.calloutLessSubtle
  val cornerRadius = with(LocalDensity.current) { 4.dp.toPx() }
  Canvas(modifier = Modifier.fillMaxWidth()) {
    val corner = CornerRadius(cornerRadius)
    // Width follows the Box, while height comes from the measured text rather than the Canvas,
    // which is given no height of its own.
    val canvasSize = Size(size.width, backgroundHeight.value)
    drawRoundRect(
      color = backgroundColor,
      size = canvasSize,
      cornerRadius = corner,
    )
    if (uiMode) {
      drawRoundRect(
        color = Color(0x80121212),
        size = canvasSize,
        cornerRadius = corner,
      )
    }
  }
}

/**
 * Same pattern as the helpers below: COMPACT maps to headerLarge, and every other size maps to
 * headerExtraLarge.
 */
@Composable
private fun SuperscriptStyle(
  size: ComponentSize,
): TextStyle {
  return when (size) {
    ComponentSize.COMPACT -> KdsTheme.typography.headerLarge
    else -> KdsTheme.typography.headerExtraLarge
  }
}

@Composable
private fun RegularTextStyle(
  size: ComponentSize,
): TextStyle {
  return when (size) {
    ComponentSize.COMPACT -> KdsTheme.typography.bodySmall
    else -> KdsTheme.typography.headerLarge
  }
}

/**
 * Only COMPACT gets Bold; every other size uses Normal for the large figure.
 */
@Composable
private fun SuperscriptFontWeight(
  size: ComponentSize,
): FontWeight {
  return when (size) {
    ComponentSize.COMPACT -> FontWeight.Bold
    else -> FontWeight.Normal
  }
}

/**
 * Sizes the struck-through original price: bodyMedium for COMPACT, bodyLarge otherwise.
 */
@Composable
private fun OriginalPriceStyle(
  size: ComponentSize,
): TextStyle {
  return when (size) {
    ComponentSize.COMPACT -> KdsTheme.typography.bodyMedium
    else -> KdsTheme.typography.bodyLarge
  }
}

@Composable
fun KdsSuperscriptPricePreview() {
  Theme {
    // A saving case: 3.49 differs from 2.99, so it shows the background, the padded price and the
    // struck-through original.
    KdsSuperscriptPrice(currentPrice = 2.99, originalPrice = 3.49)
  }
}
