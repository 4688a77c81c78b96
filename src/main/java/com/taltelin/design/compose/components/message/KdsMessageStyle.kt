package com.taltelin.design.compose.components.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taltelin.design.R
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.backgroundInverse
import com.taltelin.design.compose.extensions.elevatedBackground0dp
import com.taltelin.design.compose.extensions.floatResource
import com.taltelin.design.compose.extensions.quaternaryFill
import com.taltelin.design.compose.extensions.secondaryFill
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Defines the styles available for messages.
 */
enum class KdsMessageStyle {
	/** The message style for accent most prominent messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_FILL,
	/** The message style for brand most prominent messages that display a background color.  */
	NON_INTERACTIVE_BRAND_PROMINENT_FILL,
	/** The message style for callout most prominent messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_FILL,
	/** The message style for informative most prominent messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL,
	/** The message style for negative most prominent messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL,
	/** The message style for neutral most prominent messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL,
	/** The message style for positive most prominent messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_FILL,
	/** The message style for special most prominent messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_FILL,

	/** The message style for accent most prominent messages that display a border.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_BORDER,
	/** The message style for brand most prominent messages that display a border.  */
	NON_INTERACTIVE_BRAND_PROMINENT_BORDER,
	/** The message style for callout most prominent messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER,
	/** The message style for informative most prominent messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER,
	/** The message style for negative most prominent messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER,
	/** The message style for neutral most prominent messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER,
	/** The message style for positive most prominent messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER,
	/** The message style for special most prominent messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER,

	/** The message style for accent most prominent messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL,
	/** The message style for brand most prominent messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL,
	/** The message style for callout most prominent messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL,
	/** The message style for informative most prominent messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL,
	/** The message style for negative most prominent messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL,
	/** The message style for neutral most prominent messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL,
	/** The message style for positive most prominent messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL,
	/** The message style for special most prominent messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL,

	/** The message style for accent subtle messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_SUBTLE_FILL,
	/** The message style for brand subtle messages that display a background color.  */
	NON_INTERACTIVE_BRAND_SUBTLE_FILL,
	/** The message style for callout subtle messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_SUBTLE_FILL,
	/** The message style for informative subtle messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL,
	/** The message style for negative subtle messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
	/** The message style for neutral subtle messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL,
	/** The message style for positive subtle messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_SUBTLE_FILL,
	/** The message style for special subtle messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_SUBTLE_FILL,

	/** The message style for accent subtle messages that display a border.  */
	NON_INTERACTIVE_ACCENT_SUBTLE_BORDER,
	/** The message style for brand subtle messages that display a border.  */
	NON_INTERACTIVE_BRAND_SUBTLE_BORDER,
	/** The message style for callout subtle messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER,
	/** The message style for informative subtle messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER,
	/** The message style for negative subtle messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER,
	/** The message style for neutral subtle messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER,
	/** The message style for positive subtle messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER,
	/** The message style for special subtle messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER,

	/** The message style for accent alternate messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_ALTERNATE_FILL,
	/** The message style for brand alternate messages that display a background color.  */
	NON_INTERACTIVE_BRAND_ALTERNATE_FILL,
	/** The message style for callout alternate messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL,
	/** The message style for informative alternate messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL,
	/** The message style for negative alternate messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL,
	/** The message style for neutral alternate messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL,
	/** The message style for positive alternate messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL,
	/** The message style for special alternate messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL,

	/** The message style for accent alternate messages that display a border.  */
	NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER,
	/** The message style for brand alternate messages that display a border.  */
	NON_INTERACTIVE_BRAND_ALTERNATE_BORDER,
	/** The message style for callout alternate messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER,
	/** The message style for informative alternate messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER,
	/** The message style for negative alternate messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER,
	/** The message style for neutral alternate messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER,
	/** The message style for positive alternate messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER,
	/** The message style for special alternate messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER,


	/** The message style for accent most prominent distinct messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT,
	/** The message style for brand most prominent distinct messages that display a background color.  */
	NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT,
	/** The message style for callout most prominent distinct messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT,
	/** The message style for informative most prominent distinct messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT,
	/** The message style for negative most prominent distinct messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT,
	/** The message style for neutral most prominent distinct messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT,
	/** The message style for positive most prominent distinct messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT,
	/** The message style for special most prominent distinct messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT,

	/** The message style for accent most prominent distinct messages that display a border.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_DISTINCT,
	/** The message style for brand most prominent distinct messages that display a border.  */
	NON_INTERACTIVE_BRAND_PROMINENT_BORDER_DISTINCT,
	/** The message style for callout most prominent distinct messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_DISTINCT,
	/** The message style for informative most prominent distinct messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_DISTINCT,
	/** The message style for negative most prominent distinct messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_DISTINCT,
	/** The message style for neutral most prominent distinct messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_DISTINCT,
	/** The message style for positive most prominent distinct messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_DISTINCT,
	/** The message style for special most prominent distinct messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_DISTINCT,

	/** The message style for accent most prominent distinct messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_DISTINCT,
	/** The message style for brand most prominent distinct messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_DISTINCT,
	/** The message style for callout most prominent distinct messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_DISTINCT,
	/** The message style for informative most prominent distinct messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_DISTINCT,
	/** The message style for negative most prominent distinct messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_DISTINCT,
	/** The message style for neutral most prominent distinct messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_DISTINCT,
	/** The message style for positive most prominent distinct messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_DISTINCT,
	/** The message style for special most prominent distinct messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_DISTINCT,

	/** The message style for accent subtle distinct messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_SUBTLE_FILL_DISTINCT,
	/** The message style for brand subtle distinct messages that display a background color.  */
	NON_INTERACTIVE_BRAND_SUBTLE_FILL_DISTINCT,
	/** The message style for callout subtle distinct messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_DISTINCT,
	/** The message style for informative subtle distinct messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_DISTINCT,
	/** The message style for negative subtle distinct messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_DISTINCT,
	/** The message style for neutral subtle distinct messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_DISTINCT,
	/** The message style for positive subtle distinct messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_DISTINCT,
	/** The message style for special subtle distinct messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_DISTINCT,

	/** The message style for accent subtle distinct messages that display a border.  */
	NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_DISTINCT,
	/** The message style for brand subtle distinct messages that display a border.  */
	NON_INTERACTIVE_BRAND_SUBTLE_BORDER_DISTINCT,
	/** The message style for callout subtle distinct messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_DISTINCT,
	/** The message style for informative subtle distinct messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_DISTINCT,
	/** The message style for negative subtle distinct messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_DISTINCT,
	/** The message style for neutral subtle distinct messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_DISTINCT,
	/** The message style for positive subtle distinct messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_DISTINCT,
	/** The message style for special subtle distinct messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_DISTINCT,

	/** The message style for accent alternate distinct messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_DISTINCT,
	/** The message style for brand alternate distinct messages that display a background color.  */
	NON_INTERACTIVE_BRAND_ALTERNATE_FILL_DISTINCT,
	/** The message style for callout alternate distinct messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_DISTINCT,
	/** The message style for informative alternate distinct messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_DISTINCT,
	/** The message style for negative alternate distinct messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_DISTINCT,
	/** The message style for neutral alternate distinct messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_DISTINCT,
	/** The message style for positive alternate distinct messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_DISTINCT,
	/** The message style for special alternate distinct messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_DISTINCT,

	/** The message style for accent alternate distinct messages that display a border.  */
	NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_DISTINCT,
	/** The message style for brand alternate distinct messages that display a border.  */
	NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_DISTINCT,
	/** The message style for callout alternate distinct messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_DISTINCT,
	/** The message style for informative alternate distinct messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_DISTINCT,
	/** The message style for negative alternate distinct messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_DISTINCT,
	/** The message style for neutral alternate distinct messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_DISTINCT,
	/** The message style for positive alternate distinct messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_DISTINCT,
	/** The message style for special alternate distinct messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_DISTINCT,

	/** The message style for accent most prominent inverse messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_FILL_INVERSE,
	/** The message style for brand most prominent inverse messages that display a background color.  */
	NON_INTERACTIVE_BRAND_PROMINENT_FILL_INVERSE,
	/** The message style for callout most prominent inverse messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_INVERSE,
	/** The message style for informative most prominent inverse messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_INVERSE,
	/** The message style for negative most prominent inverse messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_INVERSE,
	/** The message style for neutral most prominent inverse messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_INVERSE,
	/** The message style for positive most prominent inverse messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_INVERSE,
	/** The message style for special most prominent inverse messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_INVERSE,

	/** The message style for accent most prominent inverse messages that display a border.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_INVERSE,
	/** The message style for brand most prominent inverse messages that display a border.  */
	NON_INTERACTIVE_BRAND_PROMINENT_BORDER_INVERSE,
	/** The message style for callout most prominent inverse messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_INVERSE,
	/** The message style for informative most prominent inverse messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_INVERSE,
	/** The message style for negative most prominent inverse messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_INVERSE,
	/** The message style for neutral most prominent inverse messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_INVERSE,
	/** The message style for positive most prominent inverse messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_INVERSE,
	/** The message style for special most prominent inverse messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_INVERSE,

	/** The message style for accent most prominent inverse messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_INVERSE,
	/** The message style for brand most prominent inverse messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_INVERSE,
	/** The message style for callout most prominent inverse messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_INVERSE,
	/** The message style for informative most prominent inverse messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_INVERSE,
	/** The message style for negative most prominent inverse messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_INVERSE,
	/** The message style for neutral most prominent inverse messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_INVERSE,
	/** The message style for positive most prominent inverse messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_INVERSE,
	/** The message style for special most prominent inverse messages that display neither a background color nor a border.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_INVERSE,

	/** The message style for accent subtle inverse messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_SUBTLE_FILL_INVERSE,
	/** The message style for brand subtle inverse messages that display a background color.  */
	NON_INTERACTIVE_BRAND_SUBTLE_FILL_INVERSE,
	/** The message style for callout subtle inverse messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_INVERSE,
	/** The message style for informative subtle inverse messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_INVERSE,
	/** The message style for negative subtle inverse messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_INVERSE,
	/** The message style for neutral subtle inverse messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_INVERSE,
	/** The message style for positive subtle inverse messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_INVERSE,
	/** The message style for special subtle inverse messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_INVERSE,

	/** The message style for accent subtle inverse messages that display a border.  */
	NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_INVERSE,
	/** The message style for brand subtle inverse messages that display a border.  */
	NON_INTERACTIVE_BRAND_SUBTLE_BORDER_INVERSE,
	/** The message style for callout subtle inverse messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_INVERSE,
	/** The message style for informative subtle inverse messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_INVERSE,
	/** The message style for negative subtle inverse messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_INVERSE,
	/** The message style for neutral subtle inverse messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_INVERSE,
	/** The message style for positive subtle inverse messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_INVERSE,
	/** The message style for special subtle inverse messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_INVERSE,

	/** The message style for accent alternate inverse messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_INVERSE,
	/** The message style for brand alternate inverse messages that display a background color.  */
	NON_INTERACTIVE_BRAND_ALTERNATE_FILL_INVERSE,
	/** The message style for callout alternate inverse messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_INVERSE,
	/** The message style for informative alternate inverse messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_INVERSE,
	/** The message style for negative alternate inverse messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_INVERSE,
	/** The message style for neutral alternate inverse messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_INVERSE,
	/** The message style for positive alternate inverse messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_INVERSE,
	/** The message style for special alternate inverse messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_INVERSE,

	/** The message style for accent alternate inverse messages that display a border.  */
	NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_INVERSE,
	/** The message style for brand alternate inverse messages that display a border.  */
	NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_INVERSE,
	/** The message style for callout alternate inverse messages that display a border.  */
	NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_INVERSE,
	/** The message style for informative alternate inverse messages that display a border.  */
	NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_INVERSE,
	/** The message style for negative alternate inverse messages that display a border.  */
	NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_INVERSE,
	/** The message style for neutral alternate inverse messages that display a border.  */
	NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_INVERSE,
	/** The message style for positive alternate inverse messages that display a border.  */
	NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_INVERSE,
	/** The message style for special alternate inverse messages that display a border.  */
	NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_INVERSE,


