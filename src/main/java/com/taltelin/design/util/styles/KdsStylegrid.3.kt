package com.taltelin.design.util.styles

// This file shows part 3 of 5 of the enum class KdsStylegrid. It holds the nested enums Kind,
// Variant, DisplayState and Presentation, each with a fromInt lookup, and the companion's
// selection of an interactive style from a palette, kind, variant and presentation.
// Members used here, declared in other parts:
// enum class Palette
// ACCENT_ALTERNATE_BORDER
// ACCENT_ALTERNATE_BORDER_INVERSE
// ACCENT_ALTERNATE_FILL
// ACCENT_ALTERNATE_FILL_INVERSE
// ACCENT_ALTERNATE_MINIMAL
// ACCENT_ALTERNATE_MINIMAL_INVERSE
// ACCENT_DOMINANT_BORDER
// ACCENT_DOMINANT_BORDER_INVERSE
// ACCENT_DOMINANT_FILL
// ACCENT_DOMINANT_FILL_INVERSE
// ACCENT_DOMINANT_MINIMAL
// ACCENT_DOMINANT_MINIMAL_INVERSE
// ACCENT_PROMINENT_BORDER
// ACCENT_PROMINENT_BORDER_INVERSE
// ACCENT_PROMINENT_FILL
// ACCENT_PROMINENT_FILL_INVERSE
// and 177 more, not listed
enum class KdsStylegrid {
    ;

    /**
     * fromInt maps codes to these entries in the order they are declared. Reordering or inserting
     * entries here without updating fromInt changes what existing codes mean.
     */
    enum class Kind {
        PROMINENT,
        SUBTLE,
        ALTERNATE,
        DOMINANT;

        companion object {
            /**
             * Codes 0..3 follow the declaration order, so fromInt(k.ordinal) returns k for every
             * entry. Any value outside 0..2, including negatives and large numbers, gives DOMINANT
             * instead of throwing, so a bad code is silently read as DOMINANT.
             */
            fun fromInt(value: Int) = when (value) {
                0 -> PROMINENT
                1 -> SUBTLE
                2 -> ALTERNATE
                else -> DOMINANT
            }
        }
    }

    /**
     * fromInt relies on this declaration order: FILL is 0, BORDER is 1 and MINIMAL is 2.
     */
    enum class Variant {
        FILL,
        BORDER,
        MINIMAL;

        companion object {
            /**
             * 0 gives FILL and 1 gives BORDER. Every other value, including negatives, gives
             * MINIMAL, so an out-of-range code never throws.
             */
            fun fromInt(value: Int) = when (value) {
                0 -> FILL
                1 -> BORDER
                else -> MINIMAL
            }
        }
    }

    /**
     * DisplayState is not an input to getInteractiveStyle, so it has no effect on which entry that
     * method returns.
     */
    enum class DisplayState {
        DEFAULT,
        DISTINCT;

        companion object {
            /**
             * Only 0 gives DEFAULT; every other value, negative ones included, gives DISTINCT.
             */
            fun fromInt(value: Int) = when (value) {
                0 -> DEFAULT
                else -> DISTINCT
            }
        }
    }

    /**
     * NORMAL selects the unsuffixed entries in getInteractiveStyle and INVERSE selects the
     * _INVERSE ones.
     */
    enum class Presentation {
        NORMAL,
        INVERSE;

        companion object {
            /**
             * Only 0 gives NORMAL. Any other value gives INVERSE, so an unexpected code switches
             * to the inverse entries rather than failing.
             */
            fun fromInt(value: Int) = when (value) {
                0 -> NORMAL
                else -> INVERSE
            }
        }
    }

