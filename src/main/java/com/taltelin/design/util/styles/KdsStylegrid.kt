/*
 * Holds a fixed table of visual styles, each pairing three color resource IDs for border,
 * background and text with the attributes palette, kind, variant, presentation and interactivity,
 * plus a display state for display-only entries. Callers get an entry in three ways.
 * getInteractiveStyle and getNonInteractiveStyle walk nested when trees over the attribute enums.
 * from parses a string with helper objects and then scans values() for the entry whose six
 * attributes all match. The nested Palette, Kind, Variant, DisplayState and Presentation enums
 * each offer fromInt, which turns an integer code into a constant and never throws. Nothing here
 * holds mutable state.
 */
package com.taltelin.design.util.styles

import androidx.annotation.ColorRes
import com.taltelin.design.R

/**
 * Each constant is built positionally as border, background, text, isInteractive, presentation,
 * palette, kind, variant, displayState. There are 368 constants. The first 144 are interactive
 * PROMINENT, SUBTLE and ALTERNATE styles, the next 176 are non-interactive, and the last 48 are
 * interactive DOMINANT styles. No two constants share all six of isInteractive, palette, kind,
 * variant, presentation and displayState, which is what lets from() expect at most one match.
 * Every interactive constant passes null as displayState and every non-interactive one passes
 * DEFAULT or DISTINCT, and from() compares that field directly.
 */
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
    /**
     * This is the first of the 144 interactive PROMINENT, SUBTLE and ALTERNATE constants. They are
     * grouped by palette in the order ACCENT, BRAND, CALLOUT, INFORMATIVE, NEGATIVE, NEUTRAL,
     * POSITIVE, SPECIAL, and each palette has nine NORMAL entries followed by nine INVERSE ones.
     * Every interactive FILL entry uses the transparent resource as its border, so the fill comes
     * from background and text alone. getInteractiveStyle(ACCENT, PROMINENT, FILL, NORMAL) reaches
     * it by taking the first branch at each of the four levels of its tree.
     */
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
    /**
     * Interactive BORDER entries are the only interactive ones whose border is not the transparent
     * resource, and they still name a background of their own. getInteractiveStyle(ACCENT,
     * PROMINENT, BORDER, NORMAL) returns this entry. from() returns it when the first element of
     * the palette helper's result is true and the other helpers give BORDER, a null display state,
     * NORMAL and PROMINENT.
     */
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
    /**
     * Interactive MINIMAL entries have a transparent border. Unlike the non-interactive MINIMAL
     * entries later in the table, they still name a background resource. getInteractiveStyle
     * reaches this entry for ACCENT, PROMINENT and NORMAL only through the variant else, because
     * MINIMAL is never named in that tree.
     */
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
    /**
     * SUBTLE follows the PROMINENT layout with subtle_ resources. getInteractiveStyle(ACCENT,
     * SUBTLE, FILL, NORMAL) tests Kind.PROMINENT first and fails, then matches Kind.SUBTLE,
     * Variant.FILL and Palette.ACCENT in that order.
     */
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
    /**
     * This entry, ACCENT_SUBTLE_FILL and ACCENT_SUBTLE_MINIMAL are the three results
     * getInteractiveStyle can give once ACCENT, SUBTLE and NORMAL are fixed. BORDER is the named
     * second branch of that variant test, and as in every interactive BORDER entry, all three
     * resources here are non-transparent.
     */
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
    /**
     * getInteractiveStyle(ACCENT, SUBTLE, MINIMAL, NORMAL) reaches this through the variant else
     * inside Kind.SUBTLE. The entry names a subtle_minimal background, so even the minimal
     * interactive style can paint a background, which non-interactive MINIMAL entries never do.
     */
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
    /**
     * ALTERNATE is never named in getInteractiveStyle. A call with ALTERNATE fails the PROMINENT,
     * SUBTLE and DOMINANT tests and takes the kind else. getInteractiveStyle(ACCENT, ALTERNATE,
     * FILL, NORMAL) lands here as the FILL and ACCENT case of that else.
     */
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
    /**
     * In the kind else of the NORMAL tree, Variant.BORDER selects this entry for ACCENT. Like the
     * other interactive BORDER entries it draws a visible border from its alternate_border
     * resource.
     */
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
    /**
     * This is the last NORMAL entry in the ACCENT group, reached through both the kind else and
     * the variant else of getInteractiveStyle. The nine entries that follow repeat the same kind
     * and variant order with Presentation.INVERSE and inverse_ resources.
     */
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
    /**
     * This is the first INVERSE entry. getInteractiveStyle reaches INVERSE entries through its
     * outer else, so only NORMAL leads to the constants without a suffix. Resource names put
     * inverse_ right after the stylegrid_ prefix, while the constant name puts _INVERSE at the
     * end. Both still name the same palette, kind and variant.
     */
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
    /**
     * getInteractiveStyle(ACCENT, PROMINENT, BORDER, INVERSE) returns this entry. It differs from
     * ACCENT_PROMINENT_BORDER only in presentation and in its three resources, and presentation is
     * the only field that from() can use to tell the two apart.
     */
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
    /**
     * Reached through the variant else of the PROMINENT branch in the INVERSE tree. The border is
     * transparent, as in every interactive MINIMAL entry, while background and text use the
     * inverse prominent_minimal resources.
     */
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
    /**
     * getInteractiveStyle(ACCENT, SUBTLE, FILL, INVERSE) returns this entry. from() can only pick
     * it over ACCENT_SUBTLE_FILL when the presentation helper reports INVERSE, because the two
     * share palette, kind, variant, interactivity and a null display state.
     */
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
    /**
     * This is one of eight INVERSE SUBTLE BORDER entries, one per palette. They are exactly what
     * the Variant.BORDER branch under Kind.SUBTLE in the INVERSE tree returns.
     */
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
    /**
     * Moving this constant within the declaration would change ordinals and values() order but no
     * lookup result. Both lookup trees name constants directly, and from() matches on fields, not
     * on position.
     */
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
    /**
     * In the INVERSE tree, the kind else followed by Variant.FILL leads here for ACCENT. The name
     * spells ALTERNATE even though the branch that reaches it never names that kind.
     */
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
    /**
     * getInteractiveStyle(ACCENT, ALTERNATE, BORDER, INVERSE) takes the outer else, then the kind
     * else, then Variant.BORDER and Palette.ACCENT to arrive here.
     */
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
    /**
     * This is the last ACCENT entry. Every one of its fallbacks is an else, and it is what
     * getInteractiveStyle returns for ACCENT whenever presentation is not NORMAL, kind is none of
     * PROMINENT, SUBTLE or DOMINANT, and variant is neither FILL nor BORDER.
     */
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
    /**
     * BRAND is the second of eight palette groups, laid out in the same eighteen-entry order as
     * ACCENT. getInteractiveStyle(BRAND, PROMINENT, FILL, NORMAL) reaches this through
     * Palette.BRAND. from() only considers BRAND entries when the string contains _BRAND_ and not
     * _ACCENT_, because the ACCENT test runs first.
     */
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
    /**
     * Palette.fromInt(1) decodes to BRAND. A caller that decodes 1, then passes PROMINENT, BORDER
     * and NORMAL to getInteractiveStyle, gets this entry.
     */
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
    /**
     * Variant.fromInt(2) gives MINIMAL. With BRAND, PROMINENT and NORMAL, getInteractiveStyle
     * returns this entry through the variant else.
     */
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
    /**
     * getInteractiveStyle(BRAND, SUBTLE, BORDER, NORMAL) returns this entry. The same call under
     * INVERSE instead returns BRAND_SUBTLE_BORDER_INVERSE from the INVERSE half of this group.
     */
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
    /**
     * Kind.fromInt(2) decodes to ALTERNATE. getInteractiveStyle sends that to its kind else, where
     * FILL and BRAND select this entry.
     */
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
    /**
     * Presentation.fromInt(1), or any nonzero code, gives INVERSE. With BRAND, PROMINENT and FILL,
     * getInteractiveStyle then returns this entry from the INVERSE tree.
     */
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
    /**
     * getInteractiveStyle(BRAND, SUBTLE, FILL, INVERSE) arrives here. Its inverse subtle_fill
     * resources are separate from those of BRAND_SUBTLE_FILL, so the two presentations can differ
     * in color.
     */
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
    /**
     * getInteractiveStyle(BRAND, ALTERNATE, BORDER, INVERSE) resolves here: the outer else for
     * INVERSE, the kind else for ALTERNATE, then Variant.BORDER and Palette.BRAND.
     */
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
    /**
     * This is the last BRAND entry. The BRAND DOMINANT styles are not in this group; they are
     * declared with all the other DOMINANT constants at the end of the enum.
     */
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
    /**
     * CALLOUT is the third interactive group but the fourth non-interactive one, after
     * INFORMATIVE. Lookups go by name or by field, so this difference shows only in values() and
     * ordinal order. from() reaches CALLOUT only for strings containing _CALLOUT_ and neither
     * _ACCENT_ nor _BRAND_.
     */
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
    /**
     * Palette.fromInt(2) gives CALLOUT. With PROMINENT, BORDER and NORMAL, getInteractiveStyle
     * returns this entry.
     */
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
    /**
     * getInteractiveStyle(CALLOUT, SUBTLE, MINIMAL, NORMAL) returns this entry.
     * getNonInteractiveStyle returns null for the same palette, kind and variant, because only
     * PROMINENT has non-interactive MINIMAL styles.
     */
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
    /**
     * getInteractiveStyle(CALLOUT, PROMINENT, FILL, INVERSE) returns this entry through the first
     * named branch under each level of the INVERSE tree.
     */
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
    /**
     * Reached for CALLOUT with ALTERNATE or any kind not named in getInteractiveStyle, together
     * with FILL and a non-NORMAL presentation.
     */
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
    /**
     * INFORMATIVE starts the fourth group. Palette.fromInt(3) gives INFORMATIVE, so decoding 3 and
     * calling getInteractiveStyle with PROMINENT, FILL and NORMAL returns this entry.
     */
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
    /**
     * Decoding the codes 3, 1 and 2 with Palette, Kind and Variant fromInt gives INFORMATIVE,
     * SUBTLE and MINIMAL. With NORMAL, getInteractiveStyle returns this entry through the variant
     * else.
     */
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
    /**
     * This entry has the same palette, kind and variant as INFORMATIVE_PROMINENT_FILL. Only
     * Presentation.INVERSE and its inverse resources set it apart.
     */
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
    /**
     * NEGATIVE group. Palette.fromInt(4) gives NEGATIVE, and getInteractiveStyle with PROMINENT,
     * FILL and NORMAL then returns this entry.
     */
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
    /**
     * getInteractiveStyle(NEGATIVE, SUBTLE, BORDER, NORMAL) returns this entry. It has a border
     * resource of its own, like all interactive BORDER entries.
     */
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
    /**
     * getInteractiveStyle(NEGATIVE, PROMINENT, BORDER, INVERSE) returns this entry. from() returns
     * it only when the string contains _NEGATIVE_ and none of the four tokens tested before it.
     */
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
    /**
     * NEUTRAL group. Palette.fromInt(5) gives NEUTRAL, which leads getInteractiveStyle with
     * PROMINENT, FILL and NORMAL to this entry.
     */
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
    /**
     * Reached for NEUTRAL through the kind else and the variant else of the NORMAL tree, for
     * example with Kind.fromInt(2) and Variant.fromInt(2).
     */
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
    /**
     * POSITIVE group. Palette.fromInt(6) gives POSITIVE, the last palette code that fromInt names
     * explicitly. getInteractiveStyle then returns this entry for PROMINENT, FILL and NORMAL.
     */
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
    /**
     * getInteractiveStyle(POSITIVE, PROMINENT, FILL, INVERSE) returns this entry. POSITIVE is the
     * last palette the lookup trees name before falling to else.
     */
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
    /**
     * SPECIAL group. Palette.fromInt(7) gives SPECIAL, and so do fromInt(-1) and fromInt(100).
     * Each of them, with PROMINENT, FILL and NORMAL, leads getInteractiveStyle to this entry
     * through the palette else.
     */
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
    /**
     * SPECIAL, ALTERNATE, MINIMAL and NORMAL reach this entry only through else branches, at the
     * kind, variant and palette levels.
     */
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
    /**
     * This is the last interactive entry before the non-interactive block. The interactive
     * DOMINANT styles come after that block, so they are not contiguous with these.
     */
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
    /**
     * This is the first non-interactive entry. These entries set isInteractive to false and always
     * carry a DisplayState. Each palette has 22 of them: ten PROMINENT, six SUBTLE, six ALTERNATE,
     * and none for DOMINANT. getNonInteractiveStyle(ACCENT, PROMINENT, FILL, DEFAULT, NORMAL)
     * returns this entry. Its resources use the display_ prefix instead of the interactive ones.
     */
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
    /**
     * Non-interactive BORDER entries use the transparent resource as their background, the reverse
     * of interactive BORDER entries, which keep a background color. Only the border and text carry
     * color here.
     */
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
    /**
     * Non-interactive MINIMAL entries make both border and background transparent, leaving only
     * text color. They exist only for PROMINENT, which is why getNonInteractiveStyle returns null
     * for SUBTLE, ALTERNATE or DOMINANT with MINIMAL.
     */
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
    /**
     * DISTINCT entries use the fill_distinct resources and DisplayState.DISTINCT.
     * getNonInteractiveStyle(ACCENT, PROMINENT, FILL, DISTINCT, NORMAL) returns this entry. Since
     * DisplayState.fromInt gives DISTINCT for every nonzero code, decoding 1 or 5 leads here as
     * well.
     */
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
    /**
     * getNonInteractiveStyle(ACCENT, PROMINENT, BORDER, DISTINCT, NORMAL) returns this entry. Its
     * background is transparent, like every non-interactive BORDER entry.
     */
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
    /**
     * getNonInteractiveStyle(ACCENT, PROMINENT, MINIMAL, DISTINCT, NORMAL) returns this entry. Of
     * the ACCENT DISTINCT entries under NORMAL, this is the only MINIMAL one.
     */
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
    /**
     * INVERSE with DEFAULT: getNonInteractiveStyle(ACCENT, PROMINENT, FILL, DEFAULT, INVERSE)
     * returns this entry through the INVERSE branch and its DEFAULT half.
     */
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
    /**
     * getNonInteractiveStyle(ACCENT, PROMINENT, BORDER, DEFAULT, INVERSE) returns this entry. The
     * same arguments with DISTINCT return null, because there is no PROMINENT BORDER entry for
     * INVERSE with DISTINCT.
     */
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
    /**
     * getNonInteractiveStyle(ACCENT, PROMINENT, MINIMAL, DEFAULT, INVERSE) reaches this entry
     * through the variant else of the INVERSE DEFAULT block.
     */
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
    /**
     * This is the only ACCENT entry for INVERSE with DISTINCT, and each palette has exactly one
     * like it. The name puts _DISTINCT before _INVERSE. getNonInteractiveStyle(ACCENT, PROMINENT,
     * FILL, DISTINCT, INVERSE) returns it, and every other kind or variant with that presentation
     * and display state returns null.
     */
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
    /**
     * Each palette has six non-interactive SUBTLE entries: FILL and BORDER for NORMAL with
     * DEFAULT, NORMAL with DISTINCT, and INVERSE with DEFAULT. None exists for INVERSE with
     * DISTINCT, which agrees with the null getNonInteractiveStyle returns there.
     */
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
    /**
     * getNonInteractiveStyle(ACCENT, SUBTLE, BORDER, DEFAULT, NORMAL) returns this entry. Its
     * background is transparent and its border uses the subtle_border resource.
     */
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
    /**
     * getNonInteractiveStyle(ACCENT, SUBTLE, FILL, DISTINCT, NORMAL) returns this entry from the
     * SUBTLE branch of the DISTINCT block.
     */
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
    /**
     * getNonInteractiveStyle(ACCENT, SUBTLE, FILL, DEFAULT, INVERSE) returns this entry. SUBTLE
     * FILL with DISTINCT under INVERSE has no entry and returns null.
     */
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
    /**
     * Non-interactive ALTERNATE entries are also what DOMINANT inputs get.
     * getNonInteractiveStyle(ACCENT, DOMINANT, FILL, DEFAULT, NORMAL) returns this entry, whose
     * kind field reads ALTERNATE.
     */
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
    /**
     * Both ALTERNATE and DOMINANT lead here for ACCENT with BORDER, DEFAULT and NORMAL. The
     * background is transparent, as in every non-interactive BORDER entry.
     */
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
    /**
     * getNonInteractiveStyle(ACCENT, ALTERNATE, BORDER, DISTINCT, NORMAL) returns this entry, and
     * so does the same call with DOMINANT as the kind.
     */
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
    /**
     * This is the last ACCENT non-interactive entry. Like the other INVERSE ALTERNATE entries, it
     * serves both ALTERNATE and DOMINANT under INVERSE with DEFAULT.
     */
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
    /**
     * BRAND follows ACCENT with the same 22-entry layout. getNonInteractiveStyle(BRAND, PROMINENT,
     * FILL, DEFAULT, NORMAL) returns this entry. from() needs a false first element from the
     * palette helper together with DEFAULT to reach it.
     */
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
    /**
     * getNonInteractiveStyle(BRAND, PROMINENT, MINIMAL, DISTINCT, NORMAL) returns this entry. Its
     * border and background are both the transparent resource.
     */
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
    /**
     * BRAND's only INVERSE DISTINCT entry. It is returned for BRAND, PROMINENT, FILL, DISTINCT and
     * INVERSE, and any other kind or variant with those last two gives null.
     */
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
    /**
     * getNonInteractiveStyle(BRAND, ALTERNATE, FILL, DEFAULT, NORMAL) returns this entry, and
     * Kind.fromInt(3), which is DOMINANT, does too.
     */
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
    /**
     * In the non-interactive block INFORMATIVE comes third, before CALLOUT, while in the
     * interactive block CALLOUT comes first. Only values() and ordinal order show this.
     * getNonInteractiveStyle(INFORMATIVE, PROMINENT, FILL, DEFAULT, NORMAL) returns this entry.
     */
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
    /**
     * getNonInteractiveStyle(INFORMATIVE, PROMINENT, MINIMAL, DISTINCT, NORMAL) returns this entry
     * through the variant else of the PROMINENT branch in the DISTINCT block.
     */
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
    /**
     * INFORMATIVE's single INVERSE DISTINCT entry, reached only with PROMINENT and FILL.
     */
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
    /**
     * getNonInteractiveStyle(INFORMATIVE, SUBTLE, BORDER, DISTINCT, NORMAL) returns this entry.
     * Its background is transparent and its border is the subtle_border_distinct resource.
     */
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
    /**
     * The CALLOUT non-interactive group, fourth here. getNonInteractiveStyle(CALLOUT, PROMINENT,
     * FILL, DEFAULT, NORMAL) returns this entry. Palette.fromInt(2) decodes to CALLOUT.
     */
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
    /**
     * CALLOUT's only INVERSE DISTINCT entry. getNonInteractiveStyle(CALLOUT, PROMINENT, FILL,
     * DISTINCT, INVERSE) returns it.
     */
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
    /**
     * getNonInteractiveStyle(CALLOUT, ALTERNATE, FILL, DEFAULT, NORMAL) and the same call with
     * DOMINANT both return this entry.
     */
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
    /**
     * NEGATIVE non-interactive group. Palette.fromInt(4) gives NEGATIVE, so decoding 4, 0, 0, 0, 0
     * with the five fromInt functions and calling getNonInteractiveStyle returns this entry.
     */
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
    /**
     * NEGATIVE's only INVERSE DISTINCT entry. NEGATIVE with SUBTLE, FILL, DISTINCT and INVERSE
     * finds nothing and returns null.
     */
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
    /**
     * NEUTRAL non-interactive group, 22 entries in the same order as the others.
     * getNonInteractiveStyle(NEUTRAL, PROMINENT, FILL, DEFAULT, NORMAL) returns this entry.
     */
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
    /**
     * NEUTRAL's only INVERSE DISTINCT entry, reached with PROMINENT and FILL.
     */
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
    /**
     * This entry is what getNonInteractiveStyle returns for NEUTRAL with ALTERNATE or DOMINANT,
     * BORDER, DEFAULT and INVERSE.
     */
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
    /**
     * POSITIVE non-interactive group. getNonInteractiveStyle(POSITIVE, PROMINENT, FILL, DEFAULT,
     * NORMAL) returns this entry. POSITIVE is the last palette named in each palette when.
     */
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
    /**
     * POSITIVE's only INVERSE DISTINCT entry.
     */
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
    /**
     * SPECIAL non-interactive group. The entries of this group are what the palette else returns
     * in every block of getNonInteractiveStyle, so any Palette value not named there gets them.
     */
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
    /**
     * SPECIAL's only INVERSE DISTINCT entry, returned through the palette else of the single
     * non-null branch in that block.
     */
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
    /**
     * This is the last non-interactive entry. It is returned for SPECIAL, or for any palette not
     * named, with ALTERNATE or DOMINANT, BORDER, DEFAULT and INVERSE.
     */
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
    /**
     * The 48 interactive DOMINANT entries are declared after the non-interactive block, so they
     * have the highest ordinals and come last in values(). Unlike the other kinds, they are not
     * grouped per palette with both presentations. The 24 NORMAL ones, three per palette, come
     * first, followed by the 24 INVERSE ones. getInteractiveStyle(ACCENT, DOMINANT, FILL, NORMAL)
     * returns this entry, and getNonInteractiveStyle never returns a DOMINANT entry.
     */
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
    /**
     * getInteractiveStyle(ACCENT, DOMINANT, BORDER, NORMAL) returns this entry. Like other
     * interactive BORDER entries, it names a border resource of its own.
     */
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
    /**
     * Kind.fromInt(3) decodes to DOMINANT, and so does any other code outside 0..2. With BRAND,
     * FILL and NORMAL, getInteractiveStyle then returns this entry.
     */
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
    /**
     * getInteractiveStyle(CALLOUT, DOMINANT, FILL, NORMAL) returns this entry through the
     * Kind.DOMINANT branch, which is tested after SUBTLE.
     */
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
    /**
     * getInteractiveStyle(INFORMATIVE, DOMINANT, FILL, NORMAL) returns this entry. from() can
     * match it only when the kind helper yields DOMINANT and the display state is null.
     */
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
    /**
     * NEGATIVE dominant fill. A find in from() for this entry passes 323 earlier constants before
     * reaching it.
     */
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
    /**
     * getInteractiveStyle(NEUTRAL, DOMINANT, FILL, NORMAL) returns this entry.
     */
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
    /**
     * getInteractiveStyle(POSITIVE, DOMINANT, FILL, NORMAL) returns this entry.
     */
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
    /**
     * getInteractiveStyle reaches this entry through the palette else for SPECIAL, or for any
     * palette not named, with DOMINANT, FILL and NORMAL.
     */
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
    /**
     * First of the 24 INVERSE DOMINANT entries. getInteractiveStyle(ACCENT, DOMINANT, FILL,
     * INVERSE) returns it through the Kind.DOMINANT branch of the INVERSE tree.
     */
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
    /**
     * getInteractiveStyle(BRAND, DOMINANT, BORDER, INVERSE) returns this entry.
     */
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
    /**
     * getInteractiveStyle(NEGATIVE, DOMINANT, FILL, INVERSE) returns this entry.
     */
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
    /**
     * getInteractiveStyle(SPECIAL, DOMINANT, FILL, INVERSE) returns this entry, and so does any
     * palette value not named with those arguments.
     */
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
    /**
     * This is the last constant. The semicolon after it closes the constant list so the nested
     * enums and the companion object can follow.
     */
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

        /**
         * fromInt inverts ordinal for every current Palette value. Codes 0 to 6 are named, and
         * SPECIAL's ordinal 7 falls to else and still returns SPECIAL, so
         * Palette.fromInt(p.ordinal) returns p.
         */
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
     * Ordinals run PROMINENT 0, SUBTLE 1, ALTERNATE 2, DOMINANT 3, and fromInt inverts them
     * exactly. The lookup trees test kinds in a different order. getNonInteractiveStyle gives
     * DOMINANT no styles of its own, and only the interactive table has DOMINANT entries.
     */
    enum class Kind {
        PROMINENT,
        SUBTLE,
        ALTERNATE,
        DOMINANT;

        companion object {
            // Any value above 2 maps to DOMINANT
            fun fromInt(value: Int): Kind {
                // Negative codes also reach else, so fromInt(-1) returns DOMINANT, just as
                // fromInt(3) and fromInt(50) do.
                return when (value) {
                    0 -> PROMINENT
                    1 -> SUBTLE
                    2 -> ALTERNATE
                    else -> DOMINANT
                }
            }
        }
    }

    /**
     * Ordinals FILL 0, BORDER 1 and MINIMAL 2 match the fromInt codes, so
     * Variant.fromInt(v.ordinal) returns v. Non-interactive MINIMAL styles exist only for
     * PROMINENT.
     */
    enum class Variant {
        FILL,
        BORDER,
        MINIMAL;

        companion object {
            // Any value above 1 maps to MINIMAL
            fun fromInt(value: Int): Variant {
                // Negative codes fall to else as well, so fromInt(-1) returns MINIMAL.
                return when (value) {
                    0 -> FILL
                    1 -> BORDER
                    else -> MINIMAL
                }
            }
        }
    }

    /**
     * DEFAULT is ordinal 0 and DISTINCT is ordinal 1. Interactive entries leave the displayState
     * field null rather than using either value.
     */
    enum class DisplayState {
        DEFAULT,
        DISTINCT;

        companion object {
            fun fromInt(value: Int): DisplayState {
                // Only 0 gives DEFAULT. Codes 1, 2, -1 and every other int give DISTINCT.
                return if (value == 0) DEFAULT else DISTINCT
            }
        }
    }

    /**
     * NORMAL is ordinal 0 and INVERSE is ordinal 1. getInteractiveStyle treats anything other than
     * NORMAL as INVERSE, and getNonInteractiveStyle tests for each value by name.
     */
    enum class Presentation {
        NORMAL,
        INVERSE;

        companion object {
            fun fromInt(value: Int): Presentation {
                // Only 0 gives NORMAL. Every other code, negative ones included, gives INVERSE.
                return if (value == 0) NORMAL else INVERSE
            }
        }
    }

    /**
     * None of these lookups caches anything. from() scans values() on every call, and the two
     * style getters walk their when trees each time.
     */
    companion object {
        /**
         * Parses a style name by finding which palette token it contains. It then takes values to
         * compare with isInteractive, variant, displayState, presentation and kind from five
         * helper objects, and returns the entry whose six fields all match. It returns null when
         * the string holds none of the eight tokens or when no entry matches. Which strings
         * resolve depends on the helpers; this method only combines their answers.
         */
        fun from(value: String): KdsStylegrid? {
            // Every branch exits through its own return statement, including the else, so the
            // value produced by this when itself is never what the function hands back.
            return when {
                // Palette tokens are tested in the order ACCENT, BRAND, CALLOUT, INFORMATIVE,
                // NEGATIVE, NEUTRAL, POSITIVE, SPECIAL, and the first hit decides the branch. A
                // string containing both _BRAND_ and _SPECIAL_ is handled as BRAND. contains is
                // case-sensitive here, and each token needs an underscore on both sides, so a
                // value that starts with ACCENT_ and has nothing before it does not pass this
                // test.
                value.contains("_ACCENT_") -> {
                    // The helper is told which palette already matched. Its result is used as an
                    // ordered collection: the first element is compared with isInteractive, and
                    // the last element goes to three other helpers. For a one-element result, the
                    // same element plays both roles.
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.ACCENT)
                    // lastOrNull gives null for an empty result, and that null is what the
                    // variation, display-state and kind helpers then receive.
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    // The display state found here is compared directly with each entry's nullable
                    // displayState. A null answer can therefore only match interactive entries,
                    // and DEFAULT or DISTINCT can only match non-interactive ones.
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    // Unlike the other four helpers, the presentation helper gets only the string,
                    // not the palette or the palette helper's result.
                    val inverse = KdsStylegridPresentation.fromString(value)
                    // A DOMINANT kind can only match interactive entries, because the table has no
                    // non-interactive DOMINANT constants.
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    // find walks a fresh values() array in declaration order and stops at the
                    // first match. A DOMINANT style therefore costs a scan past the 320 constants
                    // declared before the DOMINANT block. If the palette helper returned an empty
                    // result, firstOrNull is null, never equals the non-null isInteractive, and
                    // find returns null.
                    return values().find {
                        // The palette compared here is fixed by the branch, so the matched entry's
                        // palette always equals the token found in the string, whatever the
                        // helpers return.
                        it.palette == Palette.ACCENT &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                // Reached only when _ACCENT_ is absent. The steps are the same as in the ACCENT
                // branch except for the palette passed to the helper and compared in find. A
                // change to the parsing steps has to be made in all eight branches.
                value.contains("_BRAND_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.BRAND)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    // With BRAND fixed, at most one entry can pass the five remaining comparisons.
                    // For example, if the helpers yield true, BORDER, null, INVERSE and SUBTLE,
                    // only BRAND_SUBTLE_BORDER_INVERSE matches.
                    return values().find {
                        it.palette == Palette.BRAND &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                // Reached for strings containing _CALLOUT_ and neither _ACCENT_ nor _BRAND_.
                value.contains("_CALLOUT_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.CALLOUT)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    // A non-interactive CALLOUT match needs a non-null display state. If the
                    // helpers yield false, FILL, DISTINCT, INVERSE and PROMINENT, the match is
                    // NON_INTERACTIVE_CALLOUT_PROMINENT_FILL_DISTINCT_INVERSE. With BORDER in
                    // place of FILL, no constant matches and the result is null.
                    return values().find {
                        it.palette == Palette.CALLOUT &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                // Reached when _INFORMATIVE_ is present and none of the first three tokens are.
                value.contains("_INFORMATIVE_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.INFORMATIVE)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    // Kind and variant must both line up. If the helpers yield false, MINIMAL,
                    // DEFAULT, NORMAL and SUBTLE, nothing matches, because non-interactive MINIMAL
                    // entries exist only for PROMINENT. from() then returns null even though the
                    // palette token was found.
                    return values().find {
                        it.palette == Palette.INFORMATIVE &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                // Tested before NEUTRAL, so a string containing both _NEGATIVE_ and _NEUTRAL_
                // takes this branch.
                value.contains("_NEGATIVE_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.NEGATIVE)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    // If the helpers yield true, FILL, null, INVERSE and DOMINANT, this finds
                    // NEGATIVE_DOMINANT_FILL_INVERSE, one of the constants declared at the very
                    // end of the enum.
                    return values().find {
                        it.palette == Palette.NEGATIVE &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                // Reached when _NEUTRAL_ is present and none of the first five tokens are.
                value.contains("_NEUTRAL_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.NEUTRAL)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    // Kind is compared exactly here, so false together with DOMINANT finds no
                    // entry. getNonInteractiveStyle, given Kind.DOMINANT, returns an ALTERNATE
                    // entry instead, so the two lookups disagree for that kind.
                    return values().find {
                        it.palette == Palette.NEUTRAL &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                // Reached when _POSITIVE_ is present and none of the six earlier tokens are.
                value.contains("_POSITIVE_") -> {
                    val stylegrid = KdsStylegridPalette.fromString(value, Palette.POSITIVE)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    // Interactive entries never carry a display state. If the helpers yield true,
                    // FILL, DEFAULT, NORMAL and PROMINENT, nothing matches, because
                    // POSITIVE_PROMINENT_FILL has null in that field.
                    return values().find {
                        it.palette == Palette.POSITIVE &&
                                it.isInteractive == stylegrid.firstOrNull() &&
                                it.variant == variation &&
                                it.displayState == displayState &&
                                it.presentation == inverse &&
                                it.kind == kind
                    }
                }

                // This is the last token tested, so it applies only when none of the other seven
                // tokens appear. Unlike the int decoders, from() has no SPECIAL fallback: a string
                // with no token goes to the else and yields null.
                value.contains("_SPECIAL_") -> {
                    val stylegrid =  KdsStylegridPalette.fromString(value, Palette.SPECIAL)
                    val variation = KdsStylegridVariation.fromString(value, stylegrid.lastOrNull())
                    val displayState = KdsStylegridDisplayState.fromString(value, stylegrid.lastOrNull())
                    val inverse = KdsStylegridPresentation.fromString(value)
                    val kind = KdsStylegridKind.fromString(value, stylegrid.lastOrNull())

                    // If the helpers yield false, FILL, DISTINCT, INVERSE and PROMINENT, the match
                    // is NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE. Any other kind
                    // or variant with that display state and presentation finds nothing.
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
                    // Strings with no palette token end here without any helper being called, so
                    // the helpers' behavior has no effect on them.
                    return null
                }
            }
        }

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
                            // getInteractiveStyle(ACCENT, PROMINENT, FILL, NORMAL) stops here
                            // after taking the first branch at each of the four levels, the
                            // shortest path through the tree.
                            Palette.ACCENT -> ACCENT_PROMINENT_FILL
                            // Palette.fromInt(1) is BRAND, so decoding 1 and passing PROMINENT,
                            // FILL and NORMAL gives BRAND_PROMINENT_FILL.
                            Palette.BRAND -> BRAND_PROMINENT_FILL
                            Palette.CALLOUT -> CALLOUT_PROMINENT_FILL
                            Palette.INFORMATIVE -> INFORMATIVE_PROMINENT_FILL
                            Palette.NEGATIVE -> NEGATIVE_PROMINENT_FILL
                            Palette.NEUTRAL -> NEUTRAL_PROMINENT_FILL
                            // Palette.fromInt(6) gives POSITIVE and lands on this line. fromInt(7)
                            // or fromInt(-3) gives SPECIAL and reaches the else after it.
                            Palette.POSITIVE -> POSITIVE_PROMINENT_FILL
                            else -> SPECIAL_PROMINENT_FILL
                        }
                        // BORDER must stay a named branch. Only MINIMAL is meant to reach the else
                        // below, and it returns the MINIMAL entries for these seven palettes plus
                        // SPECIAL.
                        Variant.BORDER -> when (palette) {
                            // Variant.fromInt(1) is BORDER. With ACCENT, PROMINENT and NORMAL the
                            // result is ACCENT_PROMINENT_BORDER, an entry that paints a border,
                            // background and text.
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
                            // Variant.fromInt(2), fromInt(9) and fromInt(-1) all decode to MINIMAL
                            // and arrive in this else. For ACCENT they give
                            // ACCENT_PROMINENT_MINIMAL.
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
                    // Kind.fromInt(1) decodes to SUBTLE, the second kind tested. Its subtree has
                    // the same variant and palette layout as PROMINENT.
                    Kind.SUBTLE -> when (variant) {
                        // getInteractiveStyle(NEGATIVE, SUBTLE, FILL, NORMAL) passes through here
                        // and returns NEGATIVE_SUBTLE_FILL.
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
                        // For SUBTLE, BORDER and NORMAL, each palette gets its own SUBTLE BORDER
                        // entry with a non-transparent border.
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
                            // SUBTLE with MINIMAL resolves here. getNonInteractiveStyle returns
                            // null for the same kind and variant, but the interactive table has a
                            // MINIMAL entry for every kind.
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
                        // DOMINANT is tested third even though it is declared last in Kind, and
                        // its constants sit at the end of the enum. In this tree it is an ordinary
                        // branch covering its 24 NORMAL palette and variant pairs.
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
                        // getInteractiveStyle(POSITIVE, DOMINANT, BORDER, NORMAL) returns
                        // POSITIVE_DOMINANT_BORDER from this block.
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
                            // DOMINANT with MINIMAL under NORMAL. For example, BRAND gives
                            // BRAND_DOMINANT_MINIMAL, whose border is transparent.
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
                            // Kind.fromInt(2) gives ALTERNATE and reaches here through the kind
                            // else. With FILL and ACCENT it returns ACCENT_ALTERNATE_FILL.
                            Palette.ACCENT -> ACCENT_ALTERNATE_FILL
                            Palette.BRAND -> BRAND_ALTERNATE_FILL
                            Palette.CALLOUT -> CALLOUT_ALTERNATE_FILL
                            Palette.INFORMATIVE -> INFORMATIVE_ALTERNATE_FILL
                            Palette.NEGATIVE -> NEGATIVE_ALTERNATE_FILL
                            Palette.NEUTRAL -> NEUTRAL_ALTERNATE_FILL
                            Palette.POSITIVE -> POSITIVE_ALTERNATE_FILL
                            else -> SPECIAL_ALTERNATE_FILL
                        }
                        // getInteractiveStyle(CALLOUT, ALTERNATE, BORDER, NORMAL) returns
                        // CALLOUT_ALTERNATE_BORDER from this block.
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
                            // Both the kind and the variant came through else branches to get
                            // here. For NEUTRAL, for example, the result is
                            // NEUTRAL_ALTERNATE_MINIMAL.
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
                        // getInteractiveStyle(ACCENT, PROMINENT, FILL, INVERSE) takes the outer
                        // else and then the first branch at each lower level.
                        // Presentation.fromInt(1), or any nonzero code, gives INVERSE and so
                        // reaches this half.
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
                        // getInteractiveStyle(ACCENT, PROMINENT, BORDER, INVERSE) returns
                        // ACCENT_PROMINENT_BORDER_INVERSE here.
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
                            // PROMINENT with MINIMAL under INVERSE. For example, INFORMATIVE gives
                            // INFORMATIVE_PROMINENT_MINIMAL_INVERSE.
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
                    // Kind.SUBTLE under INVERSE, with the same three variant blocks as under
                    // NORMAL.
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
                        // getInteractiveStyle(BRAND, SUBTLE, BORDER, INVERSE) returns
                        // BRAND_SUBTLE_BORDER_INVERSE from this block.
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
                            // SUBTLE with MINIMAL under INVERSE. For example, CALLOUT gives
                            // CALLOUT_SUBTLE_MINIMAL_INVERSE.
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
                    // Kind.DOMINANT under INVERSE leads to the last 24 constants of the enum.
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
                        // getInteractiveStyle(NEGATIVE, DOMINANT, BORDER, INVERSE) returns
                        // NEGATIVE_DOMINANT_BORDER_INVERSE here.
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
                            // DOMINANT with MINIMAL under INVERSE. For example, NEUTRAL gives
                            // NEUTRAL_DOMINANT_MINIMAL_INVERSE.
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
                        // This is the ALTERNATE subtree under INVERSE, reached through the outer
                        // else and the kind else.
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
                        // getInteractiveStyle(BRAND, ALTERNATE, BORDER, INVERSE) returns
                        // BRAND_ALTERNATE_BORDER_INVERSE from this block.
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
                            // Three else branches in a row (presentation, kind and variant) lead
                            // to this block.
                            Palette.ACCENT -> ACCENT_ALTERNATE_MINIMAL_INVERSE
                            Palette.BRAND -> BRAND_ALTERNATE_MINIMAL_INVERSE
                            Palette.CALLOUT -> CALLOUT_ALTERNATE_MINIMAL_INVERSE
                            Palette.INFORMATIVE -> INFORMATIVE_ALTERNATE_MINIMAL_INVERSE
                            Palette.NEGATIVE -> NEGATIVE_ALTERNATE_MINIMAL_INVERSE
                            Palette.NEUTRAL -> NEUTRAL_ALTERNATE_MINIMAL_INVERSE
                            // POSITIVE_ALTERNATE_MINIMAL_INVERSE takes the else at the
                            // presentation, kind and variant levels. Only SPECIAL, after it, needs
                            // a fourth else.
                            Palette.POSITIVE -> POSITIVE_ALTERNATE_MINIMAL_INVERSE
                            else -> SPECIAL_ALTERNATE_MINIMAL_INVERSE
                        }
                    }
                }
            }
        }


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
                    // Counted by input, 9 of the 12 kind and variant pairs give a style in this
                    // block: three for PROMINENT and two each for SUBTLE, ALTERNATE and DOMINANT.
                    // The three MINIMAL inputs for SUBTLE, ALTERNATE and DOMINANT give null.
                    when (kind) {
                        // PROMINENT is the only kind for which every variant resolves in this
                        // block. Kind.fromInt(0) leads here.
                        Kind.PROMINENT -> {
                            when (variant) {
                                Variant.FILL -> {
                                    // Any Palette value other than the seven listed falls into
                                    // else and gets the SPECIAL style. That includes a constant
                                    // added to Palette later. The else keeps this when exhaustive,
                                    // so such an addition compiles without complaint and silently
                                    // maps to SPECIAL in every block below.
                                    when (palette) {
                                        // getNonInteractiveStyle(ACCENT, PROMINENT, FILL, DEFAULT,
                                        // NORMAL) returns this constant. Its isInteractive is
                                        // false and its displayState is DEFAULT, matching the
                                        // arguments.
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

                                // The entries returned here have a transparent background. Only
                                // the border and text carry palette color.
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
                                        // For ACCENT and MINIMAL this gives an entry whose border
                                        // and background are both transparent.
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
                                // getNonInteractiveStyle(BRAND, SUBTLE, FILL, DEFAULT, NORMAL)
                                // returns NON_INTERACTIVE_BRAND_SUBTLE_FILL from this block.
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
                                    // For INFORMATIVE this returns
                                    // NON_INTERACTIVE_INFORMATIVE_SUBTLE_BORDER, which has a
                                    // transparent background.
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
                                // With POSITIVE and FILL, both ALTERNATE and DOMINANT return
                                // NON_INTERACTIVE_POSITIVE_ALTERNATE_FILL. That entry's kind field
                                // reads ALTERNATE, so it will not equal a DOMINANT input.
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

                                // ALTERNATE or DOMINANT with BORDER under NORMAL and DEFAULT. For
                                // example, NEGATIVE gives
                                // NON_INTERACTIVE_NEGATIVE_ALTERNATE_BORDER.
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
                        // getNonInteractiveStyle(NEGATIVE, PROMINENT, MINIMAL, DISTINCT, NORMAL)
                        // passes through here and returns
                        // NON_INTERACTIVE_NEGATIVE_PROMINENT_MINIMAL_DISTINCT.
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

                                // PROMINENT with BORDER and DISTINCT under NORMAL. These entries
                                // also have a transparent background.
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
                                    // This gives the DISTINCT MINIMAL entries, whose border and
                                    // background are both transparent.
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

                        // SUBTLE under NORMAL with DISTINCT gives FILL and BORDER entries only.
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
                                // ALTERNATE or DOMINANT with FILL and DISTINCT under NORMAL. For
                                // example, CALLOUT gives
                                // NON_INTERACTIVE_CALLOUT_ALTERNATE_FILL_DISTINCT.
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

                                // ALTERNATE or DOMINANT with BORDER and DISTINCT under NORMAL. For
                                // example, NEUTRAL gives
                                // NON_INTERACTIVE_NEUTRAL_ALTERNATE_BORDER_DISTINCT.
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
                    // Presentation.fromInt(1) with DisplayState.fromInt(0) leads to this block.
                    when (kind) {
                        Kind.PROMINENT -> {
                            when (variant) {

                                // getNonInteractiveStyle(ACCENT, PROMINENT, FILL, DEFAULT,
                                // INVERSE) returns NON_INTERACTIVE_ACCENT_PROMINENT_FILL_INVERSE
                                // here.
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

                                // PROMINENT with BORDER under INVERSE and DEFAULT. This
                                // combination has no DISTINCT counterpart under INVERSE, so
                                // switching the display state to DISTINCT yields null.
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
                                    // PROMINENT with MINIMAL under INVERSE and DEFAULT. For
                                    // example, NEUTRAL gives
                                    // NON_INTERACTIVE_NEUTRAL_PROMINENT_MINIMAL_INVERSE.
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

                        // SUBTLE under INVERSE with DEFAULT gives FILL and BORDER only. These are
                        // the last SUBTLE results in the method, because the DISTINCT block under
                        // INVERSE has none.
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
                                // ALTERNATE or DOMINANT with FILL under INVERSE and DEFAULT. For
                                // example, BRAND gives
                                // NON_INTERACTIVE_BRAND_ALTERNATE_FILL_INVERSE.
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

                                // ALTERNATE or DOMINANT with BORDER under INVERSE and DEFAULT. For
                                // example, SPECIAL gives
                                // NON_INTERACTIVE_SPECIAL_ALTERNATE_BORDER_INVERSE.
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
                        // For INVERSE with DISTINCT, this is the only kind that can return a
                        // style.
                        Kind.PROMINENT -> {
                            // BORDER and MINIMAL share the else below and both return null in this
                            // block.
                            when (variant) {
                                Variant.FILL -> {
                                    // Palettes outside the seven listed map to
                                    // NON_INTERACTIVE_SPECIAL_PROMINENT_FILL_DISTINCT_INVERSE, the
                                    // same fallback rule as the other blocks.
                                    when (palette) {
                                        // getNonInteractiveStyle(ACCENT, PROMINENT, FILL,
                                        // DISTINCT, INVERSE) returns this entry. It is one of the
                                        // eight constants whose names end in _DISTINCT_INVERSE.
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
                // Presentation has only NORMAL and INVERSE, so with a non-null argument this null
                // is not reached.
                null
            }
        }
    }

}