	/** The message style for accent most prominent distinct inverse messages that display a background color.  */
	NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE,
	/** The message style for brand most prominent distinct inverse messages that display a background color.  */
	NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT_INVERSE,
	/** The message style for callout most prominent distinct inverse messages that display a background color.  */
	NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT_INVERSE,
	/** The message style for informative most prominent distinct inverse messages that display a background color.  */
	NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
	/** The message style for negative most prominent distinct inverse messages that display a background color.  */
	NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
	/** The message style for neutral most prominent distinct inverse messages that display a background color.  */
	NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT_INVERSE,
	/** The message style for positive most prominent distinct inverse messages that display a background color.  */
	NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT_INVERSE,
	/** The message style for special most prominent distinct inverse messages that display a background color.  */
	NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE;

	/** The border color */
	val borderColor: Color
		@Composable get() {
			// This `when` is used as the return value and has no else branch, so it must cover all
			// 176 constants. A new constant will not compile until it is placed in a branch of
			// this getter and of the other three.
			return when (this) {
				// Prominent border styles and their DISTINCT twins share the tone's MostProminent
				// color. DISTINCT leaves the border alone and only changes foregroundColor. For
				// example, NEGATIVE_PROMINENT_BORDER and NEGATIVE_PROMINENT_BORDER_DISTINCT both
				// get negativeMostProminent.
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER,
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_DISTINCT -> KdsTheme.colors.accentMostProminent
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER_DISTINCT -> KdsTheme.colors.brandMostProminent
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_DISTINCT -> KdsTheme.colors.calloutMostProminent
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_DISTINCT -> KdsTheme.colors.informativeMostProminent
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_DISTINCT -> KdsTheme.colors.negativeMostProminent
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_DISTINCT -> KdsTheme.colors.neutralMostProminent
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_DISTINCT -> KdsTheme.colors.positiveMostProminent
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_DISTINCT -> KdsTheme.colors.specialMostProminent

				// Subtle borders use the tone's MoreSubtle color, the same color backgroundColor
				// gives the matching SUBTLE_FILL styles. A subtle border and a subtle fill of one
				// tone therefore show one color, once as an outline and once as a fill.
				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER,
				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_DISTINCT -> KdsTheme.colors.accentMoreSubtle
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER_DISTINCT -> KdsTheme.colors.brandMoreSubtle
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_DISTINCT -> KdsTheme.colors.calloutMoreSubtle
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_DISTINCT -> KdsTheme.colors.informativeMoreSubtle
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_DISTINCT -> KdsTheme.colors.negativeMoreSubtle
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_DISTINCT -> KdsTheme.colors.neutralMoreSubtle
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_DISTINCT -> KdsTheme.colors.positiveMoreSubtle
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_DISTINCT -> KdsTheme.colors.specialMoreSubtle

				// All 24 alternate border styles get secondaryFill, whatever their tone and
				// whether or not they are DISTINCT or INVERSE. Unlike the prominent and subtle
				// borders, INVERSE does not move an alternate border to a different branch.
				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER,
				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_INVERSE -> KdsTheme.colors.secondaryFill

				// Prominent inverse borders use elevatedBackground0dp for every tone.
				// backgroundColor uses the same color for the PROMINENT_FILL_INVERSE styles, so
				// outline and fill stay the same color in the inverse prominent set.
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_INVERSE -> KdsTheme.colors.elevatedBackground0dp

				// Subtle inverse borders use backgroundInverse with its alpha replaced by
				// R.integer.moreTransparent. The subtle inverse fill in backgroundColor uses
				// R.integer.mostTransparent instead, so the two alphas are separate resources.
				// copy returns a new Color and leaves the theme's color unchanged.
				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_INVERSE -> KdsTheme.colors.backgroundInverse.copy(alpha = floatResource(R.integer.moreTransparent))
				// This branch holds 104 constants: all 80 FILL styles (prominent, subtle and
				// alternate, in every DISTINCT and INVERSE combination) and all 24 MINIMAL styles.
				// Their border color is Transparent. Of the 176 constants, only the 72 BORDER
				// styles get a non-transparent border.
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL,
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL,
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL,
				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_INVERSE,
			-> Color.Transparent

		}
	} //get:Composable

