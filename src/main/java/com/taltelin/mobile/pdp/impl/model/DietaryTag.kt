/*
 * Maps each dietary tag key to a numeric id, an icon drawable and a display name, and
 * getTagFromValue turns a key back into its entry.
 */
package com.taltelin.mobile.pdp.impl.model

import androidx.annotation.DrawableRes
import com.taltelin.mobile.pdp.impl.R

/**
 * Supported Dietary Tag keys.
 */
enum class DietaryTag(
    val id: Int,
    val value: String,
    @DrawableRes
    val icon: Int,
    val displayName: String,
) {
    GLUTEN_FREE(1, "glutenFree", R.drawable.kds_icons_gluten_free, "Gluten Free"),
    FAT_FREE(2, "fatFree", R.drawable.kds_icons_fat_free, "Fat Free"),
    KOSHER(3, "kosher", R.drawable.kds_icons_kosher, "Kosher"),
    LOW_FAT(4, "lowFat", R.drawable.kds_icons_low_fat, "Low Fat"),
    NON_GMO(5, "nonGmo", R.drawable.kds_icons_non_gmo, "Non-GMO"),
    VEGAN(6, "vegan", R.drawable.kds_icons_vegan, "Vegan"),
    ORGANIC(7, "organic", R.drawable.kds_icons_organic, "Organic"),
    LIVE_NATURALLY(8, "liveNaturally", R.drawable.kds_icons_natural, "Live Naturally"),

    ;

    companion object {
        /**
         * Compares case-insensitively, so "GLUTENFREE" finds GLUTEN_FREE, while an unlisted key
         * such as "gluten-free" returns null.
         */
        fun getTagFromValue(value: String): DietaryTag? =
            values().find { it.value.equals(value, ignoreCase = true) }
    }
}
