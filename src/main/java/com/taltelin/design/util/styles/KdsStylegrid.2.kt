/*
 * Defines an enum of style values, each carrying border, background and foreground colour resource
 * ids plus mutable style settings, and nested Kind, Variant, DisplayState and Presentation enums
 * whose fromInt companions turn integer codes into constants.
 */
package com.taltelin.design.util.styles

import androidx.annotation.ColorRes

enum class KdsStylegrid(
	@ColorRes val borderColorId: Int,
	@ColorRes val backgroundColorId: Int,
	@ColorRes val foregroundColorId: Int,
	var interactable: Boolean,
	var presentation: Presentation,
	var palette: Palette,
	var kind: Kind,
	var variant: Variant,
	var displayState: DisplayState?
) {
	;

	enum class Kind {
		PROMINENT,
		SUBTLE,
		ALTERNATE,
		DOMINANT;

		companion object {
			/**
			 * Codes 0, 1 and 2 map to PROMINENT, SUBTLE and ALTERNATE; every other value, such as
			 * -1 or 7, falls through to DOMINANT.
			 */
			fun fromInt(value: Int): Kind {
				return if (value == 0) {
					PROMINENT
				} else if (value == 1) {
					SUBTLE
				} else if (value == 2) {
					ALTERNATE
				} else {
					DOMINANT
				}
			}
		}
	}

	enum class Variant {
		FILL,
		BORDER,
		MINIMAL;

		companion object {
			/**
			 * Any code other than 0 or 1 yields MINIMAL.
			 */
			fun fromInt(value: Int): Variant {
				return if (value == 0) {
					FILL
				} else if (value == 1) {
					BORDER
				} else {
					MINIMAL
				}
			}
		}
	}

	enum class DisplayState {
		DEFAULT,
		DISTINCT;

		companion object {
			/**
			 * Only 0 yields DEFAULT; any other value gives DISTINCT.
			 */
			fun fromInt(value: Int): DisplayState {
				return if (value == 0) {
					DEFAULT
				} else {
					DISTINCT
				}
			}
		}
	}

	enum class Presentation {
		NORMAL,
		INVERSE;

		companion object {
			fun fromInt(value: Int): Presentation =
				if (value == 0) {
					NORMAL
				} else {
					INVERSE
				}
		}
	}

	companion object {
	}
}
