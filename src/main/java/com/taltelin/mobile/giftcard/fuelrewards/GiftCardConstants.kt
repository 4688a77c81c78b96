/*
 * Holds shared bundle argument keys, a reward threshold, and category labels. DECIMAL_FORMAT is a
 * grouping pattern, so 1000 formats as 1,000.
 */
package com.taltelin.mobile.giftcard.fuelrewards

object GiftCardConstants {
    const val ARG_GIFT_CARD = "arg_gift_card"
    const val ARG_GIFT_FUEL_REWARDS = "arg_gift_fuel_rewards"
    const val THRESHOLD_REWARD = 1000
    const val DECIMAL_FORMAT = "#,###"
    const val TRAVEL_CATEGORY = "Travel"
    const val GIFTING_CATEGORY = "Gifting"
    const val GAMING_CATEGORY = "Gaming"
    const val HOME_HOBBY_CATEGORY = "Home & Hobbies"
    const val DINING_ENTERTAINMENT_CATEGORY = "Dining & Entertainment"
}
