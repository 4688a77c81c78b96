/*
 * Maps each button look to an integer code, a background drawable, a text color and a KdsStylegrid
 * value, and lets callers turn a stored integer back into that look. The constants form a grid.
 * The hundreds digit of the code picks one of eight families, the tens digit picks one of four
 * emphasis levels, and the ones digit picks fill, border or minimal. A minus sign selects the
 * inverse twin. A closing block of older names reuses the grid's resources under codes 0 to 13.
 * The companion indexes every constant by its code once, and fromInt reads that index.
 */
package com.taltelin.design.util.styles

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.taltelin.design.R

/**
 * Each constant carries four values, fixed when it is declared. style is the key the companion map
 * uses, so it should be unique: with a repeated code, the constant declared first becomes
 * unreachable through fromInt. backgroundId names a drawable and textColorId names a color
 * resource; their annotations only guide lint and check nothing at runtime. stylegrid links the
 * constant to a KdsStylegrid value. Resource names repeat the constant's words in lower case,
 * which makes a mismatched id easy to spot against its neighbours.
 */
enum class KdsButtonStyle(
    val style: Int,
    @DrawableRes val backgroundId: Int,
    @ColorRes val textColorId: Int,
    val stylegrid: KdsStylegrid
) {
    /** Accent Button Styles **/
    ACCENT_PROMINENT_FILL(
        style = 100,
        backgroundId = R.drawable.kds_button_prominent_fill_background_accent,
        textColorId = R.color.stylegrid_prominent_fill_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_PROMINENT_FILL
    ),
    /**
     * Code 101 decodes as accent (1), prominent (0), border (1). SECONDARY reads this constant's
     * drawable and color, so editing them here changes that legacy button too.
     */
    ACCENT_PROMINENT_BORDER(
        style = 101,
        backgroundId = R.drawable.kds_button_prominent_border_background_accent,
        textColorId = R.color.stylegrid_prominent_border_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_PROMINENT_BORDER
    ),
    /**
     * Code 102 is the minimal variant. TERTIARY_ACTION copies these resources, so the two
     * constants look alike but compare unequal and have different codes.
     */
    ACCENT_PROMINENT_MINIMAL(
        style = 102,
        backgroundId = R.drawable.kds_button_prominent_minimal_background_accent,
        textColorId = R.color.stylegrid_prominent_minimal_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_PROMINENT_MINIMAL
    ),

    /**
     * Tens digit 1 starts the subtle row, so 110 to 112 mirror 100 to 102 with the subtle
     * resources. Codes 103 to 109 belong to no constant, and fromInt returns null for them.
     */
    ACCENT_SUBTLE_FILL(
        style = 110,
        backgroundId = R.drawable.kds_button_subtle_fill_background_accent,
        textColorId = R.color.stylegrid_subtle_fill_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_SUBTLE_FILL
    ),
    /**
     * Code 111 decodes as accent, subtle, border. Both resource names carry the subtle_border
     * infix and the _accent suffix.
     */
    ACCENT_SUBTLE_BORDER(
        style = 111,
        backgroundId = R.drawable.kds_button_subtle_border_background_accent,
        textColorId = R.color.stylegrid_subtle_border_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_SUBTLE_BORDER
    ),
    /**
     * Code 112, subtle minimal. As in every non-inverse entry, the stylegrid value has the same
     * name as this enum constant.
     */
    ACCENT_SUBTLE_MINIMAL(
        style = 112,
        backgroundId = R.drawable.kds_button_subtle_minimal_background_accent,
        textColorId = R.color.stylegrid_subtle_minimal_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_SUBTLE_MINIMAL
    ),

    /**
     * Tens digit 2 begins the alternate row at 120. PRIMARY_ALT borrows this fill's drawable and
     * color under code 2.
     */
    ACCENT_ALTERNATE_FILL(
        style = 120,
        backgroundId = R.drawable.kds_button_alternate_fill_background_accent,
        textColorId = R.color.stylegrid_alternate_fill_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_ALTERNATE_FILL
    ),
    /**
     * Code 121 decodes as accent, alternate, border. When editing, keep the drawable and the color
     * in step: both use alternate_border with _accent.
     */
    ACCENT_ALTERNATE_BORDER(
        style = 121,
        backgroundId = R.drawable.kds_button_alternate_border_background_accent,
        textColorId = R.color.stylegrid_alternate_border_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_ALTERNATE_BORDER
    ),
    /**
     * Code 122 closes the alternate row. The next row starts at 130, leaving 123 to 129 unused.
     */
    ACCENT_ALTERNATE_MINIMAL(
        style = 122,
        backgroundId = R.drawable.kds_button_alternate_minimal_background_accent,
        textColorId = R.color.stylegrid_alternate_minimal_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_ALTERNATE_MINIMAL
    ),

    /**
     * Tens digit 3 marks the dominant row, the last emphasis level in each family; 130 is its
     * fill.
     */
    ACCENT_DOMINANT_FILL(
        style = 130,
        backgroundId = R.drawable.kds_button_dominant_fill_background_accent,
        textColorId = R.color.stylegrid_dominant_fill_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_DOMINANT_FILL
    ),
    /**
     * Code 131, dominant border. fromInt(131) returns this constant through the companion map.
     */
    ACCENT_DOMINANT_BORDER(
        style = 131,
        backgroundId = R.drawable.kds_button_dominant_border_background_accent,
        textColorId = R.color.stylegrid_dominant_border_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_DOMINANT_BORDER
    ),
    /**
     * Code 132 is the highest accent code. The inverse block that follows negates each of the
     * twelve accent codes.
     */
    ACCENT_DOMINANT_MINIMAL(
        style = 132,
        backgroundId = R.drawable.kds_button_dominant_minimal_background_accent,
        textColorId = R.color.stylegrid_dominant_minimal_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_DOMINANT_MINIMAL
    ),

    /** Inverse Accent Button Styles **/
    INVERSE_ACCENT_PROMINENT_FILL(
        style = -100,
        backgroundId = R.drawable.kds_button_inverse_prominent_fill_background_accent,
        textColorId = R.color.stylegrid_inverse_prominent_fill_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_PROMINENT_FILL_INVERSE
    ),
    /**
     * Each inverse code is the negation of its plain code: -101 pairs with ACCENT_PROMINENT_BORDER
     * at 101. The enum name puts INVERSE first, the resource names put inverse right after their
     * prefix, and the stylegrid name puts _INVERSE last.
     */
    INVERSE_ACCENT_PROMINENT_BORDER(
        style = -101,
        backgroundId = R.drawable.kds_button_inverse_prominent_border_background_accent,
        textColorId = R.color.stylegrid_inverse_prominent_border_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_PROMINENT_BORDER_INVERSE
    ),
    /**
     * Code -102 is the inverse of 102. Its drawable and color come from the kds_button_inverse_
     * and stylegrid_inverse_ resource sets, not from the plain ones.
     */
    INVERSE_ACCENT_PROMINENT_MINIMAL(
        style = -102,
        backgroundId = R.drawable.kds_button_inverse_prominent_minimal_background_accent,
        textColorId = R.color.stylegrid_inverse_prominent_minimal_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_PROMINENT_MINIMAL_INVERSE
    ),

    /**
     * Subtle row of the inverse accent block, -110 to -112. Only the sign separates -110 from the
     * plain subtle fill at 110.
     */
    INVERSE_ACCENT_SUBTLE_FILL(
        style = -110,
        backgroundId = R.drawable.kds_button_inverse_subtle_fill_background_accent,
        textColorId = R.color.stylegrid_inverse_subtle_fill_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_SUBTLE_FILL_INVERSE
    ),
    /**
     * Dropping the sign, -111 decodes as accent, subtle, border.
     */
    INVERSE_ACCENT_SUBTLE_BORDER(
        style = -111,
        backgroundId = R.drawable.kds_button_inverse_subtle_border_background_accent,
        textColorId = R.color.stylegrid_inverse_subtle_border_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_SUBTLE_BORDER_INVERSE
    ),
    /**
     * fromInt(-112) returns this constant, while fromInt(112) returns ACCENT_SUBTLE_MINIMAL.
     */
    INVERSE_ACCENT_SUBTLE_MINIMAL(
        style = -112,
        backgroundId = R.drawable.kds_button_inverse_subtle_minimal_background_accent,
        textColorId = R.color.stylegrid_inverse_subtle_minimal_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_SUBTLE_MINIMAL_INVERSE
    ),

    /**
     * Inverse alternate row, starting at -120. The only legacy constant that reads from this
     * inverse block is PRIMARY_INVERSE, and it uses the prominent fill, not this row.
     */
    INVERSE_ACCENT_ALTERNATE_FILL(
        style = -120,
        backgroundId = R.drawable.kds_button_inverse_alternate_fill_background_accent,
        textColorId = R.color.stylegrid_inverse_alternate_fill_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_ALTERNATE_FILL_INVERSE
    ),
    /**
     * Code -121, inverse alternate border. Its stylegrid value, ACCENT_ALTERNATE_BORDER_INVERSE,
     * keeps the family first and the inverse marker last.
     */
    INVERSE_ACCENT_ALTERNATE_BORDER(
        style = -121,
        backgroundId = R.drawable.kds_button_inverse_alternate_border_background_accent,
        textColorId = R.color.stylegrid_inverse_alternate_border_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_ALTERNATE_BORDER_INVERSE
    ),
    /**
     * Code -122. The drawable and the color both pair the alternate_minimal infix with the inverse
     * marker after the prefix.
     */
    INVERSE_ACCENT_ALTERNATE_MINIMAL(
        style = -122,
        backgroundId = R.drawable.kds_button_inverse_alternate_minimal_background_accent,
        textColorId = R.color.stylegrid_inverse_alternate_minimal_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_ALTERNATE_MINIMAL_INVERSE
    ),

    /**
     * Dominant row of the inverse accent block, starting at -130.
     */
    INVERSE_ACCENT_DOMINANT_FILL(
        style = -130,
        backgroundId = R.drawable.kds_button_inverse_dominant_fill_background_accent,
        textColorId = R.color.stylegrid_inverse_dominant_fill_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_DOMINANT_FILL_INVERSE
    ),
    /**
     * Code -131 is the inverse of ACCENT_DOMINANT_BORDER at 131.
     */
    INVERSE_ACCENT_DOMINANT_BORDER(
        style = -131,
        backgroundId = R.drawable.kds_button_inverse_dominant_border_background_accent,
        textColorId = R.color.stylegrid_inverse_dominant_border_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_DOMINANT_BORDER_INVERSE
    ),
    /**
     * Code -132 is the lowest accent code; brand codes follow from 200.
     */
    INVERSE_ACCENT_DOMINANT_MINIMAL(
        style = -132,
        backgroundId = R.drawable.kds_button_inverse_dominant_minimal_background_accent,
        textColorId = R.color.stylegrid_inverse_dominant_minimal_foreground_accent,
        stylegrid = KdsStylegrid.ACCENT_DOMINANT_MINIMAL_INVERSE
    ),

    /** Brand Button Styles **/
    BRAND_PROMINENT_FILL(
        style = 200,
        backgroundId = R.drawable.kds_button_prominent_fill_background_brand,
        textColorId = R.color.stylegrid_prominent_fill_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_PROMINENT_FILL
    ),
    /**
     * Brand uses hundreds digit 2, so 201 decodes as brand, prominent, border. The resource names
     * end in _brand instead of _accent.
     */
    BRAND_PROMINENT_BORDER(
        style = 201,
        backgroundId = R.drawable.kds_button_prominent_border_background_brand,
        textColorId = R.color.stylegrid_prominent_border_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_PROMINENT_BORDER
    ),
    /**
     * Code 202, brand prominent minimal. No legacy constant reads from the brand family.
     */
    BRAND_PROMINENT_MINIMAL(
        style = 202,
        backgroundId = R.drawable.kds_button_prominent_minimal_background_brand,
        textColorId = R.color.stylegrid_prominent_minimal_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_PROMINENT_MINIMAL
    ),

    /**
     * Code 210 starts brand subtle; tens digit 1 means subtle in every family.
     */
    BRAND_SUBTLE_FILL(
        style = 210,
        backgroundId = R.drawable.kds_button_subtle_fill_background_brand,
        textColorId = R.color.stylegrid_subtle_fill_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_SUBTLE_FILL
    ),
    /**
     * Code 211 decodes as brand (2), subtle (1), border (1).
     */
    BRAND_SUBTLE_BORDER(
        style = 211,
        backgroundId = R.drawable.kds_button_subtle_border_background_brand,
        textColorId = R.color.stylegrid_subtle_border_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_SUBTLE_BORDER
    ),
    /**
     * Code 212, brand subtle minimal. Its stylegrid value shares this constant's name.
     */
    BRAND_SUBTLE_MINIMAL(
        style = 212,
        backgroundId = R.drawable.kds_button_subtle_minimal_background_brand,
        textColorId = R.color.stylegrid_subtle_minimal_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_SUBTLE_MINIMAL
    ),

    /**
     * Code 220 opens brand alternate; 213 to 219 stay unused.
     */
    BRAND_ALTERNATE_FILL(
        style = 220,
        backgroundId = R.drawable.kds_button_alternate_fill_background_brand,
        textColorId = R.color.stylegrid_alternate_fill_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_ALTERNATE_FILL
    ),
    /**
     * Code 221 decodes as brand, alternate, border. The drawable and the color both use
     * alternate_border with _brand.
     */
    BRAND_ALTERNATE_BORDER(
        style = 221,
        backgroundId = R.drawable.kds_button_alternate_border_background_brand,
        textColorId = R.color.stylegrid_alternate_border_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_ALTERNATE_BORDER
    ),
    /**
     * fromInt(222) finds this constant, while 223 has no entry and yields null.
     */
    BRAND_ALTERNATE_MINIMAL(
        style = 222,
        backgroundId = R.drawable.kds_button_alternate_minimal_background_brand,
        textColorId = R.color.stylegrid_alternate_minimal_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_ALTERNATE_MINIMAL
    ),

    /**
     * Code 230 is the first of the three brand dominant entries.
     */
    BRAND_DOMINANT_FILL(
        style = 230,
        backgroundId = R.drawable.kds_button_dominant_fill_background_brand,
        textColorId = R.color.stylegrid_dominant_fill_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_DOMINANT_FILL
    ),
    /**
     * Code 231 decodes as brand, dominant, border.
     */
    BRAND_DOMINANT_BORDER(
        style = 231,
        backgroundId = R.drawable.kds_button_dominant_border_background_brand,
        textColorId = R.color.stylegrid_dominant_border_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_DOMINANT_BORDER
    ),
    /**
     * Code 232 ends the plain brand block. The inverse brand block repeats these twelve codes with
     * a minus sign.
     */
    BRAND_DOMINANT_MINIMAL(
        style = 232,
        backgroundId = R.drawable.kds_button_dominant_minimal_background_brand,
        textColorId = R.color.stylegrid_dominant_minimal_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_DOMINANT_MINIMAL
    ),

    /** Inverse Brand Button Styles **/
    INVERSE_BRAND_PROMINENT_FILL(
        style = -200,
        backgroundId = R.drawable.kds_button_inverse_prominent_fill_background_brand,
        textColorId = R.color.stylegrid_inverse_prominent_fill_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_PROMINENT_FILL_INVERSE
    ),
    /**
     * Code -201 mirrors BRAND_PROMINENT_BORDER at 201 and links to BRAND_PROMINENT_BORDER_INVERSE.
     */
    INVERSE_BRAND_PROMINENT_BORDER(
        style = -201,
        backgroundId = R.drawable.kds_button_inverse_prominent_border_background_brand,
        textColorId = R.color.stylegrid_inverse_prominent_border_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_PROMINENT_BORDER_INVERSE
    ),
    /**
     * Code -202, inverse brand prominent minimal, drawn from the inverse resource set.
     */
    INVERSE_BRAND_PROMINENT_MINIMAL(
        style = -202,
        backgroundId = R.drawable.kds_button_inverse_prominent_minimal_background_brand,
        textColorId = R.color.stylegrid_inverse_prominent_minimal_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_PROMINENT_MINIMAL_INVERSE
    ),

    /**
     * Code -210 starts the inverse brand subtle row.
     */
    INVERSE_BRAND_SUBTLE_FILL(
        style = -210,
        backgroundId = R.drawable.kds_button_inverse_subtle_fill_background_brand,
        textColorId = R.color.stylegrid_inverse_subtle_fill_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_SUBTLE_FILL_INVERSE
    ),
    /**
     * Without its sign, -211 decodes as brand, subtle, border.
     */
    INVERSE_BRAND_SUBTLE_BORDER(
        style = -211,
        backgroundId = R.drawable.kds_button_inverse_subtle_border_background_brand,
        textColorId = R.color.stylegrid_inverse_subtle_border_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_SUBTLE_BORDER_INVERSE
    ),
    /**
     * Code -212. The enum name starts with INVERSE_BRAND while the stylegrid name is
     * BRAND_..._INVERSE, so a text search by one spelling misses the other.
     */
    INVERSE_BRAND_SUBTLE_MINIMAL(
        style = -212,
        backgroundId = R.drawable.kds_button_inverse_subtle_minimal_background_brand,
        textColorId = R.color.stylegrid_inverse_subtle_minimal_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_SUBTLE_MINIMAL_INVERSE
    ),

    /**
     * Code -220 starts the inverse brand alternate row.
     */
    INVERSE_BRAND_ALTERNATE_FILL(
        style = -220,
        backgroundId = R.drawable.kds_button_inverse_alternate_fill_background_brand,
        textColorId = R.color.stylegrid_inverse_alternate_fill_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_ALTERNATE_FILL_INVERSE
    ),
    /**
     * Code -221 decodes as brand, alternate, border, inverse.
     */
    INVERSE_BRAND_ALTERNATE_BORDER(
        style = -221,
        backgroundId = R.drawable.kds_button_inverse_alternate_border_background_brand,
        textColorId = R.color.stylegrid_inverse_alternate_border_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_ALTERNATE_BORDER_INVERSE
    ),
    /**
     * Code -222, inverse brand alternate minimal.
     */
    INVERSE_BRAND_ALTERNATE_MINIMAL(
        style = -222,
        backgroundId = R.drawable.kds_button_inverse_alternate_minimal_background_brand,
        textColorId = R.color.stylegrid_inverse_alternate_minimal_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_ALTERNATE_MINIMAL_INVERSE
    ),

    /**
     * Code -230 is the first of the inverse brand dominant row.
     */
    INVERSE_BRAND_DOMINANT_FILL(
        style = -230,
        backgroundId = R.drawable.kds_button_inverse_dominant_fill_background_brand,
        textColorId = R.color.stylegrid_inverse_dominant_fill_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_DOMINANT_FILL_INVERSE
    ),
    /**
     * Code -231 pairs with BRAND_DOMINANT_BORDER at 231.
     */
    INVERSE_BRAND_DOMINANT_BORDER(
        style = -231,
        backgroundId = R.drawable.kds_button_inverse_dominant_border_background_brand,
        textColorId = R.color.stylegrid_inverse_dominant_border_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_DOMINANT_BORDER_INVERSE
    ),
    /**
     * Code -232 is the last brand code; callout uses hundreds digit 3.
     */
    INVERSE_BRAND_DOMINANT_MINIMAL(
        style = -232,
        backgroundId = R.drawable.kds_button_inverse_dominant_minimal_background_brand,
        textColorId = R.color.stylegrid_inverse_dominant_minimal_foreground_brand,
        stylegrid = KdsStylegrid.BRAND_DOMINANT_MINIMAL_INVERSE
    ),

    /** Callout Button Styles **/
    CALLOUT_PROMINENT_FILL(
        style = 300,
        backgroundId = R.drawable.kds_button_prominent_fill_background_callout,
        textColorId = R.color.stylegrid_prominent_fill_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_PROMINENT_FILL
    ),
    /**
     * Code 301 decodes as callout (3), prominent (0), border (1). The resource names end in
     * _callout.
     */
    CALLOUT_PROMINENT_BORDER(
        style = 301,
        backgroundId = R.drawable.kds_button_prominent_border_background_callout,
        textColorId = R.color.stylegrid_prominent_border_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_PROMINENT_BORDER
    ),
    /**
     * Code 302, callout prominent minimal; its stylegrid value shares the constant's name.
     */
    CALLOUT_PROMINENT_MINIMAL(
        style = 302,
        backgroundId = R.drawable.kds_button_prominent_minimal_background_callout,
        textColorId = R.color.stylegrid_prominent_minimal_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_PROMINENT_MINIMAL
    ),

    /**
     * Code 310 opens the callout subtle row.
     */
    CALLOUT_SUBTLE_FILL(
        style = 310,
        backgroundId = R.drawable.kds_button_subtle_fill_background_callout,
        textColorId = R.color.stylegrid_subtle_fill_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_SUBTLE_FILL
    ),
    /**
     * Code 311 decodes as callout, subtle, border.
     */
    CALLOUT_SUBTLE_BORDER(
        style = 311,
        backgroundId = R.drawable.kds_button_subtle_border_background_callout,
        textColorId = R.color.stylegrid_subtle_border_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_SUBTLE_BORDER
    ),
    /**
     * Code 312 decodes as callout, subtle, minimal.
     */
    CALLOUT_SUBTLE_MINIMAL(
        style = 312,
        backgroundId = R.drawable.kds_button_subtle_minimal_background_callout,
        textColorId = R.color.stylegrid_subtle_minimal_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_SUBTLE_MINIMAL
    ),

    /**
     * Code 320 opens the callout alternate row.
     */
    CALLOUT_ALTERNATE_FILL(
        style = 320,
        backgroundId = R.drawable.kds_button_alternate_fill_background_callout,
        textColorId = R.color.stylegrid_alternate_fill_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_ALTERNATE_FILL
    ),
    /**
     * Code 321 decodes as callout, alternate, border.
     */
    CALLOUT_ALTERNATE_BORDER(
        style = 321,
        backgroundId = R.drawable.kds_button_alternate_border_background_callout,
        textColorId = R.color.stylegrid_alternate_border_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_ALTERNATE_BORDER
    ),
    /**
     * Code 322 decodes as callout, alternate, minimal.
     */
    CALLOUT_ALTERNATE_MINIMAL(
        style = 322,
        backgroundId = R.drawable.kds_button_alternate_minimal_background_callout,
        textColorId = R.color.stylegrid_alternate_minimal_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_ALTERNATE_MINIMAL
    ),

    /**
     * Code 330 opens the callout dominant row.
     */
    CALLOUT_DOMINANT_FILL(
        style = 330,
        backgroundId = R.drawable.kds_button_dominant_fill_background_callout,
        textColorId = R.color.stylegrid_dominant_fill_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_DOMINANT_FILL
    ),
    /**
     * Code 331 decodes as callout, dominant, border.
     */
    CALLOUT_DOMINANT_BORDER(
        style = 331,
        backgroundId = R.drawable.kds_button_dominant_border_background_callout,
        textColorId = R.color.stylegrid_dominant_border_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_DOMINANT_BORDER
    ),
    /**
     * Code 332 is the highest plain callout code.
     */
    CALLOUT_DOMINANT_MINIMAL(
        style = 332,
        backgroundId = R.drawable.kds_button_dominant_minimal_background_callout,
        textColorId = R.color.stylegrid_dominant_minimal_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_DOMINANT_MINIMAL
    ),

    /** Inverse Callout Button Styles **/
    INVERSE_CALLOUT_PROMINENT_FILL(
        style = -300,
        backgroundId = R.drawable.kds_button_inverse_prominent_fill_background_callout,
        textColorId = R.color.stylegrid_inverse_prominent_fill_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_PROMINENT_FILL_INVERSE
    ),
    /**
     * Code -301 is the inverse of CALLOUT_PROMINENT_BORDER at 301. Its resources come from the
     * inverse sets with the _callout suffix.
     */
    INVERSE_CALLOUT_PROMINENT_BORDER(
        style = -301,
        backgroundId = R.drawable.kds_button_inverse_prominent_border_background_callout,
        textColorId = R.color.stylegrid_inverse_prominent_border_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_PROMINENT_BORDER_INVERSE
    ),
    /**
     * Code -302, inverse callout prominent minimal.
     */
    INVERSE_CALLOUT_PROMINENT_MINIMAL(
        style = -302,
        backgroundId = R.drawable.kds_button_inverse_prominent_minimal_background_callout,
        textColorId = R.color.stylegrid_inverse_prominent_minimal_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_PROMINENT_MINIMAL_INVERSE
    ),

    /**
     * Code -310 starts the inverse callout subtle row.
     */
    INVERSE_CALLOUT_SUBTLE_FILL(
        style = -310,
        backgroundId = R.drawable.kds_button_inverse_subtle_fill_background_callout,
        textColorId = R.color.stylegrid_inverse_subtle_fill_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_SUBTLE_FILL_INVERSE
    ),
    /**
     * Without its sign, -311 decodes as callout, subtle, border.
     */
    INVERSE_CALLOUT_SUBTLE_BORDER(
        style = -311,
        backgroundId = R.drawable.kds_button_inverse_subtle_border_background_callout,
        textColorId = R.color.stylegrid_inverse_subtle_border_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_SUBTLE_BORDER_INVERSE
    ),
    /**
     * Code -312 pairs with CALLOUT_SUBTLE_MINIMAL at 312.
     */
    INVERSE_CALLOUT_SUBTLE_MINIMAL(
        style = -312,
        backgroundId = R.drawable.kds_button_inverse_subtle_minimal_background_callout,
        textColorId = R.color.stylegrid_inverse_subtle_minimal_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_SUBTLE_MINIMAL_INVERSE
    ),

    /**
     * Code -320 starts the inverse callout alternate row.
     */
    INVERSE_CALLOUT_ALTERNATE_FILL(
        style = -320,
        backgroundId = R.drawable.kds_button_inverse_alternate_fill_background_callout,
        textColorId = R.color.stylegrid_inverse_alternate_fill_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_ALTERNATE_FILL_INVERSE
    ),
    /**
     * Code -321 links to CALLOUT_ALTERNATE_BORDER_INVERSE, with the inverse marker last.
     */
    INVERSE_CALLOUT_ALTERNATE_BORDER(
        style = -321,
        backgroundId = R.drawable.kds_button_inverse_alternate_border_background_callout,
        textColorId = R.color.stylegrid_inverse_alternate_border_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_ALTERNATE_BORDER_INVERSE
    ),
    /**
     * Code -322, inverse callout alternate minimal.
     */
    INVERSE_CALLOUT_ALTERNATE_MINIMAL(
        style = -322,
        backgroundId = R.drawable.kds_button_inverse_alternate_minimal_background_callout,
        textColorId = R.color.stylegrid_inverse_alternate_minimal_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_ALTERNATE_MINIMAL_INVERSE
    ),

    /**
     * Code -330 starts the inverse callout dominant row.
     */
    INVERSE_CALLOUT_DOMINANT_FILL(
        style = -330,
        backgroundId = R.drawable.kds_button_inverse_dominant_fill_background_callout,
        textColorId = R.color.stylegrid_inverse_dominant_fill_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_DOMINANT_FILL_INVERSE
    ),
    /**
     * Code -331 mirrors CALLOUT_DOMINANT_BORDER at 331.
     */
    INVERSE_CALLOUT_DOMINANT_BORDER(
        style = -331,
        backgroundId = R.drawable.kds_button_inverse_dominant_border_background_callout,
        textColorId = R.color.stylegrid_inverse_dominant_border_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_DOMINANT_BORDER_INVERSE
    ),
    /**
     * Code -332 is the last callout code; informative uses hundreds digit 4.
     */
    INVERSE_CALLOUT_DOMINANT_MINIMAL(
        style = -332,
        backgroundId = R.drawable.kds_button_inverse_dominant_minimal_background_callout,
        textColorId = R.color.stylegrid_inverse_dominant_minimal_foreground_callout,
        stylegrid = KdsStylegrid.CALLOUT_DOMINANT_MINIMAL_INVERSE
    ),

    /** Informative Button Styles **/
    INFORMATIVE_PROMINENT_FILL(
        style = 400,
        backgroundId = R.drawable.kds_button_prominent_fill_background_informative,
        textColorId = R.color.stylegrid_prominent_fill_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_PROMINENT_FILL
    ),
    /**
     * Code 401 decodes as informative (4), prominent, border. The resource names end in
     * _informative.
     */
    INFORMATIVE_PROMINENT_BORDER(
        style = 401,
        backgroundId = R.drawable.kds_button_prominent_border_background_informative,
        textColorId = R.color.stylegrid_prominent_border_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_PROMINENT_BORDER
    ),
    /**
     * Code 402, informative prominent minimal.
     */
    INFORMATIVE_PROMINENT_MINIMAL(
        style = 402,
        backgroundId = R.drawable.kds_button_prominent_minimal_background_informative,
        textColorId = R.color.stylegrid_prominent_minimal_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_PROMINENT_MINIMAL
    ),

    /**
     * Code 410 opens the informative subtle row.
     */
    INFORMATIVE_SUBTLE_FILL(
        style = 410,
        backgroundId = R.drawable.kds_button_subtle_fill_background_informative,
        textColorId = R.color.stylegrid_subtle_fill_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_SUBTLE_FILL
    ),
    /**
     * Code 411 decodes as informative, subtle, border.
     */
    INFORMATIVE_SUBTLE_BORDER(
        style = 411,
        backgroundId = R.drawable.kds_button_subtle_border_background_informative,
        textColorId = R.color.stylegrid_subtle_border_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_SUBTLE_BORDER
    ),
    /**
     * Code 412 decodes as informative, subtle, minimal.
     */
    INFORMATIVE_SUBTLE_MINIMAL(
        style = 412,
        backgroundId = R.drawable.kds_button_subtle_minimal_background_informative,
        textColorId = R.color.stylegrid_subtle_minimal_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_SUBTLE_MINIMAL
    ),

    /**
     * Code 420 opens the informative alternate row.
     */
    INFORMATIVE_ALTERNATE_FILL(
        style = 420,
        backgroundId = R.drawable.kds_button_alternate_fill_background_informative,
        textColorId = R.color.stylegrid_alternate_fill_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_ALTERNATE_FILL
    ),
    /**
     * Code 421 decodes as informative, alternate, border.
     */
    INFORMATIVE_ALTERNATE_BORDER(
        style = 421,
        backgroundId = R.drawable.kds_button_alternate_border_background_informative,
        textColorId = R.color.stylegrid_alternate_border_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_ALTERNATE_BORDER
    ),
    /**
     * Code 422 decodes as informative, alternate, minimal.
     */
    INFORMATIVE_ALTERNATE_MINIMAL(
        style = 422,
        backgroundId = R.drawable.kds_button_alternate_minimal_background_informative,
        textColorId = R.color.stylegrid_alternate_minimal_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_ALTERNATE_MINIMAL
    ),

    /**
     * Code 430 opens the informative dominant row.
     */
    INFORMATIVE_DOMINANT_FILL(
        style = 430,
        backgroundId = R.drawable.kds_button_dominant_fill_background_informative,
        textColorId = R.color.stylegrid_dominant_fill_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_DOMINANT_FILL
    ),
    /**
     * Code 431 decodes as informative, dominant, border.
     */
    INFORMATIVE_DOMINANT_BORDER(
        style = 431,
        backgroundId = R.drawable.kds_button_dominant_border_background_informative,
        textColorId = R.color.stylegrid_dominant_border_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_DOMINANT_BORDER
    ),
    /**
     * Code 432 ends the plain informative block.
     */
    INFORMATIVE_DOMINANT_MINIMAL(
        style = 432,
        backgroundId = R.drawable.kds_button_dominant_minimal_background_informative,
        textColorId = R.color.stylegrid_dominant_minimal_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_DOMINANT_MINIMAL
    ),

    /** Inverse Informative Button Styles **/
    INVERSE_INFORMATIVE_PROMINENT_FILL(
        style = -400,
        backgroundId = R.drawable.kds_button_inverse_prominent_fill_background_informative,
        textColorId = R.color.stylegrid_inverse_prominent_fill_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_PROMINENT_FILL_INVERSE
    ),
    /**
     * Code -401 is the inverse of INFORMATIVE_PROMINENT_BORDER at 401.
     */
    INVERSE_INFORMATIVE_PROMINENT_BORDER(
        style = -401,
        backgroundId = R.drawable.kds_button_inverse_prominent_border_background_informative,
        textColorId = R.color.stylegrid_inverse_prominent_border_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_PROMINENT_BORDER_INVERSE
    ),
    /**
     * Code -402, inverse informative prominent minimal, drawn from the inverse resource set.
     */
    INVERSE_INFORMATIVE_PROMINENT_MINIMAL(
        style = -402,
        backgroundId = R.drawable.kds_button_inverse_prominent_minimal_background_informative,
        textColorId = R.color.stylegrid_inverse_prominent_minimal_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_PROMINENT_MINIMAL_INVERSE
    ),

    /**
     * Code -410 starts the inverse informative subtle row.
     */
    INVERSE_INFORMATIVE_SUBTLE_FILL(
        style = -410,
        backgroundId = R.drawable.kds_button_inverse_subtle_fill_background_informative,
        textColorId = R.color.stylegrid_inverse_subtle_fill_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_SUBTLE_FILL_INVERSE
    ),
    /**
     * Without its sign, -411 decodes as informative, subtle, border.
     */
    INVERSE_INFORMATIVE_SUBTLE_BORDER(
        style = -411,
        backgroundId = R.drawable.kds_button_inverse_subtle_border_background_informative,
        textColorId = R.color.stylegrid_inverse_subtle_border_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_SUBTLE_BORDER_INVERSE
    ),
    /**
     * Code -412 pairs with INFORMATIVE_SUBTLE_MINIMAL at 412.
     */
    INVERSE_INFORMATIVE_SUBTLE_MINIMAL(
        style = -412,
        backgroundId = R.drawable.kds_button_inverse_subtle_minimal_background_informative,
        textColorId = R.color.stylegrid_inverse_subtle_minimal_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_SUBTLE_MINIMAL_INVERSE
    ),

    /**
     * Code -420 starts the inverse informative alternate row.
     */
    INVERSE_INFORMATIVE_ALTERNATE_FILL(
        style = -420,
        backgroundId = R.drawable.kds_button_inverse_alternate_fill_background_informative,
        textColorId = R.color.stylegrid_inverse_alternate_fill_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_ALTERNATE_FILL_INVERSE
    ),
    /**
     * Code -421 links to INFORMATIVE_ALTERNATE_BORDER_INVERSE.
     */
    INVERSE_INFORMATIVE_ALTERNATE_BORDER(
        style = -421,
        backgroundId = R.drawable.kds_button_inverse_alternate_border_background_informative,
        textColorId = R.color.stylegrid_inverse_alternate_border_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_ALTERNATE_BORDER_INVERSE
    ),
    /**
     * Code -422, inverse informative alternate minimal.
     */
    INVERSE_INFORMATIVE_ALTERNATE_MINIMAL(
        style = -422,
        backgroundId = R.drawable.kds_button_inverse_alternate_minimal_background_informative,
        textColorId = R.color.stylegrid_inverse_alternate_minimal_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_ALTERNATE_MINIMAL_INVERSE
    ),

    /**
     * Code -430 starts the inverse informative dominant row.
     */
    INVERSE_INFORMATIVE_DOMINANT_FILL(
        style = -430,
        backgroundId = R.drawable.kds_button_inverse_dominant_fill_background_informative,
        textColorId = R.color.stylegrid_inverse_dominant_fill_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_DOMINANT_FILL_INVERSE
    ),
    /**
     * Code -431 mirrors INFORMATIVE_DOMINANT_BORDER at 431.
     */
    INVERSE_INFORMATIVE_DOMINANT_BORDER(
        style = -431,
        backgroundId = R.drawable.kds_button_inverse_dominant_border_background_informative,
        textColorId = R.color.stylegrid_inverse_dominant_border_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_DOMINANT_BORDER_INVERSE
    ),
    /**
     * Code -432 is the last informative code; negative uses hundreds digit 5.
     */
    INVERSE_INFORMATIVE_DOMINANT_MINIMAL(
        style = -432,
        backgroundId = R.drawable.kds_button_inverse_dominant_minimal_background_informative,
        textColorId = R.color.stylegrid_inverse_dominant_minimal_foreground_informative,
        stylegrid = KdsStylegrid.INFORMATIVE_DOMINANT_MINIMAL_INVERSE
    ),

    /** Negative Button Styles **/
    NEGATIVE_PROMINENT_FILL(
        style = 500,
        backgroundId = R.drawable.kds_button_prominent_fill_background_negative,
        textColorId = R.color.stylegrid_prominent_fill_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_PROMINENT_FILL
    ),
    /**
     * Code 501 decodes as negative (5), prominent, border. DESTRUCTIVE_SECONDARY reads this
     * drawable and color under code 7.
     */
    NEGATIVE_PROMINENT_BORDER(
        style = 501,
        backgroundId = R.drawable.kds_button_prominent_border_background_negative,
        textColorId = R.color.stylegrid_prominent_border_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_PROMINENT_BORDER
    ),
    /**
     * Code 502, negative prominent minimal. TERTIARY_NEGATIVE reuses its resources under code 13.
     */
    NEGATIVE_PROMINENT_MINIMAL(
        style = 502,
        backgroundId = R.drawable.kds_button_prominent_minimal_background_negative,
        textColorId = R.color.stylegrid_prominent_minimal_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_PROMINENT_MINIMAL
    ),

    /**
     * Code 510 opens the negative subtle row; no legacy constant reads from the subtle rows of any
     * family.
     */
    NEGATIVE_SUBTLE_FILL(
        style = 510,
        backgroundId = R.drawable.kds_button_subtle_fill_background_negative,
        textColorId = R.color.stylegrid_subtle_fill_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_SUBTLE_FILL
    ),
    /**
     * Code 511 decodes as negative, subtle, border.
     */
    NEGATIVE_SUBTLE_BORDER(
        style = 511,
        backgroundId = R.drawable.kds_button_subtle_border_background_negative,
        textColorId = R.color.stylegrid_subtle_border_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_SUBTLE_BORDER
    ),
    /**
     * Code 512 decodes as negative, subtle, minimal.
     */
    NEGATIVE_SUBTLE_MINIMAL(
        style = 512,
        backgroundId = R.drawable.kds_button_subtle_minimal_background_negative,
        textColorId = R.color.stylegrid_subtle_minimal_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_SUBTLE_MINIMAL
    ),

    /**
     * Code 520, negative alternate fill. DESTRUCTIVE_ALT reads these resources under code 6.
     */
    NEGATIVE_ALTERNATE_FILL(
        style = 520,
        backgroundId = R.drawable.kds_button_alternate_fill_background_negative,
        textColorId = R.color.stylegrid_alternate_fill_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_ALTERNATE_FILL
    ),
    /**
     * Code 521 decodes as negative, alternate, border.
     */
    NEGATIVE_ALTERNATE_BORDER(
        style = 521,
        backgroundId = R.drawable.kds_button_alternate_border_background_negative,
        textColorId = R.color.stylegrid_alternate_border_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_ALTERNATE_BORDER
    ),
    /**
     * Code 522 decodes as negative, alternate, minimal.
     */
    NEGATIVE_ALTERNATE_MINIMAL(
        style = 522,
        backgroundId = R.drawable.kds_button_alternate_minimal_background_negative,
        textColorId = R.color.stylegrid_alternate_minimal_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_ALTERNATE_MINIMAL
    ),

    /**
     * Code 530 opens the negative dominant row.
     */
    NEGATIVE_DOMINANT_FILL(
        style = 530,
        backgroundId = R.drawable.kds_button_dominant_fill_background_negative,
        textColorId = R.color.stylegrid_dominant_fill_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_DOMINANT_FILL
    ),
    /**
     * Code 531 decodes as negative, dominant, border.
     */
    NEGATIVE_DOMINANT_BORDER(
        style = 531,
        backgroundId = R.drawable.kds_button_dominant_border_background_negative,
        textColorId = R.color.stylegrid_dominant_border_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_DOMINANT_BORDER
    ),
    /**
     * Code 532 ends the plain negative block.
     */
    NEGATIVE_DOMINANT_MINIMAL(
        style = 532,
        backgroundId = R.drawable.kds_button_dominant_minimal_background_negative,
        textColorId = R.color.stylegrid_dominant_minimal_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_DOMINANT_MINIMAL
    ),

    /** Inverse Negative Button Styles **/
    INVERSE_NEGATIVE_PROMINENT_FILL(
        style = -500,
        backgroundId = R.drawable.kds_button_inverse_prominent_fill_background_negative,
        textColorId = R.color.stylegrid_inverse_prominent_fill_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_PROMINENT_FILL_INVERSE
    ),
    /**
     * Code -501 is the inverse of NEGATIVE_PROMINENT_BORDER. No legacy constant reads from this
     * inverse block.
     */
    INVERSE_NEGATIVE_PROMINENT_BORDER(
        style = -501,
        backgroundId = R.drawable.kds_button_inverse_prominent_border_background_negative,
        textColorId = R.color.stylegrid_inverse_prominent_border_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_PROMINENT_BORDER_INVERSE
    ),
    /**
     * Code -502, inverse negative prominent minimal.
     */
    INVERSE_NEGATIVE_PROMINENT_MINIMAL(
        style = -502,
        backgroundId = R.drawable.kds_button_inverse_prominent_minimal_background_negative,
        textColorId = R.color.stylegrid_inverse_prominent_minimal_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_PROMINENT_MINIMAL_INVERSE
    ),

    /**
     * Code -510 starts the inverse negative subtle row.
     */
    INVERSE_NEGATIVE_SUBTLE_FILL(
        style = -510,
        backgroundId = R.drawable.kds_button_inverse_subtle_fill_background_negative,
        textColorId = R.color.stylegrid_inverse_subtle_fill_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_SUBTLE_FILL_INVERSE
    ),
    /**
     * Without its sign, -511 decodes as negative, subtle, border.
     */
    INVERSE_NEGATIVE_SUBTLE_BORDER(
        style = -511,
        backgroundId = R.drawable.kds_button_inverse_subtle_border_background_negative,
        textColorId = R.color.stylegrid_inverse_subtle_border_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_SUBTLE_BORDER_INVERSE
    ),
    /**
     * Code -512 pairs with NEGATIVE_SUBTLE_MINIMAL at 512.
     */
    INVERSE_NEGATIVE_SUBTLE_MINIMAL(
        style = -512,
        backgroundId = R.drawable.kds_button_inverse_subtle_minimal_background_negative,
        textColorId = R.color.stylegrid_inverse_subtle_minimal_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_SUBTLE_MINIMAL_INVERSE
    ),

    /**
     * Code -520 starts the inverse negative alternate row.
     */
    INVERSE_NEGATIVE_ALTERNATE_FILL(
        style = -520,
        backgroundId = R.drawable.kds_button_inverse_alternate_fill_background_negative,
        textColorId = R.color.stylegrid_inverse_alternate_fill_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_ALTERNATE_FILL_INVERSE
    ),
    /**
     * Code -521 links to NEGATIVE_ALTERNATE_BORDER_INVERSE.
     */
    INVERSE_NEGATIVE_ALTERNATE_BORDER(
        style = -521,
        backgroundId = R.drawable.kds_button_inverse_alternate_border_background_negative,
        textColorId = R.color.stylegrid_inverse_alternate_border_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_ALTERNATE_BORDER_INVERSE
    ),
    /**
     * Code -522, inverse negative alternate minimal.
     */
    INVERSE_NEGATIVE_ALTERNATE_MINIMAL(
        style = -522,
        backgroundId = R.drawable.kds_button_inverse_alternate_minimal_background_negative,
        textColorId = R.color.stylegrid_inverse_alternate_minimal_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_ALTERNATE_MINIMAL_INVERSE
    ),

    /**
     * Code -530 starts the inverse negative dominant row.
     */
    INVERSE_NEGATIVE_DOMINANT_FILL(
        style = -530,
        backgroundId = R.drawable.kds_button_inverse_dominant_fill_background_negative,
        textColorId = R.color.stylegrid_inverse_dominant_fill_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_DOMINANT_FILL_INVERSE
    ),
    /**
     * Code -531 mirrors NEGATIVE_DOMINANT_BORDER at 531.
     */
    INVERSE_NEGATIVE_DOMINANT_BORDER(
        style = -531,
        backgroundId = R.drawable.kds_button_inverse_dominant_border_background_negative,
        textColorId = R.color.stylegrid_inverse_dominant_border_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_DOMINANT_BORDER_INVERSE
    ),
    /**
     * Code -532 is the last negative code; neutral uses hundreds digit 6.
     */
    INVERSE_NEGATIVE_DOMINANT_MINIMAL(
        style = -532,
        backgroundId = R.drawable.kds_button_inverse_dominant_minimal_background_negative,
        textColorId = R.color.stylegrid_inverse_dominant_minimal_foreground_negative,
        stylegrid = KdsStylegrid.NEGATIVE_DOMINANT_MINIMAL_INVERSE
    ),

    /** Neutral Button Styles **/
    NEUTRAL_PROMINENT_FILL(
        style = 600,
        backgroundId = R.drawable.kds_button_prominent_fill_background_neutral,
        textColorId = R.color.stylegrid_prominent_fill_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_PROMINENT_FILL
    ),
    /**
     * Code 601 decodes as neutral (6), prominent, border. CANCEL reads this drawable and color
     * under code 4.
     */
    NEUTRAL_PROMINENT_BORDER(
        style = 601,
        backgroundId = R.drawable.kds_button_prominent_border_background_neutral,
        textColorId = R.color.stylegrid_prominent_border_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_PROMINENT_BORDER
    ),
    /**
     * Code 602, neutral prominent minimal.
     */
    NEUTRAL_PROMINENT_MINIMAL(
        style = 602,
        backgroundId = R.drawable.kds_button_prominent_minimal_background_neutral,
        textColorId = R.color.stylegrid_prominent_minimal_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_PROMINENT_MINIMAL
    ),

    /**
     * Code 610 opens the neutral subtle row.
     */
    NEUTRAL_SUBTLE_FILL(
        style = 610,
        backgroundId = R.drawable.kds_button_subtle_fill_background_neutral,
        textColorId = R.color.stylegrid_subtle_fill_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_SUBTLE_FILL
    ),
    /**
     * Code 611 decodes as neutral, subtle, border.
     */
    NEUTRAL_SUBTLE_BORDER(
        style = 611,
        backgroundId = R.drawable.kds_button_subtle_border_background_neutral,
        textColorId = R.color.stylegrid_subtle_border_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_SUBTLE_BORDER
    ),
    /**
     * Code 612 decodes as neutral, subtle, minimal.
     */
    NEUTRAL_SUBTLE_MINIMAL(
        style = 612,
        backgroundId = R.drawable.kds_button_subtle_minimal_background_neutral,
        textColorId = R.color.stylegrid_subtle_minimal_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_SUBTLE_MINIMAL
    ),

    /**
     * Code 620 opens the neutral alternate row.
     */
    NEUTRAL_ALTERNATE_FILL(
        style = 620,
        backgroundId = R.drawable.kds_button_alternate_fill_background_neutral,
        textColorId = R.color.stylegrid_alternate_fill_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_ALTERNATE_FILL
    ),
    /**
     * Code 621 decodes as neutral, alternate, border.
     */
    NEUTRAL_ALTERNATE_BORDER(
        style = 621,
        backgroundId = R.drawable.kds_button_alternate_border_background_neutral,
        textColorId = R.color.stylegrid_alternate_border_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_ALTERNATE_BORDER
    ),
    /**
     * Code 622 decodes as neutral, alternate, minimal.
     */
    NEUTRAL_ALTERNATE_MINIMAL(
        style = 622,
        backgroundId = R.drawable.kds_button_alternate_minimal_background_neutral,
        textColorId = R.color.stylegrid_alternate_minimal_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_ALTERNATE_MINIMAL
    ),

    /**
     * Code 630 opens the neutral dominant row.
     */
    NEUTRAL_DOMINANT_FILL(
        style = 630,
        backgroundId = R.drawable.kds_button_dominant_fill_background_neutral,
        textColorId = R.color.stylegrid_dominant_fill_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_DOMINANT_FILL
    ),
    /**
     * Code 631 decodes as neutral, dominant, border.
     */
    NEUTRAL_DOMINANT_BORDER(
        style = 631,
        backgroundId = R.drawable.kds_button_dominant_border_background_neutral,
        textColorId = R.color.stylegrid_dominant_border_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_DOMINANT_BORDER
    ),
    /**
     * Code 632 ends the plain neutral block.
     */
    NEUTRAL_DOMINANT_MINIMAL(
        style = 632,
        backgroundId = R.drawable.kds_button_dominant_minimal_background_neutral,
        textColorId = R.color.stylegrid_dominant_minimal_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_DOMINANT_MINIMAL
    ),

    /** Inverse Neutral Button Styles **/
    INVERSE_NEUTRAL_PROMINENT_FILL(
        style = -600,
        backgroundId = R.drawable.kds_button_inverse_prominent_fill_background_neutral,
        textColorId = R.color.stylegrid_inverse_prominent_fill_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_PROMINENT_FILL_INVERSE
    ),
    /**
     * Code -601 is the inverse of NEUTRAL_PROMINENT_BORDER at 601.
     */
    INVERSE_NEUTRAL_PROMINENT_BORDER(
        style = -601,
        backgroundId = R.drawable.kds_button_inverse_prominent_border_background_neutral,
        textColorId = R.color.stylegrid_inverse_prominent_border_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_PROMINENT_BORDER_INVERSE
    ),
    /**
     * Code -602, inverse neutral prominent minimal.
     */
    INVERSE_NEUTRAL_PROMINENT_MINIMAL(
        style = -602,
        backgroundId = R.drawable.kds_button_inverse_prominent_minimal_background_neutral,
        textColorId = R.color.stylegrid_inverse_prominent_minimal_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_PROMINENT_MINIMAL_INVERSE
    ),

    /**
     * Code -610 starts the inverse neutral subtle row.
     */
    INVERSE_NEUTRAL_SUBTLE_FILL(
        style = -610,
        backgroundId = R.drawable.kds_button_inverse_subtle_fill_background_neutral,
        textColorId = R.color.stylegrid_inverse_subtle_fill_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_SUBTLE_FILL_INVERSE
    ),
    /**
     * Without its sign, -611 decodes as neutral, subtle, border.
     */
    INVERSE_NEUTRAL_SUBTLE_BORDER(
        style = -611,
        backgroundId = R.drawable.kds_button_inverse_subtle_border_background_neutral,
        textColorId = R.color.stylegrid_inverse_subtle_border_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_SUBTLE_BORDER_INVERSE
    ),
    /**
     * Code -612 pairs with NEUTRAL_SUBTLE_MINIMAL at 612.
     */
    INVERSE_NEUTRAL_SUBTLE_MINIMAL(
        style = -612,
        backgroundId = R.drawable.kds_button_inverse_subtle_minimal_background_neutral,
        textColorId = R.color.stylegrid_inverse_subtle_minimal_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_SUBTLE_MINIMAL_INVERSE
    ),

    /**
     * Code -620 starts the inverse neutral alternate row.
     */
    INVERSE_NEUTRAL_ALTERNATE_FILL(
        style = -620,
        backgroundId = R.drawable.kds_button_inverse_alternate_fill_background_neutral,
        textColorId = R.color.stylegrid_inverse_alternate_fill_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_ALTERNATE_FILL_INVERSE
    ),
    /**
     * Code -621 links to NEUTRAL_ALTERNATE_BORDER_INVERSE.
     */
    INVERSE_NEUTRAL_ALTERNATE_BORDER(
        style = -621,
        backgroundId = R.drawable.kds_button_inverse_alternate_border_background_neutral,
        textColorId = R.color.stylegrid_inverse_alternate_border_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_ALTERNATE_BORDER_INVERSE
    ),
    /**
     * Code -622, inverse neutral alternate minimal.
     */
    INVERSE_NEUTRAL_ALTERNATE_MINIMAL(
        style = -622,
        backgroundId = R.drawable.kds_button_inverse_alternate_minimal_background_neutral,
        textColorId = R.color.stylegrid_inverse_alternate_minimal_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_ALTERNATE_MINIMAL_INVERSE
    ),

    /**
     * Code -630 starts the inverse neutral dominant row.
     */
    INVERSE_NEUTRAL_DOMINANT_FILL(
        style = -630,
        backgroundId = R.drawable.kds_button_inverse_dominant_fill_background_neutral,
        textColorId = R.color.stylegrid_inverse_dominant_fill_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_DOMINANT_FILL_INVERSE
    ),
    /**
     * Code -631 mirrors NEUTRAL_DOMINANT_BORDER at 631.
     */
    INVERSE_NEUTRAL_DOMINANT_BORDER(
        style = -631,
        backgroundId = R.drawable.kds_button_inverse_dominant_border_background_neutral,
        textColorId = R.color.stylegrid_inverse_dominant_border_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_DOMINANT_BORDER_INVERSE
    ),
    /**
     * Code -632 is the last neutral code; positive uses hundreds digit 7.
     */
    INVERSE_NEUTRAL_DOMINANT_MINIMAL(
        style = -632,
        backgroundId = R.drawable.kds_button_inverse_dominant_minimal_background_neutral,
        textColorId = R.color.stylegrid_inverse_dominant_minimal_foreground_neutral,
        stylegrid = KdsStylegrid.NEUTRAL_DOMINANT_MINIMAL_INVERSE
    ),

    /** Positive Button Styles **/
    POSITIVE_PROMINENT_FILL(
        style = 700,
        backgroundId = R.drawable.kds_button_prominent_fill_background_positive,
        textColorId = R.color.stylegrid_prominent_fill_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_PROMINENT_FILL
    ),
    /**
     * Code 701 decodes as positive (7), prominent, border. FAVORABLE_SECONDARY reads these
     * resources under code 10.
     */
    POSITIVE_PROMINENT_BORDER(
        style = 701,
        backgroundId = R.drawable.kds_button_prominent_border_background_positive,
        textColorId = R.color.stylegrid_prominent_border_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_PROMINENT_BORDER
    ),
    /**
     * Code 702, positive prominent minimal. TERTIARY_POSITIVE reuses it under code 12.
     */
    POSITIVE_PROMINENT_MINIMAL(
        style = 702,
        backgroundId = R.drawable.kds_button_prominent_minimal_background_positive,
        textColorId = R.color.stylegrid_prominent_minimal_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_PROMINENT_MINIMAL
    ),

    /**
     * Code 710 opens the positive subtle row.
     */
    POSITIVE_SUBTLE_FILL(
        style = 710,
        backgroundId = R.drawable.kds_button_subtle_fill_background_positive,
        textColorId = R.color.stylegrid_subtle_fill_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_SUBTLE_FILL
    ),
    /**
     * Code 711 decodes as positive, subtle, border.
     */
    POSITIVE_SUBTLE_BORDER(
        style = 711,
        backgroundId = R.drawable.kds_button_subtle_border_background_positive,
        textColorId = R.color.stylegrid_subtle_border_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_SUBTLE_BORDER
    ),
    /**
     * Code 712 decodes as positive, subtle, minimal.
     */
    POSITIVE_SUBTLE_MINIMAL(
        style = 712,
        backgroundId = R.drawable.kds_button_subtle_minimal_background_positive,
        textColorId = R.color.stylegrid_subtle_minimal_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_SUBTLE_MINIMAL
    ),

    /**
     * Code 720, positive alternate fill. FAVORABLE_ALT reads its drawable and color under code 9.
     */
    POSITIVE_ALTERNATE_FILL(
        style = 720,
        backgroundId = R.drawable.kds_button_alternate_fill_background_positive,
        textColorId = R.color.stylegrid_alternate_fill_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_ALTERNATE_FILL
    ),
    /**
     * Code 721 decodes as positive, alternate, border.
     */
    POSITIVE_ALTERNATE_BORDER(
        style = 721,
        backgroundId = R.drawable.kds_button_alternate_border_background_positive,
        textColorId = R.color.stylegrid_alternate_border_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_ALTERNATE_BORDER
    ),
    /**
     * Code 722 decodes as positive, alternate, minimal.
     */
    POSITIVE_ALTERNATE_MINIMAL(
        style = 722,
        backgroundId = R.drawable.kds_button_alternate_minimal_background_positive,
        textColorId = R.color.stylegrid_alternate_minimal_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_ALTERNATE_MINIMAL
    ),

    /**
     * Code 730 opens the positive dominant row.
     */
    POSITIVE_DOMINANT_FILL(
        style = 730,
        backgroundId = R.drawable.kds_button_dominant_fill_background_positive,
        textColorId = R.color.stylegrid_dominant_fill_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_DOMINANT_FILL
    ),
    /**
     * Code 731 decodes as positive, dominant, border.
     */
    POSITIVE_DOMINANT_BORDER(
        style = 731,
        backgroundId = R.drawable.kds_button_dominant_border_background_positive,
        textColorId = R.color.stylegrid_dominant_border_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_DOMINANT_BORDER
    ),
    /**
     * Code 732 ends the plain positive block.
     */
    POSITIVE_DOMINANT_MINIMAL(
        style = 732,
        backgroundId = R.drawable.kds_button_dominant_minimal_background_positive,
        textColorId = R.color.stylegrid_dominant_minimal_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_DOMINANT_MINIMAL
    ),

    /** Inverse Positive Button Styles **/
    INVERSE_POSITIVE_PROMINENT_FILL(
        style = -700,
        backgroundId = R.drawable.kds_button_inverse_prominent_fill_background_positive,
        textColorId = R.color.stylegrid_inverse_prominent_fill_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_PROMINENT_FILL_INVERSE
    ),
    /**
     * Code -701 is the inverse of POSITIVE_PROMINENT_BORDER at 701.
     */
    INVERSE_POSITIVE_PROMINENT_BORDER(
        style = -701,
        backgroundId = R.drawable.kds_button_inverse_prominent_border_background_positive,
        textColorId = R.color.stylegrid_inverse_prominent_border_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_PROMINENT_BORDER_INVERSE
    ),
    /**
     * Code -702, inverse positive prominent minimal.
     */
    INVERSE_POSITIVE_PROMINENT_MINIMAL(
        style = -702,
        backgroundId = R.drawable.kds_button_inverse_prominent_minimal_background_positive,
        textColorId = R.color.stylegrid_inverse_prominent_minimal_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_PROMINENT_MINIMAL_INVERSE
    ),

    /**
     * Code -710 starts the inverse positive subtle row.
     */
    INVERSE_POSITIVE_SUBTLE_FILL(
        style = -710,
        backgroundId = R.drawable.kds_button_inverse_subtle_fill_background_positive,
        textColorId = R.color.stylegrid_inverse_subtle_fill_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_SUBTLE_FILL_INVERSE
    ),
    /**
     * Without its sign, -711 decodes as positive, subtle, border.
     */
    INVERSE_POSITIVE_SUBTLE_BORDER(
        style = -711,
        backgroundId = R.drawable.kds_button_inverse_subtle_border_background_positive,
        textColorId = R.color.stylegrid_inverse_subtle_border_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_SUBTLE_BORDER_INVERSE
    ),
    /**
     * Code -712 pairs with POSITIVE_SUBTLE_MINIMAL at 712.
     */
    INVERSE_POSITIVE_SUBTLE_MINIMAL(
        style = -712,
        backgroundId = R.drawable.kds_button_inverse_subtle_minimal_background_positive,
        textColorId = R.color.stylegrid_inverse_subtle_minimal_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_SUBTLE_MINIMAL_INVERSE
    ),

    /**
     * Code -720 starts the inverse positive alternate row.
     */
    INVERSE_POSITIVE_ALTERNATE_FILL(
        style = -720,
        backgroundId = R.drawable.kds_button_inverse_alternate_fill_background_positive,
        textColorId = R.color.stylegrid_inverse_alternate_fill_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_ALTERNATE_FILL_INVERSE
    ),
    /**
     * Code -721 links to POSITIVE_ALTERNATE_BORDER_INVERSE.
     */
    INVERSE_POSITIVE_ALTERNATE_BORDER(
        style = -721,
        backgroundId = R.drawable.kds_button_inverse_alternate_border_background_positive,
        textColorId = R.color.stylegrid_inverse_alternate_border_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_ALTERNATE_BORDER_INVERSE
    ),
    /**
     * Code -722, inverse positive alternate minimal.
     */
    INVERSE_POSITIVE_ALTERNATE_MINIMAL(
        style = -722,
        backgroundId = R.drawable.kds_button_inverse_alternate_minimal_background_positive,
        textColorId = R.color.stylegrid_inverse_alternate_minimal_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_ALTERNATE_MINIMAL_INVERSE
    ),

    /**
     * Code -730 starts the inverse positive dominant row.
     */
    INVERSE_POSITIVE_DOMINANT_FILL(
        style = -730,
        backgroundId = R.drawable.kds_button_inverse_dominant_fill_background_positive,
        textColorId = R.color.stylegrid_inverse_dominant_fill_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_DOMINANT_FILL_INVERSE
    ),
    /**
     * Code -731 mirrors POSITIVE_DOMINANT_BORDER at 731.
     */
    INVERSE_POSITIVE_DOMINANT_BORDER(
        style = -731,
        backgroundId = R.drawable.kds_button_inverse_dominant_border_background_positive,
        textColorId = R.color.stylegrid_inverse_dominant_border_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_DOMINANT_BORDER_INVERSE
    ),
    /**
     * Code -732 is the last positive code; special uses hundreds digit 8, the highest in the
     * table.
     */
    INVERSE_POSITIVE_DOMINANT_MINIMAL(
        style = -732,
        backgroundId = R.drawable.kds_button_inverse_dominant_minimal_background_positive,
        textColorId = R.color.stylegrid_inverse_dominant_minimal_foreground_positive,
        stylegrid = KdsStylegrid.POSITIVE_DOMINANT_MINIMAL_INVERSE
    ),

    /** Special Button Styles **/
    SPECIAL_PROMINENT_FILL(
        style = 800,
        backgroundId = R.drawable.kds_button_prominent_fill_background_special,
        textColorId = R.color.stylegrid_prominent_fill_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_PROMINENT_FILL
    ),
    /**
     * Code 801 decodes as special (8), prominent, border. The resource names end in _special.
     */
    SPECIAL_PROMINENT_BORDER(
        style = 801,
        backgroundId = R.drawable.kds_button_prominent_border_background_special,
        textColorId = R.color.stylegrid_prominent_border_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_PROMINENT_BORDER
    ),
    /**
     * Code 802, special prominent minimal.
     */
    SPECIAL_PROMINENT_MINIMAL(
        style = 802,
        backgroundId = R.drawable.kds_button_prominent_minimal_background_special,
        textColorId = R.color.stylegrid_prominent_minimal_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_PROMINENT_MINIMAL
    ),

    /**
     * Code 810 opens the special subtle row.
     */
    SPECIAL_SUBTLE_FILL(
        style = 810,
        backgroundId = R.drawable.kds_button_subtle_fill_background_special,
        textColorId = R.color.stylegrid_subtle_fill_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_SUBTLE_FILL
    ),
    /**
     * Code 811 decodes as special, subtle, border.
     */
    SPECIAL_SUBTLE_BORDER(
        style = 811,
        backgroundId = R.drawable.kds_button_subtle_border_background_special,
        textColorId = R.color.stylegrid_subtle_border_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_SUBTLE_BORDER
    ),
    /**
     * Code 812 decodes as special, subtle, minimal.
     */
    SPECIAL_SUBTLE_MINIMAL(
        style = 812,
        backgroundId = R.drawable.kds_button_subtle_minimal_background_special,
        textColorId = R.color.stylegrid_subtle_minimal_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_SUBTLE_MINIMAL
    ),

    /**
     * Code 820 opens the special alternate row.
     */
    SPECIAL_ALTERNATE_FILL(
        style = 820,
        backgroundId = R.drawable.kds_button_alternate_fill_background_special,
        textColorId = R.color.stylegrid_alternate_fill_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_ALTERNATE_FILL
    ),
    /**
     * Code 821 decodes as special, alternate, border.
     */
    SPECIAL_ALTERNATE_BORDER(
        style = 821,
        backgroundId = R.drawable.kds_button_alternate_border_background_special,
        textColorId = R.color.stylegrid_alternate_border_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_ALTERNATE_BORDER
    ),
    /**
     * Code 822 decodes as special, alternate, minimal.
     */
    SPECIAL_ALTERNATE_MINIMAL(
        style = 822,
        backgroundId = R.drawable.kds_button_alternate_minimal_background_special,
        textColorId = R.color.stylegrid_alternate_minimal_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_ALTERNATE_MINIMAL
    ),

    /**
     * Code 830 opens the special dominant row.
     */
    SPECIAL_DOMINANT_FILL(
        style = 830,
        backgroundId = R.drawable.kds_button_dominant_fill_background_special,
        textColorId = R.color.stylegrid_dominant_fill_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_DOMINANT_FILL
    ),
    /**
     * Code 831 decodes as special, dominant, border.
     */
    SPECIAL_DOMINANT_BORDER(
        style = 831,
        backgroundId = R.drawable.kds_button_dominant_border_background_special,
        textColorId = R.color.stylegrid_dominant_border_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_DOMINANT_BORDER
    ),
    /**
     * Code 832 is the highest code in the table; 900 and above map to nothing.
     */
    SPECIAL_DOMINANT_MINIMAL(
        style = 832,
        backgroundId = R.drawable.kds_button_dominant_minimal_background_special,
        textColorId = R.color.stylegrid_dominant_minimal_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_DOMINANT_MINIMAL
    ),

    /** Inverse Special Button Styles **/
    INVERSE_SPECIAL_PROMINENT_FILL(
        style = -800,
        backgroundId = R.drawable.kds_button_inverse_prominent_fill_background_special,
        textColorId = R.color.stylegrid_inverse_prominent_fill_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_PROMINENT_FILL_INVERSE
    ),
    /**
     * Code -801 is the inverse of SPECIAL_PROMINENT_BORDER at 801.
     */
    INVERSE_SPECIAL_PROMINENT_BORDER(
        style = -801,
        backgroundId = R.drawable.kds_button_inverse_prominent_border_background_special,
        textColorId = R.color.stylegrid_inverse_prominent_border_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_PROMINENT_BORDER_INVERSE
    ),
    /**
     * Code -802, inverse special prominent minimal.
     */
    INVERSE_SPECIAL_PROMINENT_MINIMAL(
        style = -802,
        backgroundId = R.drawable.kds_button_inverse_prominent_minimal_background_special,
        textColorId = R.color.stylegrid_inverse_prominent_minimal_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_PROMINENT_MINIMAL_INVERSE
    ),

    /**
     * Code -810 starts the inverse special subtle row.
     */
    INVERSE_SPECIAL_SUBTLE_FILL(
        style = -810,
        backgroundId = R.drawable.kds_button_inverse_subtle_fill_background_special,
        textColorId = R.color.stylegrid_inverse_subtle_fill_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_SUBTLE_FILL_INVERSE
    ),
    /**
     * Without its sign, -811 decodes as special, subtle, border.
     */
    INVERSE_SPECIAL_SUBTLE_BORDER(
        style = -811,
        backgroundId = R.drawable.kds_button_inverse_subtle_border_background_special,
        textColorId = R.color.stylegrid_inverse_subtle_border_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_SUBTLE_BORDER_INVERSE
    ),
    /**
     * Code -812 pairs with SPECIAL_SUBTLE_MINIMAL at 812.
     */
    INVERSE_SPECIAL_SUBTLE_MINIMAL(
        style = -812,
        backgroundId = R.drawable.kds_button_inverse_subtle_minimal_background_special,
        textColorId = R.color.stylegrid_inverse_subtle_minimal_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_SUBTLE_MINIMAL_INVERSE
    ),

    /**
     * Code -820 starts the inverse special alternate row.
     */
    INVERSE_SPECIAL_ALTERNATE_FILL(
        style = -820,
        backgroundId = R.drawable.kds_button_inverse_alternate_fill_background_special,
        textColorId = R.color.stylegrid_inverse_alternate_fill_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_ALTERNATE_FILL_INVERSE
    ),
    /**
     * Code -821 links to SPECIAL_ALTERNATE_BORDER_INVERSE.
     */
    INVERSE_SPECIAL_ALTERNATE_BORDER(
        style = -821,
        backgroundId = R.drawable.kds_button_inverse_alternate_border_background_special,
        textColorId = R.color.stylegrid_inverse_alternate_border_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_ALTERNATE_BORDER_INVERSE
    ),
    /**
     * Code -822, inverse special alternate minimal.
     */
    INVERSE_SPECIAL_ALTERNATE_MINIMAL(
        style = -822,
        backgroundId = R.drawable.kds_button_inverse_alternate_minimal_background_special,
        textColorId = R.color.stylegrid_inverse_alternate_minimal_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_ALTERNATE_MINIMAL_INVERSE
    ),

    /**
     * Code -830 starts the inverse special dominant row.
     */
    INVERSE_SPECIAL_DOMINANT_FILL(
        style = -830,
        backgroundId = R.drawable.kds_button_inverse_dominant_fill_background_special,
        textColorId = R.color.stylegrid_inverse_dominant_fill_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_DOMINANT_FILL_INVERSE
    ),
    /**
     * Code -831 mirrors SPECIAL_DOMINANT_BORDER at 831.
     */
    INVERSE_SPECIAL_DOMINANT_BORDER(
        style = -831,
        backgroundId = R.drawable.kds_button_inverse_dominant_border_background_special,
        textColorId = R.color.stylegrid_inverse_dominant_border_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_DOMINANT_BORDER_INVERSE
    ),
    /**
     * Code -832 is the lowest code in the table and ends the grid.
     */
    INVERSE_SPECIAL_DOMINANT_MINIMAL(
        style = -832,
        backgroundId = R.drawable.kds_button_inverse_dominant_minimal_background_special,
        textColorId = R.color.stylegrid_inverse_dominant_minimal_foreground_special,
        stylegrid = KdsStylegrid.SPECIAL_DOMINANT_MINIMAL_INVERSE
    ),

    /** Old Button Styles, reusing the resources of the styles above **/
    PRIMARY(0, ACCENT_PROMINENT_FILL.backgroundId, ACCENT_PROMINENT_FILL.textColorId, KdsStylegrid.ACCENT_PROMINENT_FILL),
    /**
     * Legacy entries pass positional arguments in the order style, backgroundId, textColorId,
     * stylegrid, and read resources from constants declared above them. Enum constants are created
     * in declaration order, so each legacy entry must stay below its source. A negated 0 is still
     * 0, so the sign rule cannot mark this inverse; it takes code 1 and the inverse accent
     * prominent fill resources.
     */
    PRIMARY_INVERSE(1, INVERSE_ACCENT_PROMINENT_FILL.backgroundId, INVERSE_ACCENT_PROMINENT_FILL.textColorId, KdsStylegrid.ACCENT_PROMINENT_FILL_INVERSE),
    /**
     * Code 2, accent alternate fill. The drawable and color are read from the source constant, but
     * the stylegrid value is named separately, so changing a source's stylegrid does not carry
     * over here. Codes 0 to 13 follow no digit pattern; their meaning comes only from this list.
     */
    PRIMARY_ALT(2, ACCENT_ALTERNATE_FILL.backgroundId, ACCENT_ALTERNATE_FILL.textColorId, KdsStylegrid.ACCENT_ALTERNATE_FILL),
    /**
     * Code 3 has the same drawable, color and stylegrid as ACCENT_PROMINENT_BORDER at 101. They
     * are still distinct constants, so == between them is false.
     */
    SECONDARY(3, ACCENT_PROMINENT_BORDER.backgroundId, ACCENT_PROMINENT_BORDER.textColorId, KdsStylegrid.ACCENT_PROMINENT_BORDER),
    /**
     * Code 4 is the only legacy entry drawing on the neutral family, through the prominent border
     * at 601.
     */
    CANCEL(4, NEUTRAL_PROMINENT_BORDER.backgroundId, NEUTRAL_PROMINENT_BORDER.textColorId, KdsStylegrid.NEUTRAL_PROMINENT_BORDER),
    /**
     * Code 5 reuses negative prominent fill at 500.
     */
    DESTRUCTIVE(5, NEGATIVE_PROMINENT_FILL.backgroundId, NEGATIVE_PROMINENT_FILL.textColorId, KdsStylegrid.NEGATIVE_PROMINENT_FILL),
    /**
     * Code 6 reuses negative alternate fill at 520.
     */
    DESTRUCTIVE_ALT(6, NEGATIVE_ALTERNATE_FILL.backgroundId, NEGATIVE_ALTERNATE_FILL.textColorId, KdsStylegrid.NEGATIVE_ALTERNATE_FILL),
    /**
     * Code 7 reuses negative prominent border at 501.
     */
    DESTRUCTIVE_SECONDARY(7,NEGATIVE_PROMINENT_BORDER.backgroundId, NEGATIVE_PROMINENT_BORDER.textColorId, KdsStylegrid.NEGATIVE_PROMINENT_BORDER),
    /**
     * Codes 8 to 10 repeat the pattern of codes 5 to 7 for the positive family; 8 takes the
     * prominent fill at 700.
     */
    FAVORABLE(8, POSITIVE_PROMINENT_FILL.backgroundId, POSITIVE_PROMINENT_FILL.textColorId, KdsStylegrid.POSITIVE_PROMINENT_FILL),
    /**
     * Code 9 takes positive alternate fill at 720.
     */
    FAVORABLE_ALT(9, POSITIVE_ALTERNATE_FILL.backgroundId, POSITIVE_ALTERNATE_FILL.textColorId, KdsStylegrid.POSITIVE_ALTERNATE_FILL),
    /**
     * Code 10 takes positive prominent border at 701.
     */
    FAVORABLE_SECONDARY(10, POSITIVE_PROMINENT_BORDER.backgroundId, POSITIVE_PROMINENT_BORDER.textColorId, KdsStylegrid.POSITIVE_PROMINENT_BORDER),
    /**
     * Codes 11 to 13 take prominent minimal variants; 11 reuses accent at 102.
     */
    TERTIARY_ACTION(11, ACCENT_PROMINENT_MINIMAL.backgroundId, ACCENT_PROMINENT_MINIMAL.textColorId, KdsStylegrid.ACCENT_PROMINENT_MINIMAL),
    /**
     * Code 12 reuses positive prominent minimal at 702.
     */
    TERTIARY_POSITIVE(12, POSITIVE_PROMINENT_MINIMAL.backgroundId, POSITIVE_PROMINENT_MINIMAL.textColorId, KdsStylegrid.POSITIVE_PROMINENT_MINIMAL),
    /**
     * Code 13 reuses negative prominent minimal at 502. The semicolon closes the constant list so
     * that the companion object can follow.
     */
    TERTIARY_NEGATIVE(13, NEGATIVE_PROMINENT_MINIMAL.backgroundId, NEGATIVE_PROMINENT_MINIMAL.textColorId, KdsStylegrid.NEGATIVE_PROMINENT_MINIMAL);

    /**
     * Holds the reverse index from code to constant. Its initializer runs after all enum constants
     * exist, so values() sees the full list, legacy block included.
     */
    companion object {
        /**
         * Built once. associateBy keeps the last constant for a repeated key, so two constants
         * sharing a code would leave the earlier one unreachable; no code in the table repeats.
         * Lookup depends only on style, so reordering constants does not change results.
         */
        private val map: Map<Int, KdsButtonStyle> = values().associateBy { it.style }
        /**
         * Returns the constant for a code, or null when none matches, so callers must handle null.
         * For example, fromInt(0) gives PRIMARY, not ACCENT_PROMINENT_FILL; fromInt(-532) gives
         * INVERSE_NEGATIVE_DOMINANT_MINIMAL; fromInt(14) and fromInt(103) give null.
         */
        fun fromInt(style: Int) = map[style]
    }
}
