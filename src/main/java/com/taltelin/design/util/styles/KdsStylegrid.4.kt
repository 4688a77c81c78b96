package com.taltelin.design.util.styles

/**
 * This is a style lookup keyed by palette, kind, variant, display state and presentation. The
 * nested enums are the lookup axes, and each has a fromInt that accepts any int.
 */
enum class KdsStylegrid {
    ;

    enum class Kind {
        PROMINENT, SUBTLE, ALTERNATE, DOMINANT;

        companion object {
            /**
             * Every int other than 0, 1 or 2 maps to DOMINANT, including negatives and values such
             * as 3 or 99, so this never throws. For 0 to 2 the value equals the constant's
             * ordinal. Reordering the constants without editing this when breaks
             * fromInt(k.ordinal) == k.
             */
            fun fromInt(value: Int): Kind = when (value) {
                0 -> PROMINENT
                1 -> SUBTLE
                2 -> ALTERNATE
                else -> DOMINANT
            }
        }
    }

    enum class Variant {
        FILL, BORDER, MINIMAL;

        companion object {
            /**
             * Only 0 and 1 are explicit; 2, -1, 42 and any other value give MINIMAL. The explicit
             * values match the ordinals of FILL and BORDER.
             */
            fun fromInt(value: Int): Variant = when (value) {
                0 -> FILL
                1 -> BORDER
                else -> MINIMAL
            }
        }
    }

    enum class DisplayState {
        DEFAULT, DISTINCT;

        companion object {
            /**
             * Only 0 gives DEFAULT. Any other int, for example 1, 2 or -5, gives DISTINCT, so a
             * caller cannot pass an invalid display state through this path.
             */
            fun fromInt(value: Int): DisplayState = when (value) {
                0 -> DEFAULT
                else -> DISTINCT
            }
        }
    }

    enum class Presentation {
        NORMAL, INVERSE;

        companion object {
            /**
             * Only 0 gives NORMAL; any other int gives INVERSE. Because every int maps somewhere,
             * the final else in getNonInteractiveStyle is not reached through this conversion.
             */
            fun fromInt(value: Int): Presentation = when (value) {
                0 -> NORMAL
                else -> INVERSE
            }
        }
    }

