package com.taltelin.design.util.styles

/**
 * The style grid specification used to resolve the correct color tokens, including the
 * `palette`, `alternate`, `display`, and inverse styles.
 */
public data class KdsStylegrid(

  /** Get the base style palette color of this grid. */
  public val palette: Palette,

  /** Get the visual prominence level. */
  public val kind: Kind,

  /** Get the visual style of this grid. */
  public val variant: Variant,

  /** Get whether the grid should have an alternate subtle hue. */
  public val isAlternate: Boolean,

  /** Get whether the color is used to communicate differences in multiple display states. */
  public val displayState: DisplayState,

  /** Get whether the grid should switch to an inverse presentation intended to display over
    * a different background. */
  public val presentation: Presentation

) {

  /**
   * An empty companion still lets extension functions and properties be declared on KdsStylegrid
   * itself.
   */
  public companion object

  /**
   * Specifies base style palette color of this grid.
   */
  public enum class Palette {
    /** Accent palette color. */
    ACCENT,

    /** Brand palette color. */
    BRAND,

    /** Base callout palette color. */
    CALLOUT,

    /** Base informative palette color. */
    INFORMATIVE,

    /** Base negative palette color. */
    NEGATIVE,

    /** Neutral palette color */
    NEUTRAL,

    /** Positive palette color */
    POSITIVE,

    /** Special palette color */
    SPECIAL;

    public companion object {
      /**
       * Any value outside 0..6, negatives included, yields SPECIAL rather than throwing, so a bad
       * code silently becomes SPECIAL. The codes follow declaration order but are mapped
       * explicitly, so reordering the constants does not change them.
       */
      public fun fromInt(value: Int): Palette = when (value) {
        0 -> ACCENT
        1 -> BRAND
        2 -> CALLOUT
        3 -> INFORMATIVE
        4 -> NEGATIVE
        5 -> NEUTRAL
        6 -> POSITIVE
        else -> SPECIAL
      }
    }
  }

  /**
   * Specifies the visual presentation prominence of this grid.
   */
  public enum class Kind {
    /** The color communicates information and draws greater attention. */
    PROMINENT,

    /** The color communicates information that requires less attention. */
    SUBTLE,

    /** The color is an alternate subtle color version and used for more specific differentiation
      * than default Subtle color. */
    ALTERNATE,

    /** The color communicates information that is more prominent than Prominent, but does not apply
      * to everything else displayed on the screen. */
    DOMINANT;

    public companion object {
      /**
       * Any value outside 0..2, negatives included, falls back to DOMINANT instead of failing.
       */
      public fun fromInt(value: Int): Kind = when (value) {
        0 -> PROMINENT
        1 -> SUBTLE
        2 -> ALTERNATE
        else -> DOMINANT
      }
    }
  }

  /**
   * Specifies the visual presentation style of this grid.
   */
  public enum class Variant {
    /** A solid color fill with the corresponding highlighted color for the outline. */
    FILL,

    /** A solid border outline around the corresponding high-contrast fill color. */
    BORDER,

    /** A transparent fill with a low-contrast outline color. */
    MINIMAL;

    public companion object {
      /**
       * Any value other than 0 or 1, negatives included, falls back to MINIMAL instead of failing.
       */
      public fun fromInt(value: Int): Variant = when (value) {
        0 -> FILL
        1 -> BORDER
        else -> MINIMAL
      }
    }
  }

  /**
   * Specifies whether the color is used to communicate differences in multiple display states.
   */
  public enum class DisplayState {
    /** The color does not communicate differences in multiple display states. */
    DEFAULT,

    /** The color communicates differences in multiple display states. */
    DISTINCT;

    public companion object {
      /**
       * Only 0 maps to DEFAULT; every other value, negatives included, counts as DISTINCT.
       */
      public fun fromInt(value: Int): DisplayState = if (value == 0) {
        DEFAULT
      } else {
        DISTINCT
      }
    }
  }

  /**
   * Specifies whether to use inverse grid color switch, intended to display over a different
   * background.
   */
  public enum class Presentation {
    /** The style does not switch to an inverse presentation. */
    NORMAL,

    /** The style switches to an inverse presentation intended to display over a different
      * background. */
    INVERSE;

    public companion object {
      /**
       * Only 0 maps to NORMAL; every other value, negatives included, counts as INVERSE.
       */
      public fun fromInt(value: Int): Presentation = if (value == 0) {
        NORMAL
      } else {
        INVERSE
      }
    }
  }
}