	/** The background color */
	val backgroundColor: Color
		/**
		 * Same composition rules as borderColor. backgroundColor mirrors borderColor: a style that
		 * gets a real color in one of the two getters gets Color.Transparent in the other.
		 */
		@Composable get() {
			// Exhaustive over all 176 constants with no else. The 80 FILL constants get a color,
			// and the 72 BORDER plus 24 MINIMAL constants fall into the Transparent branch at the
			// end.
			return when (this) {
				// Subtle fills and their DISTINCT twins use the tone's MoreSubtle color, the same
				// color borderColor gives the matching SUBTLE_BORDER styles. For example,
				// POSITIVE_SUBTLE_FILL_DISTINCT gets positiveMoreSubtle here and Transparent as
				// its border.
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL,
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL_DISTINCT -> KdsTheme.colors.accentMoreSubtle
				NON_INTERACTIVE_BRAND_SUBTLE_FILL,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL_DISTINCT -> KdsTheme.colors.brandMoreSubtle
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_DISTINCT -> KdsTheme.colors.calloutMoreSubtle
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_DISTINCT -> KdsTheme.colors.informativeMoreSubtle
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_DISTINCT -> KdsTheme.colors.negativeMoreSubtle
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_DISTINCT -> KdsTheme.colors.neutralMoreSubtle
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_DISTINCT -> KdsTheme.colors.positiveMoreSubtle
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_DISTINCT -> KdsTheme.colors.specialMoreSubtle

				// Prominent fills and their DISTINCT twins use the tone's MostProminent color.
				// Their foreground is textColorPrimaryInverse, even for the DISTINCT twin, and
				// their dismiss button is an INVERSE_ style.
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT -> KdsTheme.colors.accentMostProminent
				NON_INTERACTIVE_BRAND_PROMINENT_FILL,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT -> KdsTheme.colors.brandMostProminent
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT -> KdsTheme.colors.calloutMostProminent
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT -> KdsTheme.colors.informativeMostProminent
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT -> KdsTheme.colors.negativeMostProminent
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT -> KdsTheme.colors.neutralMostProminent
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT -> KdsTheme.colors.positiveMostProminent
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT -> KdsTheme.colors.specialMostProminent

				// All 24 alternate fill styles get quaternaryFill regardless of tone, DISTINCT or
				// INVERSE. For the plain and INVERSE alternates, the tone shows only in
				// dismissButtonStyle. The DISTINCT alternates also show it in foregroundColor.
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL,
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_INVERSE-> KdsTheme.colors.quaternaryFill

				// Prominent inverse fills use elevatedBackground0dp. This branch also holds the
				// PROMINENT_FILL_DISTINCT_INVERSE set, the only styles that carry both DISTINCT
				// and INVERSE. For example, BRAND_PROMINENT_FILL_DISTINCT_INVERSE gets
				// elevatedBackground0dp here, brandMoreProminent text and BRAND_PROMINENT_MINIMAL
				// as its dismiss button.
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE -> KdsTheme.colors.elevatedBackground0dp

				// Subtle inverse fills use backgroundInverse with the R.integer.mostTransparent
				// alpha. The matching subtle inverse border uses moreTransparent, so changing one
				// resource does not change the other.
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_INVERSE -> KdsTheme.colors.backgroundInverse.copy(alpha = floatResource(R.integer.mostTransparent))

				// All 72 BORDER styles and all 24 MINIMAL styles have no fill. Together with the
				// 80 fill constants above, this covers the 176 constants exactly once.
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER,

				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER,

				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER,

				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_DISTINCT,

				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_DISTINCT,

				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_DISTINCT,

				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_INVERSE,

				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_INVERSE,

				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_INVERSE,

				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL,

				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_INVERSE,

				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_DISTINCT
			-> Color.Transparent

		}
	}// get:Composable