    companion object {
        /**
         * Returns the entry named PALETTE_KIND_VARIANT, with an _INVERSE suffix when presentation
         * is INVERSE. It nests the choices as presentation, then kind, then variant, then palette.
         * For example, BRAND, SUBTLE, BORDER and INVERSE give BRAND_SUBTLE_BORDER_INVERSE, while
         * NEUTRAL, DOMINANT, FILL and NORMAL give NEUTRAL_DOMINANT_FILL. Every branch names an
         * entry, so this never yields null even though the return type is nullable. The tree
         * covers 2 × 4 × 3 × 8 = 192 combinations.
         */
        fun getInteractiveStyle(
            palette: Palette,
            kind: Kind,
            variant: Variant,
            presentation: Presentation
        ) : KdsStylegrid? {
            // Presentation is tested first, and each half repeats the full kind, variant and
            // palette tree. NORMAL entries carry no suffix. else covers INVERSE and any
            // Presentation value added later.
            return when (presentation) {
                // Kinds are tested in the order PROMINENT, SUBTLE, DOMINANT, and ALTERNATE is left
                // to else, which differs from the declaration order. A Kind added later would
                // therefore be treated as ALTERNATE here without a compiler warning.
                Presentation.NORMAL -> when (kind) {
                    // FILL and BORDER are named and MINIMAL is reached through else, so any
                    // Variant added later would get the MINIMAL entry.
                    Kind.PROMINENT -> when (variant) {
                        // Seven palettes are named and any other palette falls to else, which
                        // returns SPECIAL. Because of that else, the compiler gives no
                        // exhaustiveness warning, so a Palette value added later quietly gets the
                        // SPECIAL entry. All 24 palette blocks share this pattern and have to be
                        // edited together.
                        Variant.FILL -> when (palette) {
                            Palette.ACCENT -> ACCENT_PROMINENT_FILL
                            Palette.BRAND -> BRAND_PROMINENT_FILL
                            Palette.CALLOUT -> CALLOUT_PROMINENT_FILL
                            Palette.INFORMATIVE -> INFORMATIVE_PROMINENT_FILL
                            Palette.NEGATIVE -> NEGATIVE_PROMINENT_FILL
                            Palette.NEUTRAL -> NEUTRAL_PROMINENT_FILL
                            Palette.POSITIVE -> POSITIVE_PROMINENT_FILL
                            else -> SPECIAL_PROMINENT_FILL
                        }
                        // BORDER must stay a named branch. Only MINIMAL is meant to reach the else
                        // below, and it returns the MINIMAL entries for these seven palettes plus
                        // SPECIAL.
                        Variant.BORDER -> when (palette) {
                            Palette.ACCENT -> ACCENT_PROMINENT_BORDER
                            Palette.BRAND -> BRAND_PROMINENT_BORDER
                            Palette.CALLOUT -> CALLOUT_PROMINENT_BORDER
                            Palette.INFORMATIVE -> INFORMATIVE_PROMINENT_BORDER
                            Palette.NEGATIVE -> NEGATIVE_PROMINENT_BORDER
                            Palette.NEUTRAL -> NEUTRAL_PROMINENT_BORDER
                            Palette.POSITIVE -> POSITIVE_PROMINENT_BORDER
                            else -> SPECIAL_PROMINENT_BORDER
                        }
                        else -> when (palette) {
                            Palette.ACCENT -> ACCENT_PROMINENT_MINIMAL
                            Palette.BRAND -> BRAND_PROMINENT_MINIMAL
                            Palette.CALLOUT -> CALLOUT_PROMINENT_MINIMAL
                            Palette.INFORMATIVE -> INFORMATIVE_PROMINENT_MINIMAL
                            Palette.NEGATIVE -> NEGATIVE_PROMINENT_MINIMAL
                            Palette.NEUTRAL -> NEUTRAL_PROMINENT_MINIMAL
                            Palette.POSITIVE -> POSITIVE_PROMINENT_MINIMAL
                            else -> SPECIAL_PROMINENT_MINIMAL
                        }
                    }
                    Kind.SUBTLE -> when (variant) {
                        Variant.FILL -> when (palette) {
                            Palette.ACCENT -> ACCENT_SUBTLE_FILL
                            Palette.BRAND -> BRAND_SUBTLE_FILL
                            Palette.CALLOUT -> CALLOUT_SUBTLE_FILL
                            Palette.INFORMATIVE -> INFORMATIVE_SUBTLE_FILL
                            Palette.NEGATIVE -> NEGATIVE_SUBTLE_FILL
                            Palette.NEUTRAL -> NEUTRAL_SUBTLE_FILL
                            Palette.POSITIVE -> POSITIVE_SUBTLE_FILL
                            else -> SPECIAL_SUBTLE_FILL
                        }
                        Variant.BORDER -> when (palette) {
                            Palette.ACCENT -> ACCENT_SUBTLE_BORDER
                            Palette.BRAND -> BRAND_SUBTLE_BORDER
                            Palette.CALLOUT -> CALLOUT_SUBTLE_BORDER
                            Palette.INFORMATIVE -> INFORMATIVE_SUBTLE_BORDER
                            Palette.NEGATIVE -> NEGATIVE_SUBTLE_BORDER
                            Palette.NEUTRAL -> NEUTRAL_SUBTLE_BORDER
                            Palette.POSITIVE -> POSITIVE_SUBTLE_BORDER
                            else -> SPECIAL_SUBTLE_BORDER
                        }
                        else -> when (palette) {
                            Palette.ACCENT -> ACCENT_SUBTLE_MINIMAL
                            Palette.BRAND -> BRAND_SUBTLE_MINIMAL
                            Palette.CALLOUT -> CALLOUT_SUBTLE_MINIMAL
                            Palette.INFORMATIVE -> INFORMATIVE_SUBTLE_MINIMAL
                            Palette.NEGATIVE -> NEGATIVE_SUBTLE_MINIMAL
                            Palette.NEUTRAL -> NEUTRAL_SUBTLE_MINIMAL
                            Palette.POSITIVE -> POSITIVE_SUBTLE_MINIMAL
                            else -> SPECIAL_SUBTLE_MINIMAL
                        }
                    }
                    // DOMINANT is tested before the else that handles ALTERNATE. Swapping which
                    // kind is named and which falls to else would change the result for any Kind
                    // value not named.
                    Kind.DOMINANT -> when (variant) {
                        Variant.FILL -> when (palette) {
                            Palette.ACCENT -> ACCENT_DOMINANT_FILL
                            Palette.BRAND -> BRAND_DOMINANT_FILL
                            Palette.CALLOUT -> CALLOUT_DOMINANT_FILL
                            Palette.INFORMATIVE -> INFORMATIVE_DOMINANT_FILL
                            Palette.NEGATIVE -> NEGATIVE_DOMINANT_FILL
                            Palette.NEUTRAL -> NEUTRAL_DOMINANT_FILL
                            Palette.POSITIVE -> POSITIVE_DOMINANT_FILL
                            else -> SPECIAL_DOMINANT_FILL
                        }
                        Variant.BORDER -> when (palette) {
                            Palette.ACCENT -> ACCENT_DOMINANT_BORDER
                            Palette.BRAND -> BRAND_DOMINANT_BORDER
                            Palette.CALLOUT -> CALLOUT_DOMINANT_BORDER
                            Palette.INFORMATIVE -> INFORMATIVE_DOMINANT_BORDER
                            Palette.NEGATIVE -> NEGATIVE_DOMINANT_BORDER
                            Palette.NEUTRAL -> NEUTRAL_DOMINANT_BORDER
                            Palette.POSITIVE -> POSITIVE_DOMINANT_BORDER
                            else -> SPECIAL_DOMINANT_BORDER
                        }
                        else -> when (palette) {
                            Palette.ACCENT -> ACCENT_DOMINANT_MINIMAL
                            Palette.BRAND -> BRAND_DOMINANT_MINIMAL
                            Palette.CALLOUT -> CALLOUT_DOMINANT_MINIMAL
                            Palette.INFORMATIVE -> INFORMATIVE_DOMINANT_MINIMAL
                            Palette.NEGATIVE -> NEGATIVE_DOMINANT_MINIMAL
                            Palette.NEUTRAL -> NEUTRAL_DOMINANT_MINIMAL
                            Palette.POSITIVE -> POSITIVE_DOMINANT_MINIMAL
                            else -> SPECIAL_DOMINANT_MINIMAL
                        }
                    }
                    else -> when (variant) {
                        // ALTERNATE is handled here, reached only through the kind else. Its
                        // variant and palette fallbacks work the same way as in the other kinds.
                        Variant.FILL -> when (palette) {
                            Palette.ACCENT -> ACCENT_ALTERNATE_FILL
                            Palette.BRAND -> BRAND_ALTERNATE_FILL
                            Palette.CALLOUT -> CALLOUT_ALTERNATE_FILL
                            Palette.INFORMATIVE -> INFORMATIVE_ALTERNATE_FILL
                            Palette.NEGATIVE -> NEGATIVE_ALTERNATE_FILL
                            Palette.NEUTRAL -> NEUTRAL_ALTERNATE_FILL
                            Palette.POSITIVE -> POSITIVE_ALTERNATE_FILL
                            else -> SPECIAL_ALTERNATE_FILL
                        }
                        Variant.BORDER -> when (palette) {
                            Palette.ACCENT -> ACCENT_ALTERNATE_BORDER
                            Palette.BRAND -> BRAND_ALTERNATE_BORDER
                            Palette.CALLOUT -> CALLOUT_ALTERNATE_BORDER
                            Palette.INFORMATIVE -> INFORMATIVE_ALTERNATE_BORDER
                            Palette.NEGATIVE -> NEGATIVE_ALTERNATE_BORDER
                            Palette.NEUTRAL -> NEUTRAL_ALTERNATE_BORDER
                            Palette.POSITIVE -> POSITIVE_ALTERNATE_BORDER
                            else -> SPECIAL_ALTERNATE_BORDER
                        }
                        else -> when (palette) {
                            Palette.ACCENT -> ACCENT_ALTERNATE_MINIMAL
                            Palette.BRAND -> BRAND_ALTERNATE_MINIMAL
                            Palette.CALLOUT -> CALLOUT_ALTERNATE_MINIMAL
                            Palette.INFORMATIVE -> INFORMATIVE_ALTERNATE_MINIMAL
                            Palette.NEGATIVE -> NEGATIVE_ALTERNATE_MINIMAL
                            Palette.NEUTRAL -> NEUTRAL_ALTERNATE_MINIMAL
                            Palette.POSITIVE -> POSITIVE_ALTERNATE_MINIMAL
                            else -> SPECIAL_ALTERNATE_MINIMAL
                        }
                    }
                }
                else -> when (kind) {
                    // This tree mirrors the NORMAL tree above branch for branch, adding _INVERSE
                    // to each name. A change to one tree needs the matching change in the other,
                    // or the two presentations will disagree for the same palette, kind and
                    // variant.
                    Kind.PROMINENT -> when (variant) {
                        Variant.FILL -> when (palette) {
                            Palette.ACCENT -> ACCENT_PROMINENT_FILL_INVERSE
                            Palette.BRAND -> BRAND_PROMINENT_FILL_INVERSE
                            Palette.CALLOUT -> CALLOUT_PROMINENT_FILL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_PROMINENT_FILL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_PROMINENT_FILL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_PROMINENT_FILL_INVERSE
                            Palette.POSITIVE -> POSITIVE_PROMINENT_FILL_INVERSE
                            else -> SPECIAL_PROMINENT_FILL_INVERSE
                        }
                        Variant.BORDER -> when (palette) {
                            Palette.ACCENT -> ACCENT_PROMINENT_BORDER_INVERSE
                            Palette.BRAND -> BRAND_PROMINENT_BORDER_INVERSE
                            Palette.CALLOUT -> CALLOUT_PROMINENT_BORDER_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_PROMINENT_BORDER_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_PROMINENT_BORDER_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_PROMINENT_BORDER_INVERSE
                            Palette.POSITIVE -> POSITIVE_PROMINENT_BORDER_INVERSE
                            else -> SPECIAL_PROMINENT_BORDER_INVERSE
                        }
                        else -> when (palette) {
                            Palette.ACCENT -> ACCENT_PROMINENT_MINIMAL_INVERSE
                            Palette.BRAND -> BRAND_PROMINENT_MINIMAL_INVERSE
                            Palette.CALLOUT -> CALLOUT_PROMINENT_MINIMAL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_PROMINENT_MINIMAL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_PROMINENT_MINIMAL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_PROMINENT_MINIMAL_INVERSE
                            Palette.POSITIVE -> POSITIVE_PROMINENT_MINIMAL_INVERSE
                            else -> SPECIAL_PROMINENT_MINIMAL_INVERSE
                        }
                    }
                    Kind.SUBTLE -> when (variant) {
                        Variant.FILL -> when (palette) {
                            Palette.ACCENT -> ACCENT_SUBTLE_FILL_INVERSE
                            Palette.BRAND -> BRAND_SUBTLE_FILL_INVERSE
                            Palette.CALLOUT -> CALLOUT_SUBTLE_FILL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_SUBTLE_FILL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_SUBTLE_FILL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_SUBTLE_FILL_INVERSE
                            Palette.POSITIVE -> POSITIVE_SUBTLE_FILL_INVERSE
                            else -> SPECIAL_SUBTLE_FILL_INVERSE
                        }
                        Variant.BORDER -> when (palette) {
                            Palette.ACCENT -> ACCENT_SUBTLE_BORDER_INVERSE
                            Palette.BRAND -> BRAND_SUBTLE_BORDER_INVERSE
                            Palette.CALLOUT -> CALLOUT_SUBTLE_BORDER_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_SUBTLE_BORDER_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_SUBTLE_BORDER_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_SUBTLE_BORDER_INVERSE
                            Palette.POSITIVE -> POSITIVE_SUBTLE_BORDER_INVERSE
                            else -> SPECIAL_SUBTLE_BORDER_INVERSE
                        }
                        else -> when (palette) {
                            Palette.ACCENT -> ACCENT_SUBTLE_MINIMAL_INVERSE
                            Palette.BRAND -> BRAND_SUBTLE_MINIMAL_INVERSE
                            Palette.CALLOUT -> CALLOUT_SUBTLE_MINIMAL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_SUBTLE_MINIMAL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_SUBTLE_MINIMAL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_SUBTLE_MINIMAL_INVERSE
                            Palette.POSITIVE -> POSITIVE_SUBTLE_MINIMAL_INVERSE
                            else -> SPECIAL_SUBTLE_MINIMAL_INVERSE
                        }
                    }
                    Kind.DOMINANT -> when (variant) {
                        Variant.FILL -> when (palette) {
                            Palette.ACCENT -> ACCENT_DOMINANT_FILL_INVERSE
                            Palette.BRAND -> BRAND_DOMINANT_FILL_INVERSE
                            Palette.CALLOUT -> CALLOUT_DOMINANT_FILL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_DOMINANT_FILL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_DOMINANT_FILL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_DOMINANT_FILL_INVERSE
                            Palette.POSITIVE -> POSITIVE_DOMINANT_FILL_INVERSE
                            else -> SPECIAL_DOMINANT_FILL_INVERSE
                        }
                        Variant.BORDER -> when (palette) {
                            Palette.ACCENT -> ACCENT_DOMINANT_BORDER_INVERSE
                            Palette.BRAND -> BRAND_DOMINANT_BORDER_INVERSE
                            Palette.CALLOUT -> CALLOUT_DOMINANT_BORDER_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_DOMINANT_BORDER_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_DOMINANT_BORDER_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_DOMINANT_BORDER_INVERSE
                            Palette.POSITIVE -> POSITIVE_DOMINANT_BORDER_INVERSE
                            else -> SPECIAL_DOMINANT_BORDER_INVERSE
                        }
                        else -> when (palette) {
                            Palette.ACCENT -> ACCENT_DOMINANT_MINIMAL_INVERSE
                            Palette.BRAND -> BRAND_DOMINANT_MINIMAL_INVERSE
                            Palette.CALLOUT -> CALLOUT_DOMINANT_MINIMAL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_DOMINANT_MINIMAL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_DOMINANT_MINIMAL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_DOMINANT_MINIMAL_INVERSE
                            Palette.POSITIVE -> POSITIVE_DOMINANT_MINIMAL_INVERSE
                            else -> SPECIAL_DOMINANT_MINIMAL_INVERSE
                        }
                    }
                    else -> when (variant) {
                        Variant.FILL -> when (palette) {
                            Palette.ACCENT -> ACCENT_ALTERNATE_FILL_INVERSE
                            Palette.BRAND -> BRAND_ALTERNATE_FILL_INVERSE
                            Palette.CALLOUT -> CALLOUT_ALTERNATE_FILL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_ALTERNATE_FILL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_ALTERNATE_FILL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_ALTERNATE_FILL_INVERSE
                            Palette.POSITIVE -> POSITIVE_ALTERNATE_FILL_INVERSE
                            else -> SPECIAL_ALTERNATE_FILL_INVERSE
                        }
                        Variant.BORDER -> when (palette) {
                            Palette.ACCENT -> ACCENT_ALTERNATE_BORDER_INVERSE
                            Palette.BRAND -> BRAND_ALTERNATE_BORDER_INVERSE
                            Palette.CALLOUT -> CALLOUT_ALTERNATE_BORDER_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_ALTERNATE_BORDER_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_ALTERNATE_BORDER_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_ALTERNATE_BORDER_INVERSE
                            Palette.POSITIVE -> POSITIVE_ALTERNATE_BORDER_INVERSE
                            else -> SPECIAL_ALTERNATE_BORDER_INVERSE
                        }
                        else -> when (palette) {
                            Palette.ACCENT -> ACCENT_ALTERNATE_MINIMAL_INVERSE
                            Palette.BRAND -> BRAND_ALTERNATE_MINIMAL_INVERSE
                            Palette.CALLOUT -> CALLOUT_ALTERNATE_MINIMAL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_ALTERNATE_MINIMAL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_ALTERNATE_MINIMAL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_ALTERNATE_MINIMAL_INVERSE
                            Palette.POSITIVE -> POSITIVE_ALTERNATE_MINIMAL_INVERSE
                            else -> SPECIAL_ALTERNATE_MINIMAL_INVERSE
                        }
                    }
                }
            }
        }
    }
}
