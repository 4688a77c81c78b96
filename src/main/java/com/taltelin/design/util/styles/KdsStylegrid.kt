package com.taltelin.design.util.styles

import androidx.annotation.ColorRes
import com.taltelin.design.R

enum class KdsStylegrid(
    @ColorRes
    val border: Int,
    @ColorRes
    val background: Int,
    @ColorRes
    val text: Int,
    val isInteractive: Boolean,
    val presentation: Presentation,
    val palette: Palette,
    val kind: Kind,
    val variant: Variant,
    val displayState: DisplayState?
) {
    ACCENT_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_fill_background_accent,
        R.color.stylegrid_prominent_fill_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    ACCENT_PROMINENT_BORDER(
        R.color.stylegrid_prominent_border_border_accent,
        R.color.stylegrid_prominent_border_background_accent,
        R.color.stylegrid_prominent_border_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    ACCENT_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_minimal_background_accent,
        R.color.stylegrid_prominent_minimal_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    ACCENT_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_fill_background_accent,
        R.color.stylegrid_subtle_fill_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    ACCENT_SUBTLE_BORDER(
        R.color.stylegrid_subtle_border_border_accent,
        R.color.stylegrid_subtle_border_background_accent,
        R.color.stylegrid_subtle_border_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    ACCENT_SUBTLE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_minimal_background_accent,
        R.color.stylegrid_subtle_minimal_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    ACCENT_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_fill_background_accent,
        R.color.stylegrid_alternate_fill_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    ACCENT_ALTERNATE_BORDER(
        R.color.stylegrid_alternate_border_border_accent,
        R.color.stylegrid_alternate_border_background_accent,
        R.color.stylegrid_alternate_border_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    ACCENT_ALTERNATE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_minimal_background_accent,
        R.color.stylegrid_alternate_minimal_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    ACCENT_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_fill_background_accent,
        R.color.stylegrid_inverse_prominent_fill_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    ACCENT_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_inverse_prominent_border_border_accent,
        R.color.stylegrid_inverse_prominent_border_background_accent,
        R.color.stylegrid_inverse_prominent_border_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    ACCENT_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_minimal_background_accent,
        R.color.stylegrid_inverse_prominent_minimal_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    ACCENT_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_fill_background_accent,
        R.color.stylegrid_inverse_subtle_fill_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    ACCENT_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_inverse_subtle_border_border_accent,
        R.color.stylegrid_inverse_subtle_border_background_accent,
        R.color.stylegrid_inverse_subtle_border_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    ACCENT_SUBTLE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_minimal_background_accent,
        R.color.stylegrid_inverse_subtle_minimal_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    ACCENT_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_fill_background_accent,
        R.color.stylegrid_inverse_alternate_fill_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    ACCENT_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_inverse_alternate_border_border_accent,
        R.color.stylegrid_inverse_alternate_border_background_accent,
        R.color.stylegrid_inverse_alternate_border_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    ACCENT_ALTERNATE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_minimal_background_accent,
        R.color.stylegrid_inverse_alternate_minimal_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    BRAND_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_fill_background_brand,
        R.color.stylegrid_prominent_fill_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    BRAND_PROMINENT_BORDER(
        R.color.stylegrid_prominent_border_border_brand,
        R.color.stylegrid_prominent_border_background_brand,
        R.color.stylegrid_prominent_border_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    BRAND_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_minimal_background_brand,
        R.color.stylegrid_prominent_minimal_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    BRAND_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_fill_background_brand,
        R.color.stylegrid_subtle_fill_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    BRAND_SUBTLE_BORDER(
        R.color.stylegrid_subtle_border_border_brand,
        R.color.stylegrid_subtle_border_background_brand,
        R.color.stylegrid_subtle_border_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    BRAND_SUBTLE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_minimal_background_brand,
        R.color.stylegrid_subtle_minimal_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    BRAND_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_fill_background_brand,
        R.color.stylegrid_alternate_fill_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    BRAND_ALTERNATE_BORDER(
        R.color.stylegrid_alternate_border_border_brand,
        R.color.stylegrid_alternate_border_background_brand,
        R.color.stylegrid_alternate_border_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    BRAND_ALTERNATE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_minimal_background_brand,
        R.color.stylegrid_alternate_minimal_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    BRAND_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_fill_background_brand,
        R.color.stylegrid_inverse_prominent_fill_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    BRAND_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_inverse_prominent_border_border_brand,
        R.color.stylegrid_inverse_prominent_border_background_brand,
        R.color.stylegrid_inverse_prominent_border_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    BRAND_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_minimal_background_brand,
        R.color.stylegrid_inverse_prominent_minimal_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    BRAND_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_fill_background_brand,
        R.color.stylegrid_inverse_subtle_fill_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    BRAND_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_inverse_subtle_border_border_brand,
        R.color.stylegrid_inverse_subtle_border_background_brand,
        R.color.stylegrid_inverse_subtle_border_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    BRAND_SUBTLE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_minimal_background_brand,
        R.color.stylegrid_inverse_subtle_minimal_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    BRAND_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_fill_background_brand,
        R.color.stylegrid_inverse_alternate_fill_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    BRAND_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_inverse_alternate_border_border_brand,
        R.color.stylegrid_inverse_alternate_border_background_brand,
        R.color.stylegrid_inverse_alternate_border_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    BRAND_ALTERNATE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_minimal_background_brand,
        R.color.stylegrid_inverse_alternate_minimal_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    CALLOUT_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_fill_background_callout,
        R.color.stylegrid_prominent_fill_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    CALLOUT_PROMINENT_BORDER(
        R.color.stylegrid_prominent_border_border_callout,
        R.color.stylegrid_prominent_border_background_callout,
        R.color.stylegrid_prominent_border_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    CALLOUT_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_minimal_background_callout,
        R.color.stylegrid_prominent_minimal_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    CALLOUT_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_fill_background_callout,
        R.color.stylegrid_subtle_fill_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    CALLOUT_SUBTLE_BORDER(
        R.color.stylegrid_subtle_border_border_callout,
        R.color.stylegrid_subtle_border_background_callout,
        R.color.stylegrid_subtle_border_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    CALLOUT_SUBTLE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_minimal_background_callout,
        R.color.stylegrid_subtle_minimal_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    CALLOUT_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_fill_background_callout,
        R.color.stylegrid_alternate_fill_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    CALLOUT_ALTERNATE_BORDER(
        R.color.stylegrid_alternate_border_border_callout,
        R.color.stylegrid_alternate_border_background_callout,
        R.color.stylegrid_alternate_border_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    CALLOUT_ALTERNATE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_minimal_background_callout,
        R.color.stylegrid_alternate_minimal_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    CALLOUT_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_fill_background_callout,
        R.color.stylegrid_inverse_prominent_fill_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    CALLOUT_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_inverse_prominent_border_border_callout,
        R.color.stylegrid_inverse_prominent_border_background_callout,
        R.color.stylegrid_inverse_prominent_border_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    CALLOUT_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_minimal_background_callout,
        R.color.stylegrid_inverse_prominent_minimal_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    CALLOUT_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_fill_background_callout,
        R.color.stylegrid_inverse_subtle_fill_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    CALLOUT_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_inverse_subtle_border_border_callout,
        R.color.stylegrid_inverse_subtle_border_background_callout,
        R.color.stylegrid_inverse_subtle_border_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    CALLOUT_SUBTLE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_minimal_background_callout,
        R.color.stylegrid_inverse_subtle_minimal_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    CALLOUT_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_fill_background_callout,
        R.color.stylegrid_inverse_alternate_fill_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    CALLOUT_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_inverse_alternate_border_border_callout,
        R.color.stylegrid_inverse_alternate_border_background_callout,
        R.color.stylegrid_inverse_alternate_border_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    CALLOUT_ALTERNATE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_minimal_background_callout,
        R.color.stylegrid_inverse_alternate_minimal_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    INFORMATIVE_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_fill_background_informative,
        R.color.stylegrid_prominent_fill_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    INFORMATIVE_PROMINENT_BORDER(
        R.color.stylegrid_prominent_border_border_informative,
        R.color.stylegrid_prominent_border_background_informative,
        R.color.stylegrid_prominent_border_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    INFORMATIVE_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_minimal_background_informative,
        R.color.stylegrid_prominent_minimal_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    INFORMATIVE_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_fill_background_informative,
        R.color.stylegrid_subtle_fill_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    INFORMATIVE_SUBTLE_BORDER(
        R.color.stylegrid_subtle_border_border_informative,
        R.color.stylegrid_subtle_border_background_informative,
        R.color.stylegrid_subtle_border_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    INFORMATIVE_SUBTLE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_minimal_background_informative,
        R.color.stylegrid_subtle_minimal_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    INFORMATIVE_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_fill_background_informative,
        R.color.stylegrid_alternate_fill_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    INFORMATIVE_ALTERNATE_BORDER(
        R.color.stylegrid_alternate_border_border_informative,
        R.color.stylegrid_alternate_border_background_informative,
        R.color.stylegrid_alternate_border_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    INFORMATIVE_ALTERNATE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_minimal_background_informative,
        R.color.stylegrid_alternate_minimal_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    INFORMATIVE_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_fill_background_informative,
        R.color.stylegrid_inverse_prominent_fill_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    INFORMATIVE_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_inverse_prominent_border_border_informative,
        R.color.stylegrid_inverse_prominent_border_background_informative,
        R.color.stylegrid_inverse_prominent_border_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    INFORMATIVE_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_minimal_background_informative,
        R.color.stylegrid_inverse_prominent_minimal_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    INFORMATIVE_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_fill_background_informative,
        R.color.stylegrid_inverse_subtle_fill_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    INFORMATIVE_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_inverse_subtle_border_border_informative,
        R.color.stylegrid_inverse_subtle_border_background_informative,
        R.color.stylegrid_inverse_subtle_border_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    INFORMATIVE_SUBTLE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_minimal_background_informative,
        R.color.stylegrid_inverse_subtle_minimal_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    INFORMATIVE_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_fill_background_informative,
        R.color.stylegrid_inverse_alternate_fill_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    INFORMATIVE_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_inverse_alternate_border_border_informative,
        R.color.stylegrid_inverse_alternate_border_background_informative,
        R.color.stylegrid_inverse_alternate_border_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    INFORMATIVE_ALTERNATE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_minimal_background_informative,
        R.color.stylegrid_inverse_alternate_minimal_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    NEGATIVE_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_fill_background_negative,
        R.color.stylegrid_prominent_fill_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    NEGATIVE_PROMINENT_BORDER(
        R.color.stylegrid_prominent_border_border_negative,
        R.color.stylegrid_prominent_border_background_negative,
        R.color.stylegrid_prominent_border_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    NEGATIVE_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_minimal_background_negative,
        R.color.stylegrid_prominent_minimal_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    NEGATIVE_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_fill_background_negative,
        R.color.stylegrid_subtle_fill_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    NEGATIVE_SUBTLE_BORDER(
        R.color.stylegrid_subtle_border_border_negative,
        R.color.stylegrid_subtle_border_background_negative,
        R.color.stylegrid_subtle_border_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    NEGATIVE_SUBTLE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_minimal_background_negative,
        R.color.stylegrid_subtle_minimal_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    NEGATIVE_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_fill_background_negative,
        R.color.stylegrid_alternate_fill_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    NEGATIVE_ALTERNATE_BORDER(
        R.color.stylegrid_alternate_border_border_negative,
        R.color.stylegrid_alternate_border_background_negative,
        R.color.stylegrid_alternate_border_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    NEGATIVE_ALTERNATE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_minimal_background_negative,
        R.color.stylegrid_alternate_minimal_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    NEGATIVE_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_fill_background_negative,
        R.color.stylegrid_inverse_prominent_fill_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    NEGATIVE_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_inverse_prominent_border_border_negative,
        R.color.stylegrid_inverse_prominent_border_background_negative,
        R.color.stylegrid_inverse_prominent_border_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    NEGATIVE_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_minimal_background_negative,
        R.color.stylegrid_inverse_prominent_minimal_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    NEGATIVE_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_fill_background_negative,
        R.color.stylegrid_inverse_subtle_fill_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    NEGATIVE_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_inverse_subtle_border_border_negative,
        R.color.stylegrid_inverse_subtle_border_background_negative,
        R.color.stylegrid_inverse_subtle_border_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    NEGATIVE_SUBTLE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_minimal_background_negative,
        R.color.stylegrid_inverse_subtle_minimal_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    NEGATIVE_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_fill_background_negative,
        R.color.stylegrid_inverse_alternate_fill_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    NEGATIVE_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_inverse_alternate_border_border_negative,
        R.color.stylegrid_inverse_alternate_border_background_negative,
        R.color.stylegrid_inverse_alternate_border_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    NEGATIVE_ALTERNATE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_minimal_background_negative,
        R.color.stylegrid_inverse_alternate_minimal_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    NEUTRAL_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_fill_background_neutral,
        R.color.stylegrid_prominent_fill_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    NEUTRAL_PROMINENT_BORDER(
        R.color.stylegrid_prominent_border_border_neutral,
        R.color.stylegrid_prominent_border_background_neutral,
        R.color.stylegrid_prominent_border_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    NEUTRAL_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_minimal_background_neutral,
        R.color.stylegrid_prominent_minimal_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    NEUTRAL_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_fill_background_neutral,
        R.color.stylegrid_subtle_fill_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    NEUTRAL_SUBTLE_BORDER(
        R.color.stylegrid_subtle_border_border_neutral,
        R.color.stylegrid_subtle_border_background_neutral,
        R.color.stylegrid_subtle_border_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    NEUTRAL_SUBTLE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_minimal_background_neutral,
        R.color.stylegrid_subtle_minimal_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    NEUTRAL_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_fill_background_neutral,
        R.color.stylegrid_alternate_fill_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    NEUTRAL_ALTERNATE_BORDER(
        R.color.stylegrid_alternate_border_border_neutral,
        R.color.stylegrid_alternate_border_background_neutral,
        R.color.stylegrid_alternate_border_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    NEUTRAL_ALTERNATE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_minimal_background_neutral,
        R.color.stylegrid_alternate_minimal_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    NEUTRAL_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_fill_background_neutral,
        R.color.stylegrid_inverse_prominent_fill_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    NEUTRAL_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_inverse_prominent_border_border_neutral,
        R.color.stylegrid_inverse_prominent_border_background_neutral,
        R.color.stylegrid_inverse_prominent_border_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    NEUTRAL_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_minimal_background_neutral,
        R.color.stylegrid_inverse_prominent_minimal_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    NEUTRAL_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_fill_background_neutral,
        R.color.stylegrid_inverse_subtle_fill_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    NEUTRAL_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_inverse_subtle_border_border_neutral,
        R.color.stylegrid_inverse_subtle_border_background_neutral,
        R.color.stylegrid_inverse_subtle_border_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    NEUTRAL_SUBTLE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_minimal_background_neutral,
        R.color.stylegrid_inverse_subtle_minimal_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    NEUTRAL_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_fill_background_neutral,
        R.color.stylegrid_inverse_alternate_fill_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    NEUTRAL_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_inverse_alternate_border_border_neutral,
        R.color.stylegrid_inverse_alternate_border_background_neutral,
        R.color.stylegrid_inverse_alternate_border_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    NEUTRAL_ALTERNATE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_minimal_background_neutral,
        R.color.stylegrid_inverse_alternate_minimal_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    POSITIVE_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_fill_background_positive,
        R.color.stylegrid_prominent_fill_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    POSITIVE_PROMINENT_BORDER(
        R.color.stylegrid_prominent_border_border_positive,
        R.color.stylegrid_prominent_border_background_positive,
        R.color.stylegrid_prominent_border_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    POSITIVE_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_minimal_background_positive,
        R.color.stylegrid_prominent_minimal_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    POSITIVE_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_fill_background_positive,
        R.color.stylegrid_subtle_fill_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    POSITIVE_SUBTLE_BORDER(
        R.color.stylegrid_subtle_border_border_positive,
        R.color.stylegrid_subtle_border_background_positive,
        R.color.stylegrid_subtle_border_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    POSITIVE_SUBTLE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_minimal_background_positive,
        R.color.stylegrid_subtle_minimal_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    POSITIVE_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_fill_background_positive,
        R.color.stylegrid_alternate_fill_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    POSITIVE_ALTERNATE_BORDER(
        R.color.stylegrid_alternate_border_border_positive,
        R.color.stylegrid_alternate_border_background_positive,
        R.color.stylegrid_alternate_border_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    POSITIVE_ALTERNATE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_minimal_background_positive,
        R.color.stylegrid_alternate_minimal_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    POSITIVE_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_fill_background_positive,
        R.color.stylegrid_inverse_prominent_fill_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    POSITIVE_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_inverse_prominent_border_border_positive,
        R.color.stylegrid_inverse_prominent_border_background_positive,
        R.color.stylegrid_inverse_prominent_border_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    POSITIVE_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_minimal_background_positive,
        R.color.stylegrid_inverse_prominent_minimal_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    POSITIVE_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_fill_background_positive,
        R.color.stylegrid_inverse_subtle_fill_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    POSITIVE_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_inverse_subtle_border_border_positive,
        R.color.stylegrid_inverse_subtle_border_background_positive,
        R.color.stylegrid_inverse_subtle_border_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    POSITIVE_SUBTLE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_minimal_background_positive,
        R.color.stylegrid_inverse_subtle_minimal_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    POSITIVE_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_fill_background_positive,
        R.color.stylegrid_inverse_alternate_fill_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    POSITIVE_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_inverse_alternate_border_border_positive,
        R.color.stylegrid_inverse_alternate_border_background_positive,
        R.color.stylegrid_inverse_alternate_border_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    POSITIVE_ALTERNATE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_minimal_background_positive,
        R.color.stylegrid_inverse_alternate_minimal_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    SPECIAL_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_fill_background_special,
        R.color.stylegrid_prominent_fill_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    SPECIAL_PROMINENT_BORDER(
        R.color.stylegrid_prominent_border_border_special,
        R.color.stylegrid_prominent_border_background_special,
        R.color.stylegrid_prominent_border_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    SPECIAL_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_prominent_minimal_background_special,
        R.color.stylegrid_prominent_minimal_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    SPECIAL_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_fill_background_special,
        R.color.stylegrid_subtle_fill_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    SPECIAL_SUBTLE_BORDER(
        R.color.stylegrid_subtle_border_border_special,
        R.color.stylegrid_subtle_border_background_special,
        R.color.stylegrid_subtle_border_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    SPECIAL_SUBTLE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_subtle_minimal_background_special,
        R.color.stylegrid_subtle_minimal_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    SPECIAL_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_fill_background_special,
        R.color.stylegrid_alternate_fill_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    SPECIAL_ALTERNATE_BORDER(
        R.color.stylegrid_alternate_border_border_special,
        R.color.stylegrid_alternate_border_background_special,
        R.color.stylegrid_alternate_border_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    SPECIAL_ALTERNATE_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_alternate_minimal_background_special,
        R.color.stylegrid_alternate_minimal_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    SPECIAL_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_fill_background_special,
        R.color.stylegrid_inverse_prominent_fill_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.FILL,
        null
    ),
    SPECIAL_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_inverse_prominent_border_border_special,
        R.color.stylegrid_inverse_prominent_border_background_special,
        R.color.stylegrid_inverse_prominent_border_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.BORDER,
        null
    ),
    SPECIAL_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_prominent_minimal_background_special,
        R.color.stylegrid_inverse_prominent_minimal_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        null
    ),
    SPECIAL_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_fill_background_special,
        R.color.stylegrid_inverse_subtle_fill_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.FILL,
        null
    ),
    SPECIAL_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_inverse_subtle_border_border_special,
        R.color.stylegrid_inverse_subtle_border_background_special,
        R.color.stylegrid_inverse_subtle_border_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.BORDER,
        null
    ),
    SPECIAL_SUBTLE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_subtle_minimal_background_special,
        R.color.stylegrid_inverse_subtle_minimal_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.MINIMAL,
        null
    ),
    SPECIAL_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_fill_background_special,
        R.color.stylegrid_inverse_alternate_fill_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.FILL,
        null
    ),
    SPECIAL_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_inverse_alternate_border_border_special,
        R.color.stylegrid_inverse_alternate_border_background_special,
        R.color.stylegrid_inverse_alternate_border_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        null
    ),
    SPECIAL_ALTERNATE_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_alternate_minimal_background_special,
        R.color.stylegrid_inverse_alternate_minimal_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.MINIMAL,
        null
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_background_accent,
        R.color.stylegrid_display_prominent_fill_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_BORDER(
        R.color.stylegrid_display_prominent_border_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_distinct_background_accent,
        R.color.stylegrid_display_prominent_fill_distinct_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_DISTINCT(
        R.color.stylegrid_display_prominent_border_distinct_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_distinct_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_distinct_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_background_accent,
        R.color.stylegrid_display_inverse_prominent_fill_foreground_accent,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_prominent_border_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_border_foreground_accent,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_minimal_foreground_accent,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_background_accent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_foreground_accent,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_ACCENT_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_background_accent,
        R.color.stylegrid_display_subtle_fill_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_SUBTLE_BORDER(
        R.color.stylegrid_display_subtle_border_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_SUBTLE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_distinct_background_accent,
        R.color.stylegrid_display_subtle_fill_distinct_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_DISTINCT(
        R.color.stylegrid_display_subtle_border_distinct_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_distinct_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_ACCENT_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_fill_background_accent,
        R.color.stylegrid_display_inverse_subtle_fill_foreground_accent,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_subtle_border_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_border_foreground_accent,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_background_accent,
        R.color.stylegrid_display_alternate_fill_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER(
        R.color.stylegrid_display_alternate_border_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_distinct_background_accent,
        R.color.stylegrid_display_alternate_fill_distinct_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_DISTINCT(
        R.color.stylegrid_display_alternate_border_distinct_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_distinct_foreground_accent,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_ACCENT_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_fill_background_accent,
        R.color.stylegrid_display_inverse_alternate_fill_foreground_accent,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_ACCENT_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_alternate_border_border_accent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_border_foreground_accent,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_background_brand,
        R.color.stylegrid_display_prominent_fill_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_BORDER(
        R.color.stylegrid_display_prominent_border_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_distinct_background_brand,
        R.color.stylegrid_display_prominent_fill_distinct_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_BORDER_DISTINCT(
        R.color.stylegrid_display_prominent_border_distinct_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_distinct_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_distinct_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_background_brand,
        R.color.stylegrid_display_inverse_prominent_fill_foreground_brand,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_prominent_border_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_border_foreground_brand,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_minimal_foreground_brand,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_PROMINENT_FILL_DISTINCT_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_background_brand,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_foreground_brand,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_BRAND_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_background_brand,
        R.color.stylegrid_display_subtle_fill_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_SUBTLE_BORDER(
        R.color.stylegrid_display_subtle_border_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_SUBTLE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_distinct_background_brand,
        R.color.stylegrid_display_subtle_fill_distinct_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_BRAND_SUBTLE_BORDER_DISTINCT(
        R.color.stylegrid_display_subtle_border_distinct_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_distinct_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_BRAND_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_fill_background_brand,
        R.color.stylegrid_display_inverse_subtle_fill_foreground_brand,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_subtle_border_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_border_foreground_brand,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_background_brand,
        R.color.stylegrid_display_alternate_fill_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_ALTERNATE_BORDER(
        R.color.stylegrid_display_alternate_border_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_ALTERNATE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_distinct_background_brand,
        R.color.stylegrid_display_alternate_fill_distinct_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_DISTINCT(
        R.color.stylegrid_display_alternate_border_distinct_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_distinct_foreground_brand,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_BRAND_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_fill_background_brand,
        R.color.stylegrid_display_inverse_alternate_fill_foreground_brand,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_BRAND_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_alternate_border_border_brand,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_border_foreground_brand,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_background_informative,
        R.color.stylegrid_display_prominent_fill_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER(
        R.color.stylegrid_display_prominent_border_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_distinct_background_informative,
        R.color.stylegrid_display_prominent_fill_distinct_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_DISTINCT(
        R.color.stylegrid_display_prominent_border_distinct_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_distinct_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_distinct_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_background_informative,
        R.color.stylegrid_display_inverse_prominent_fill_foreground_informative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_prominent_border_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_border_foreground_informative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_minimal_foreground_informative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_PROMINENT_FILL_DISTINCT_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_background_informative,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_foreground_informative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_background_informative,
        R.color.stylegrid_display_subtle_fill_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER(
        R.color.stylegrid_display_subtle_border_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_distinct_background_informative,
        R.color.stylegrid_display_subtle_fill_distinct_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_DISTINCT(
        R.color.stylegrid_display_subtle_border_distinct_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_distinct_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_fill_background_informative,
        R.color.stylegrid_display_inverse_subtle_fill_foreground_informative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_subtle_border_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_border_foreground_informative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_background_informative,
        R.color.stylegrid_display_alternate_fill_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER(
        R.color.stylegrid_display_alternate_border_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_distinct_background_informative,
        R.color.stylegrid_display_alternate_fill_distinct_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_DISTINCT(
        R.color.stylegrid_display_alternate_border_distinct_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_distinct_foreground_informative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_INFORMATIVE_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_fill_background_informative,
        R.color.stylegrid_display_inverse_alternate_fill_foreground_informative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_INFORMATIVE_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_alternate_border_border_informative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_border_foreground_informative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_background_callout,
        R.color.stylegrid_display_prominent_fill_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER(
        R.color.stylegrid_display_prominent_border_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_distinct_background_callout,
        R.color.stylegrid_display_prominent_fill_distinct_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_DISTINCT(
        R.color.stylegrid_display_prominent_border_distinct_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_distinct_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_distinct_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_background_callout,
        R.color.stylegrid_display_inverse_prominent_fill_foreground_callout,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_prominent_border_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_border_foreground_callout,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_minimal_foreground_callout,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_background_callout,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_foreground_callout,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_CALLOUT_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_background_callout,
        R.color.stylegrid_display_subtle_fill_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER(
        R.color.stylegrid_display_subtle_border_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_distinct_background_callout,
        R.color.stylegrid_display_subtle_fill_distinct_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_DISTINCT(
        R.color.stylegrid_display_subtle_border_distinct_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_distinct_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_CALLOUT_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_fill_background_callout,
        R.color.stylegrid_display_inverse_subtle_fill_foreground_callout,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_subtle_border_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_border_foreground_callout,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_background_callout,
        R.color.stylegrid_display_alternate_fill_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER(
        R.color.stylegrid_display_alternate_border_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_distinct_background_callout,
        R.color.stylegrid_display_alternate_fill_distinct_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_DISTINCT(
        R.color.stylegrid_display_alternate_border_distinct_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_distinct_foreground_callout,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_fill_background_callout,
        R.color.stylegrid_display_inverse_alternate_fill_foreground_callout,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_CALLOUT_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_alternate_border_border_callout,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_border_foreground_callout,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_background_negative,
        R.color.stylegrid_display_prominent_fill_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER(
        R.color.stylegrid_display_prominent_border_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_distinct_background_negative,
        R.color.stylegrid_display_prominent_fill_distinct_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_DISTINCT(
        R.color.stylegrid_display_prominent_border_distinct_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_distinct_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_distinct_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_background_negative,
        R.color.stylegrid_display_inverse_prominent_fill_foreground_negative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_prominent_border_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_border_foreground_negative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_minimal_foreground_negative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_PROMINENT_FILL_DISTINCT_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_background_negative,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_foreground_negative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_background_negative,
        R.color.stylegrid_display_subtle_fill_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER(
        R.color.stylegrid_display_subtle_border_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_distinct_background_negative,
        R.color.stylegrid_display_subtle_fill_distinct_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_DISTINCT(
        R.color.stylegrid_display_subtle_border_distinct_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_distinct_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_fill_background_negative,
        R.color.stylegrid_display_inverse_subtle_fill_foreground_negative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_subtle_border_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_border_foreground_negative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_background_negative,
        R.color.stylegrid_display_alternate_fill_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER(
        R.color.stylegrid_display_alternate_border_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_distinct_background_negative,
        R.color.stylegrid_display_alternate_fill_distinct_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_DISTINCT(
        R.color.stylegrid_display_alternate_border_distinct_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_distinct_foreground_negative,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEGATIVE_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_fill_background_negative,
        R.color.stylegrid_display_inverse_alternate_fill_foreground_negative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_alternate_border_border_negative,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_border_foreground_negative,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_background_neutral,
        R.color.stylegrid_display_prominent_fill_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER(
        R.color.stylegrid_display_prominent_border_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_distinct_background_neutral,
        R.color.stylegrid_display_prominent_fill_distinct_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_DISTINCT(
        R.color.stylegrid_display_prominent_border_distinct_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_distinct_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_distinct_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_background_neutral,
        R.color.stylegrid_display_inverse_prominent_fill_foreground_neutral,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_prominent_border_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_border_foreground_neutral,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_minimal_foreground_neutral,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_PROMINENT_FILL_DISTINCT_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_background_neutral,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_foreground_neutral,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_background_neutral,
        R.color.stylegrid_display_subtle_fill_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER(
        R.color.stylegrid_display_subtle_border_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_distinct_background_neutral,
        R.color.stylegrid_display_subtle_fill_distinct_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_DISTINCT(
        R.color.stylegrid_display_subtle_border_distinct_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_distinct_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEUTRAL_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_fill_background_neutral,
        R.color.stylegrid_display_inverse_subtle_fill_foreground_neutral,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_subtle_border_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_border_foreground_neutral,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_background_neutral,
        R.color.stylegrid_display_alternate_fill_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER(
        R.color.stylegrid_display_alternate_border_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_distinct_background_neutral,
        R.color.stylegrid_display_alternate_fill_distinct_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_DISTINCT(
        R.color.stylegrid_display_alternate_border_distinct_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_distinct_foreground_neutral,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_NEUTRAL_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_fill_background_neutral,
        R.color.stylegrid_display_inverse_alternate_fill_foreground_neutral,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_alternate_border_border_neutral,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_border_foreground_neutral,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_background_positive,
        R.color.stylegrid_display_prominent_fill_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER(
        R.color.stylegrid_display_prominent_border_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_distinct_background_positive,
        R.color.stylegrid_display_prominent_fill_distinct_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_DISTINCT(
        R.color.stylegrid_display_prominent_border_distinct_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_distinct_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_distinct_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_background_positive,
        R.color.stylegrid_display_inverse_prominent_fill_foreground_positive,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_prominent_border_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_border_foreground_positive,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_minimal_foreground_positive,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_PROMINENT_FILL_DISTINCT_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_background_positive,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_foreground_positive,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_POSITIVE_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_background_positive,
        R.color.stylegrid_display_subtle_fill_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER(
        R.color.stylegrid_display_subtle_border_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_distinct_background_positive,
        R.color.stylegrid_display_subtle_fill_distinct_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_DISTINCT(
        R.color.stylegrid_display_subtle_border_distinct_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_distinct_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_POSITIVE_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_fill_background_positive,
        R.color.stylegrid_display_inverse_subtle_fill_foreground_positive,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_subtle_border_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_border_foreground_positive,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_background_positive,
        R.color.stylegrid_display_alternate_fill_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER(
        R.color.stylegrid_display_alternate_border_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_distinct_background_positive,
        R.color.stylegrid_display_alternate_fill_distinct_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_DISTINCT(
        R.color.stylegrid_display_alternate_border_distinct_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_distinct_foreground_positive,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_fill_background_positive,
        R.color.stylegrid_display_inverse_alternate_fill_foreground_positive,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_POSITIVE_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_alternate_border_border_positive,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_border_foreground_positive,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_background_special,
        R.color.stylegrid_display_prominent_fill_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER(
        R.color.stylegrid_display_prominent_border_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_fill_distinct_background_special,
        R.color.stylegrid_display_prominent_fill_distinct_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_DISTINCT(
        R.color.stylegrid_display_prominent_border_distinct_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_border_distinct_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_prominent_minimal_distinct_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_background_special,
        R.color.stylegrid_display_inverse_prominent_fill_foreground_special,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_prominent_border_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_border_foreground_special,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_minimal_foreground_special,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.MINIMAL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_background_special,
        R.color.stylegrid_display_inverse_prominent_fill_distinct_foreground_special,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.PROMINENT,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_SPECIAL_SUBTLE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_background_special,
        R.color.stylegrid_display_subtle_fill_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER(
        R.color.stylegrid_display_subtle_border_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_fill_distinct_background_special,
        R.color.stylegrid_display_subtle_fill_distinct_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_DISTINCT(
        R.color.stylegrid_display_subtle_border_distinct_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_subtle_border_distinct_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_SPECIAL_SUBTLE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_fill_background_special,
        R.color.stylegrid_display_inverse_subtle_fill_foreground_special,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_SUBTLE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_subtle_border_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_subtle_border_foreground_special,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.SUBTLE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_background_special,
        R.color.stylegrid_display_alternate_fill_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER(
        R.color.stylegrid_display_alternate_border_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_DISTINCT(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_fill_distinct_background_special,
        R.color.stylegrid_display_alternate_fill_distinct_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_DISTINCT(
        R.color.stylegrid_display_alternate_border_distinct_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_alternate_border_distinct_foreground_special,
        isInteractive = false,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DISTINCT
    ),
    NON_INTERACTIVE_SPECIAL_ALTERNATE_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_fill_background_special,
        R.color.stylegrid_display_inverse_alternate_fill_foreground_special,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.FILL,
        displayState = DisplayState.DEFAULT
    ),
    NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_INVERSE(
        R.color.stylegrid_display_inverse_alternate_border_border_special,
        R.color.kds_internal_transparent,
        R.color.stylegrid_display_inverse_alternate_border_foreground_special,
        isInteractive = false,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.ALTERNATE,
        Variant.BORDER,
        displayState = DisplayState.DEFAULT
    ),
    ACCENT_DOMINANT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_fill_background_accent,
        R.color.stylegrid_dominant_fill_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    ACCENT_DOMINANT_BORDER(
        R.color.stylegrid_dominant_border_border_accent,
        R.color.stylegrid_dominant_border_background_accent,
        R.color.stylegrid_dominant_border_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    ACCENT_DOMINANT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_minimal_background_accent,
        R.color.stylegrid_dominant_minimal_foreground_accent,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.ACCENT,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    BRAND_DOMINANT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_fill_background_brand,
        R.color.stylegrid_dominant_fill_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    BRAND_DOMINANT_BORDER(
        R.color.stylegrid_dominant_border_border_brand,
        R.color.stylegrid_dominant_border_background_brand,
        R.color.stylegrid_dominant_border_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    BRAND_DOMINANT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_minimal_background_brand,
        R.color.stylegrid_dominant_minimal_foreground_brand,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.BRAND,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    CALLOUT_DOMINANT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_fill_background_callout,
        R.color.stylegrid_dominant_fill_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    CALLOUT_DOMINANT_BORDER(
        R.color.stylegrid_dominant_border_border_callout,
        R.color.stylegrid_dominant_border_background_callout,
        R.color.stylegrid_dominant_border_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    CALLOUT_DOMINANT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_minimal_background_callout,
        R.color.stylegrid_dominant_minimal_foreground_callout,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.CALLOUT,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    INFORMATIVE_DOMINANT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_fill_background_informative,
        R.color.stylegrid_dominant_fill_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    INFORMATIVE_DOMINANT_BORDER(
        R.color.stylegrid_dominant_border_border_informative,
        R.color.stylegrid_dominant_border_background_informative,
        R.color.stylegrid_dominant_border_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    INFORMATIVE_DOMINANT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_minimal_background_informative,
        R.color.stylegrid_dominant_minimal_foreground_informative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.INFORMATIVE,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    NEGATIVE_DOMINANT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_fill_background_negative,
        R.color.stylegrid_dominant_fill_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    NEGATIVE_DOMINANT_BORDER(
        R.color.stylegrid_dominant_border_border_negative,
        R.color.stylegrid_dominant_border_background_negative,
        R.color.stylegrid_dominant_border_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    NEGATIVE_DOMINANT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_minimal_background_negative,
        R.color.stylegrid_dominant_minimal_foreground_negative,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEGATIVE,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    NEUTRAL_DOMINANT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_fill_background_neutral,
        R.color.stylegrid_dominant_fill_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    NEUTRAL_DOMINANT_BORDER(
        R.color.stylegrid_dominant_border_border_neutral,
        R.color.stylegrid_dominant_border_background_neutral,
        R.color.stylegrid_dominant_border_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    NEUTRAL_DOMINANT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_minimal_background_neutral,
        R.color.stylegrid_dominant_minimal_foreground_neutral,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.NEUTRAL,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    POSITIVE_DOMINANT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_fill_background_positive,
        R.color.stylegrid_dominant_fill_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    POSITIVE_DOMINANT_BORDER(
        R.color.stylegrid_dominant_border_border_positive,
        R.color.stylegrid_dominant_border_background_positive,
        R.color.stylegrid_dominant_border_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    POSITIVE_DOMINANT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_minimal_background_positive,
        R.color.stylegrid_dominant_minimal_foreground_positive,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.POSITIVE,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    SPECIAL_DOMINANT_FILL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_fill_background_special,
        R.color.stylegrid_dominant_fill_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    SPECIAL_DOMINANT_BORDER(
        R.color.stylegrid_dominant_border_border_special,
        R.color.stylegrid_dominant_border_background_special,
        R.color.stylegrid_dominant_border_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    SPECIAL_DOMINANT_MINIMAL(
        R.color.kds_internal_transparent,
        R.color.stylegrid_dominant_minimal_background_special,
        R.color.stylegrid_dominant_minimal_foreground_special,
        isInteractive = true,
        Presentation.NORMAL,
        Palette.SPECIAL,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    ACCENT_DOMINANT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_fill_background_accent,
        R.color.stylegrid_inverse_dominant_fill_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    ACCENT_DOMINANT_BORDER_INVERSE(
        R.color.stylegrid_inverse_dominant_border_border_accent,
        R.color.stylegrid_inverse_dominant_border_background_accent,
        R.color.stylegrid_inverse_dominant_border_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    ACCENT_DOMINANT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_minimal_background_accent,
        R.color.stylegrid_inverse_dominant_minimal_foreground_accent,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.ACCENT,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    BRAND_DOMINANT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_fill_background_brand,
        R.color.stylegrid_inverse_dominant_fill_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    BRAND_DOMINANT_BORDER_INVERSE(
        R.color.stylegrid_inverse_dominant_border_border_brand,
        R.color.stylegrid_inverse_dominant_border_background_brand,
        R.color.stylegrid_inverse_dominant_border_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    BRAND_DOMINANT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_minimal_background_brand,
        R.color.stylegrid_inverse_dominant_minimal_foreground_brand,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.BRAND,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    CALLOUT_DOMINANT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_fill_background_callout,
        R.color.stylegrid_inverse_dominant_fill_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    CALLOUT_DOMINANT_BORDER_INVERSE(
        R.color.stylegrid_inverse_dominant_border_border_callout,
        R.color.stylegrid_inverse_dominant_border_background_callout,
        R.color.stylegrid_inverse_dominant_border_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    CALLOUT_DOMINANT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_minimal_background_callout,
        R.color.stylegrid_inverse_dominant_minimal_foreground_callout,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.CALLOUT,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    INFORMATIVE_DOMINANT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_fill_background_informative,
        R.color.stylegrid_inverse_dominant_fill_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    INFORMATIVE_DOMINANT_BORDER_INVERSE(
        R.color.stylegrid_inverse_dominant_border_border_informative,
        R.color.stylegrid_inverse_dominant_border_background_informative,
        R.color.stylegrid_inverse_dominant_border_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    INFORMATIVE_DOMINANT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_minimal_background_informative,
        R.color.stylegrid_inverse_dominant_minimal_foreground_informative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.INFORMATIVE,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    NEGATIVE_DOMINANT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_fill_background_negative,
        R.color.stylegrid_inverse_dominant_fill_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    NEGATIVE_DOMINANT_BORDER_INVERSE(
        R.color.stylegrid_inverse_dominant_border_border_negative,
        R.color.stylegrid_inverse_dominant_border_background_negative,
        R.color.stylegrid_inverse_dominant_border_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    NEGATIVE_DOMINANT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_minimal_background_negative,
        R.color.stylegrid_inverse_dominant_minimal_foreground_negative,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEGATIVE,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    NEUTRAL_DOMINANT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_fill_background_neutral,
        R.color.stylegrid_inverse_dominant_fill_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    NEUTRAL_DOMINANT_BORDER_INVERSE(
        R.color.stylegrid_inverse_dominant_border_border_neutral,
        R.color.stylegrid_inverse_dominant_border_background_neutral,
        R.color.stylegrid_inverse_dominant_border_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    NEUTRAL_DOMINANT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_minimal_background_neutral,
        R.color.stylegrid_inverse_dominant_minimal_foreground_neutral,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.NEUTRAL,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    POSITIVE_DOMINANT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_fill_background_positive,
        R.color.stylegrid_inverse_dominant_fill_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    POSITIVE_DOMINANT_BORDER_INVERSE(
        R.color.stylegrid_inverse_dominant_border_border_positive,
        R.color.stylegrid_inverse_dominant_border_background_positive,
        R.color.stylegrid_inverse_dominant_border_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    POSITIVE_DOMINANT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_minimal_background_positive,
        R.color.stylegrid_inverse_dominant_minimal_foreground_positive,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.POSITIVE,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    ),
    SPECIAL_DOMINANT_FILL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_fill_background_special,
        R.color.stylegrid_inverse_dominant_fill_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.DOMINANT,
        Variant.FILL,
        null
    ),
    SPECIAL_DOMINANT_BORDER_INVERSE(
        R.color.stylegrid_inverse_dominant_border_border_special,
        R.color.stylegrid_inverse_dominant_border_background_special,
        R.color.stylegrid_inverse_dominant_border_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.DOMINANT,
        Variant.BORDER,
        null
    ),
    SPECIAL_DOMINANT_MINIMAL_INVERSE(
        R.color.kds_internal_transparent,
        R.color.stylegrid_inverse_dominant_minimal_background_special,
        R.color.stylegrid_inverse_dominant_minimal_foreground_special,
        isInteractive = true,
        Presentation.INVERSE,
        Palette.SPECIAL,
        Kind.DOMINANT,
        Variant.MINIMAL,
        null
    );

    enum class Kind {
        PROMINENT,
        SUBTLE,
        ALTERNATE,
        DOMINANT;

        companion object {
            // Any value above 2 maps to DOMINANT
            fun fromInt(value: Int): Kind {
                return when (value) {
                    0 -> PROMINENT
                    1 -> SUBTLE
                    2 -> ALTERNATE
                    else -> DOMINANT
                }
            }
        }
    }

    enum class Variant {
        FILL,
        BORDER,
        MINIMAL;

        companion object {
            // Any value above 1 maps to MINIMAL
            fun fromInt(value: Int): Variant {
                return when (value) {
                    0 -> FILL
                    1 -> BORDER
                    else -> MINIMAL
                }
            }
        }
    }

    enum class DisplayState {
        DEFAULT,
        DISTINCT;

        companion object {
            fun fromInt(value: Int): DisplayState {
                return if (value == 0) DEFAULT else DISTINCT
            }
        }
    }

    enum class Presentation {
        NORMAL,
        INVERSE;

        companion object {
            fun fromInt(value: Int): Presentation {
                return if (value == 0) NORMAL else INVERSE
            }
        }
    }

    companion object {
        fun from(value: String): KdsStylegrid? {
            return when {
                value.contains("_ACCENT_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.ACCENT)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    return values().find {
                        it.palette == Palette.ACCENT &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                value.contains("_BRAND_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.BRAND)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    return values().find {
                        it.palette == Palette.BRAND &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                value.contains("_CALLOUT_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.CALLOUT)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    return values().find {
                        it.palette == Palette.CALLOUT &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                value.contains("_INFORMATIVE_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.INFORMATIVE)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    return values().find {
                        it.palette == Palette.INFORMATIVE &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                value.contains("_NEGATIVE_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.NEGATIVE)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    return values().find {
                        it.palette == Palette.NEGATIVE &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                value.contains("_NEUTRAL_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.NEUTRAL)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    return values().find {
                        it.palette == Palette.NEUTRAL &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                value.contains("_POSITIVE_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.POSITIVE)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    return values().find {
                        it.palette == Palette.POSITIVE &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                value.contains("_SPECIAL_") -> {
                    val stylegrid =  KdsStylegridPalette.fromString(value, Palette.SPECIAL)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    return values().find {
                        it.palette == Palette.SPECIAL &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                else -> {
                    return null
                }
            }
        }
    }

}