	/** The foreground color */
	val foregroundColor: Color
		/**
		 * Text and icon color for the message. This color and dismissButtonStyle are kept in step:
		 * every constant whose foreground is textColorPrimaryInverse gets an INVERSE_ dismiss
		 * button, and every other constant gets a non-inverse one. Moving a constant between the
		 * first two branches here means moving it between the matching inverse and non-inverse
		 * branches of dismissButtonStyle.
		 */
		@Composable get() {
			// KdsTheme.colors is read once and shared by every branch, instead of being looked up
			// in each arm.
			val colors = KdsTheme.colors
			// The 176 constants split three ways: 56 get textColorPrimary, 64 get
			// textColorPrimaryInverse, and 56 DISTINCT styles get their tone's MoreProminent color
			// (7 per tone). The last figure is MoreProminent, not the MostProminent used by
			// borders and fills.
			return when (this) {
				// These are the plain (non-DISTINCT, non-INVERSE) border, subtle fill, alternate
				// fill and minimal styles, plus PROMINENT_FILL_INVERSE. The plain PROMINENT_FILL
				// styles are not here; they sit in the next branch. INVERSE in a name therefore
				// does not decide the text color on its own.
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER,

				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER,

				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER,

				NON_INTERACTIVE_ACCENT_SUBTLE_FILL,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL,

				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL,

				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL,

				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_INVERSE -> colors.textColorPrimary

				// Inverse text goes to every INVERSE border, subtle fill, alternate fill and
				// minimal style, and to the plain and DISTINCT PROMINENT_FILL styles. These last
				// are drawn on the tone's MostProminent background. PROMINENT_FILL_DISTINCT is the
				// one DISTINCT style that does not take a tone color for its text.
				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_INVERSE,

				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_INVERSE,

				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_INVERSE,

				NON_INTERACTIVE_ACCENT_PROMINENT_FILL,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT,

				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_INVERSE,

				NON_INTERACTIVE_ACCENT_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_INVERSE,

				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_INVERSE -> colors.textColorPrimaryInverse

				// DISTINCT styles take the tone's MoreProminent text color. There are seven per
				// tone: alternate fill, alternate border, prominent minimal, prominent border,
				// prominent fill distinct inverse, subtle border and subtle fill. Each following
				// tone branch must list the same seven, or the `when` stops being exhaustive. For
				// example, ACCENT_SUBTLE_BORDER_DISTINCT gets an accentMoreSubtle border, a
				// Transparent background and accentMoreProminent text.
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL_DISTINCT
			-> colors.accentMoreProminent

				NON_INTERACTIVE_BRAND_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL_DISTINCT
			-> colors.brandMoreProminent

				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_DISTINCT
			-> colors.calloutMoreProminent

				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_DISTINCT
			-> colors.informativeMoreProminent

				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_DISTINCT
			-> colors.negativeMoreProminent

				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_DISTINCT
			-> colors.neutralMoreProminent

				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_DISTINCT
			-> colors.positiveMoreProminent

				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_DISTINCT
			-> colors.specialMoreProminent

		}
	}//get:Composable


