package com.taltelin.mobile.coupon.common.util

import android.content.Context
import javax.inject.Inject

/**
 * The shopper's coupon settings, read by the coupon lists: the coupon categories the shopper
 * doesn't want to see, and whether the shopper has seen the intro to choosing them.
 */
class CouponPreferences @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The names of the coupon categories left out of the coupon list. */
    var excludedCategories: Set<String>
        get() = preferences.getStringSet(KEY_EXCLUDED_CATEGORIES, null).orEmpty()
        set(value) = preferences.edit().putStringSet(KEY_EXCLUDED_CATEGORIES, value).apply()

    var hasUserSeenExclusionsIntro: Boolean
        get() = preferences.getBoolean(KEY_SEEN_EXCLUSIONS_INTRO, false)
        set(value) = preferences.edit().putBoolean(KEY_SEEN_EXCLUSIONS_INTRO, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "coupon_preferences"
        const val KEY_EXCLUDED_CATEGORIES = "excluded_categories"
        const val KEY_SEEN_EXCLUSIONS_INTRO = "seen_exclusions_intro"
    }
}