    companion object {

        // Returns null for combinations that have no non-interactive style.
        fun getNonInteractiveStyle(
            palette: Palette,
            kind: Kind,
            variant: Variant,
            displayState: DisplayState,
            presentation: Presentation
        ): KdsStylegrid? {
            // The lookup descends presentation, then display state, then kind, then variant, then
            // palette. Per palette there are seven non-null results in each of NORMAL/DEFAULT,
            // NORMAL/DISTINCT and INVERSE/DEFAULT. Those are the three PROMINENT variants plus
            // FILL and BORDER for SUBTLE and for ALTERNATE. INVERSE/DISTINCT has just one,
            // PROMINENT FILL.
            return if (presentation == Presentation.NORMAL) {
                // DisplayState has two values, so the else below is DISTINCT. DisplayState.fromInt
                // sends every nonzero int there.
                if (displayState == DisplayState.DEFAULT) {
                    when (kind) {
                        Kind.PROMINENT -> {
                            when (variant) {
                                Variant.FILL -> {
                                    // Any Palette value other than the seven listed falls into
                                    // else and gets the SPECIAL style. That includes a constant
                                    // added to Palette later. The else keeps this when exhaustive,
                                    // so such an addition compiles without complaint and silently
                                    // maps to SPECIAL in every block below.
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_FILL
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_FILL
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_FILL
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_FILL
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_FILL
                                    }
                                }

                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_BORDER
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_BORDER
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER
                                    }
                                }

                                else -> {
                                    // This else means MINIMAL, since FILL and BORDER are matched
                                    // above. PROMINENT is the only kind with a MINIMAL style in
                                    // the DEFAULT and DISTINCT blocks under NORMAL, and in the
                                    // DEFAULT block under INVERSE.
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL
                                    }
                                }
                            }
                        }

                        Kind.SUBTLE -> {
                            // SUBTLE has FILL and BORDER styles only, so MINIMAL returns null for
                            // every palette here. The same holds for ALTERNATE and DOMINANT, and
                            // it is repeated in each presentation and display-state block.
                            when (variant) {
                                Variant.FILL -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_SUBTLE_FILL
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_SUBTLE_FILL
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_SUBTLE_FILL
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_SUBTLE_FILL
                                        else -> NON_INTERACTIVE_SPECIAL_SUBTLE_FILL
                                    }
                                }

                                // Under NORMAL and DEFAULT, BORDER is the last variant that
                                // resolves for SUBTLE. The else after it is MINIMAL and returns
                                // null.
                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_SUBTLE_BORDER
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_SUBTLE_BORDER
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER
                                        else -> NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER
                                    }
                                }

                                else -> null
                            }
                        }

                        else -> {
                            // This else covers both ALTERNATE and DOMINANT, so DOMINANT has no
                            // style of its own and shares the ALTERNATE constants. For example,
                            // Kind.fromInt(3) is DOMINANT, and with FILL, BRAND, DEFAULT and
                            // NORMAL it returns NON_INTERACTIVE_BRAND_ALTERNATE_FILL. Splitting
                            // DOMINANT out means adding a branch before this else in all four
                            // presentation and display-state blocks.
                            when (variant) {
                                Variant.FILL -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_ALTERNATE_FILL
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_ALTERNATE_FILL
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL
                                        else -> NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL
                                    }
                                }

                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_ALTERNATE_BORDER
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER
                                        else -> NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER
                                    }
                                }

                                else -> null
                            }
                        }
                    }
                } else {
                    // The DISTINCT block under NORMAL repeats the DEFAULT block's shape with the
                    // _DISTINCT suffix. It has the same null cases: SUBTLE, ALTERNATE and DOMINANT
                    // return null for MINIMAL. A new style added to one block has to be mirrored
                    // here to keep the two in step.
                    when (kind) {
                        Kind.PROMINENT -> {
                            when (variant) {
                                Variant.FILL -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT
                                    }
                                }

                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_DISTINCT
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_BORDER_DISTINCT
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_DISTINCT
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_DISTINCT
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_DISTINCT
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_DISTINCT
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_DISTINCT
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_DISTINCT
                                    }
                                }

                                else -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_DISTINCT
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_DISTINCT
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_DISTINCT
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_DISTINCT
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_DISTINCT
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_DISTINCT
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_DISTINCT
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_DISTINCT
                                    }
                                }
                            }
                        }

                        Kind.SUBTLE -> {
                            when (variant) {
                                Variant.FILL -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_SUBTLE_FILL_DISTINCT
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_SUBTLE_FILL_DISTINCT
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_DISTINCT
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_DISTINCT
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_DISTINCT
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_DISTINCT
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_DISTINCT
                                        else -> NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_DISTINCT
                                    }
                                }

                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_DISTINCT
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_SUBTLE_BORDER_DISTINCT
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_DISTINCT
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_DISTINCT
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_DISTINCT
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_DISTINCT
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_DISTINCT
                                        else -> NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_DISTINCT
                                    }
                                }

                                else -> null
                            }
                        }

                        else -> {
                            // As in the DEFAULT block, ALTERNATE and DOMINANT both land here and
                            // share the _ALTERNATE_*_DISTINCT constants.
                            when (variant) {
                                Variant.FILL -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_DISTINCT
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_ALTERNATE_FILL_DISTINCT
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_DISTINCT
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_DISTINCT
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_DISTINCT
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_DISTINCT
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_DISTINCT
                                        else -> NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_DISTINCT
                                    }
                                }

                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_DISTINCT
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_DISTINCT
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_DISTINCT
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_DISTINCT
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_DISTINCT
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_DISTINCT
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_DISTINCT
                                        else -> NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_DISTINCT
                                    }
                                }

                                else -> null
                            }
                        }
                    }
                }
            } else if (presentation == Presentation.INVERSE) {
                // The DEFAULT block under INVERSE repeats the NORMAL DEFAULT shape with the
                // _INVERSE suffix and the same null cases for MINIMAL. Only the DISTINCT block
                // that follows breaks this pattern.
                if (displayState == DisplayState.DEFAULT) {
                    when (kind) {
                        Kind.PROMINENT -> {
                            when (variant) {

                                Variant.FILL -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_FILL_INVERSE
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_FILL_INVERSE
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_INVERSE
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_INVERSE
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_INVERSE
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_INVERSE
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_INVERSE
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_INVERSE
                                    }
                                }

                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_INVERSE
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_BORDER_INVERSE
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_INVERSE
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_INVERSE
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_INVERSE
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_INVERSE
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_INVERSE
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_INVERSE
                                    }
                                }

                                else -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_INVERSE
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_INVERSE
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_INVERSE
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_INVERSE
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_INVERSE
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_INVERSE
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_INVERSE
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_INVERSE
                                    }
                                }
                            }
                        }

                        Kind.SUBTLE -> {
                            when (variant) {
                                Variant.FILL -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_SUBTLE_FILL_INVERSE
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_SUBTLE_FILL_INVERSE
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_INVERSE
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_INVERSE
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_INVERSE
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_INVERSE
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_INVERSE
                                        else -> NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_INVERSE
                                    }
                                }

                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_INVERSE
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_SUBTLE_BORDER_INVERSE
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_INVERSE
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_INVERSE
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_INVERSE
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_INVERSE
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_INVERSE
                                        else -> NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_INVERSE
                                    }
                                }

                                else -> null
                            }
                        }

                        else -> {
                            // ALTERNATE and DOMINANT both land here and share the
                            // _ALTERNATE_*_INVERSE constants.
                            when (variant) {
                                Variant.FILL -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_INVERSE
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_ALTERNATE_FILL_INVERSE
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_INVERSE
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_INVERSE
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_INVERSE
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_INVERSE
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_INVERSE
                                        else -> NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_INVERSE
                                    }
                                }

                                Variant.BORDER -> {
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_INVERSE
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_INVERSE
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_INVERSE
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_INVERSE
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_INVERSE
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_INVERSE
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_INVERSE
                                        else -> NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_INVERSE
                                    }
                                }

                                else -> null
                            }
                        }
                    }
                } else {
                    // Under INVERSE with DISTINCT, only PROMINENT with FILL resolves to a style.
                    // PROMINENT with BORDER or MINIMAL returns null, and so does every other kind.
                    // For example, PROMINENT, BORDER, DISTINCT, INVERSE gives null, while the same
                    // inputs under NORMAL give
                    // NON_INTERACTIVE_<palette>_PROMINENT_BORDER_DISTINCT.
                    when (kind) {
                        Kind.PROMINENT -> {
                            // BORDER and MINIMAL share the else below and both return null in this
                            // block.
                            when (variant) {
                                Variant.FILL -> {
                                    // Palettes outside the seven listed map to
                                    // NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE, the
                                    // same fallback rule as the other blocks.
                                    when (palette) {
                                        Palette.ACCENT -> NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE
                                        Palette.BRAND -> NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT_INVERSE
                                        Palette.CALLOUT -> NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT_INVERSE
                                        Palette.INFORMATIVE -> NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT_INVERSE
                                        Palette.NEGATIVE -> NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT_INVERSE
                                        Palette.NEUTRAL -> NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT_INVERSE
                                        Palette.POSITIVE -> NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT_INVERSE
                                        else -> NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE
                                    }
                                }

                                else -> null
                            }
                        }

                        else -> null
                    }
                }
            } else {
                null
            }
        }
    }
}