	/** The [KdsButtonStyle] for the dismiss button */
	val dismissButtonStyle: KdsButtonStyle
		/**
		 * The body reads no theme value; the style depends on the constant alone. The annotation
		 * still means the getter can only be called from composable code.
		 */
		@Composable
		get() {
			// Each style maps to a MINIMAL button of the same tone. PROMINENT message styles get a
			// PROMINENT_MINIMAL button, and SUBTLE and ALTERNATE styles get a SUBTLE_MINIMAL one.
			// An INVERSE_ button is used exactly where foregroundColor is textColorPrimaryInverse.
			// The result is 48 tone prominent, 64 tone subtle, 32 inverse subtle and 32 inverse
			// prominent. For 80 constants (the plain alternates, plain PROMINENT_MINIMAL and every
			// INVERSE style without DISTINCT), this is the only one of the four properties that
			// depends on the tone.
			return when(this) {
				// Prominent border, prominent minimal and their DISTINCT twins share a non-inverse
				// prominent button with PROMINENT_FILL_INVERSE and
				// PROMINENT_FILL_DISTINCT_INVERSE. All of these have non-inverse foreground text,
				// either textColorPrimary or the tone color.
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER,
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL,
				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_DISTINCT -> KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER,
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_DISTINCT -> KdsButtonStyle.BRAND_PROMINENT_MINIMAL
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER,
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_DISTINCT -> KdsButtonStyle.CALLOUT_PROMINENT_MINIMAL
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_DISTINCT -> KdsButtonStyle.INFORMATIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_DISTINCT -> KdsButtonStyle.NEGATIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_DISTINCT -> KdsButtonStyle.NEUTRAL_PROMINENT_MINIMAL
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER,
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_DISTINCT -> KdsButtonStyle.POSITIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER,
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_DISTINCT -> KdsButtonStyle.SPECIAL_PROMINENT_MINIMAL
				// Subtle and alternate styles without INVERSE, both BORDER and FILL and with or
				// without DISTINCT, share one subtle button per tone, 8 constants each. The
				// DISTINCT flag, which changes the text color, does not change the button.
				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER,
				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER,
				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL,
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL,
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_DISTINCT -> KdsButtonStyle.ACCENT_SUBTLE_MINIMAL
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER,
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL_DISTINCT -> KdsButtonStyle.BRAND_SUBTLE_MINIMAL
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_DISTINCT -> KdsButtonStyle.CALLOUT_SUBTLE_MINIMAL
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_DISTINCT -> KdsButtonStyle.INFORMATIVE_SUBTLE_MINIMAL
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_DISTINCT -> KdsButtonStyle.NEGATIVE_SUBTLE_MINIMAL
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_DISTINCT -> KdsButtonStyle.NEUTRAL_SUBTLE_MINIMAL
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_DISTINCT -> KdsButtonStyle.POSITIVE_SUBTLE_MINIMAL
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_DISTINCT,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_DISTINCT,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_DISTINCT -> KdsButtonStyle.SPECIAL_SUBTLE_MINIMAL
				// INVERSE subtle and alternate styles, border and fill, get the INVERSE_ subtle
				// button of their tone. These are the four per tone whose foreground is
				// textColorPrimaryInverse and whose prominence is subtle or alternate.
				NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_ACCENT_SUBTLE_FILL_INVERSE -> KdsButtonStyle.INVERSE_ACCENT_SUBTLE_MINIMAL
				NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_BRAND_SUBTLE_FILL_INVERSE -> KdsButtonStyle.INVERSE_BRAND_SUBTLE_MINIMAL
				NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_INVERSE -> KdsButtonStyle.INVERSE_CALLOUT_SUBTLE_MINIMAL
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_INVERSE -> KdsButtonStyle.INVERSE_INFORMATIVE_SUBTLE_MINIMAL
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_INVERSE -> KdsButtonStyle.INVERSE_NEGATIVE_SUBTLE_MINIMAL
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_INVERSE -> KdsButtonStyle.INVERSE_NEUTRAL_SUBTLE_MINIMAL
				NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_INVERSE -> KdsButtonStyle.INVERSE_POSITIVE_SUBTLE_MINIMAL
				NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_INVERSE,
				NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_INVERSE -> KdsButtonStyle.INVERSE_SPECIAL_SUBTLE_MINIMAL
				// Prominent inverse border and minimal styles get the INVERSE_ prominent button.
				// PROMINENT_FILL_INVERSE is not here; its text is textColorPrimary, so it uses the
				// non-inverse button at the top of this `when`.
				NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_INVERSE -> KdsButtonStyle.INVERSE_ACCENT_PROMINENT_MINIMAL
				NON_INTERACTIVE_BRAND_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_INVERSE -> KdsButtonStyle.INVERSE_BRAND_PROMINENT_MINIMAL
				NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_INVERSE -> KdsButtonStyle.INVERSE_CALLOUT_PROMINENT_MINIMAL
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_INVERSE -> KdsButtonStyle.INVERSE_INFORMATIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_INVERSE -> KdsButtonStyle.INVERSE_NEGATIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_INVERSE -> KdsButtonStyle.INVERSE_NEUTRAL_PROMINENT_MINIMAL
				NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_INVERSE -> KdsButtonStyle.INVERSE_POSITIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_INVERSE,
				NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_INVERSE -> KdsButtonStyle.INVERSE_SPECIAL_PROMINENT_MINIMAL
				// Plain and DISTINCT prominent fills get the same INVERSE_ prominent button as the
				// inverse border and minimal styles above, split into separate branches. They have
				// textColorPrimaryInverse text on a MostProminent background. For example,
				// POSITIVE_PROMINENT_FILL and POSITIVE_PROMINENT_MINIMAL_INVERSE both return
				// INVERSE_POSITIVE_PROMINENT_MINIMAL.
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL,
				NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT -> KdsButtonStyle.INVERSE_ACCENT_PROMINENT_MINIMAL
				NON_INTERACTIVE_BRAND_PROMINENT_FILL,
				NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT -> KdsButtonStyle.INVERSE_BRAND_PROMINENT_MINIMAL
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL,
				NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT -> KdsButtonStyle.INVERSE_CALLOUT_PROMINENT_MINIMAL
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL,
				NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT -> KdsButtonStyle.INVERSE_INFORMATIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL,
				NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT -> KdsButtonStyle.INVERSE_NEGATIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL,
				NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT -> KdsButtonStyle.INVERSE_NEUTRAL_PROMINENT_MINIMAL
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL,
				NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT -> KdsButtonStyle.INVERSE_POSITIVE_PROMINENT_MINIMAL
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL,
				NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT -> KdsButtonStyle.INVERSE_SPECIAL_PROMINENT_MINIMAL
			}
		}
} // enum KdsMessageStyle
