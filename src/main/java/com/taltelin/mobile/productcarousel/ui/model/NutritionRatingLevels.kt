package com.taltelin.mobile.productcarousel.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Nutrition rating level enum class
 * Handles the color logic and other nutritional rating level information
 *
 * @property minimumScore determines the minimum score for this nutritional rating level
 * @property maximumScore determines the maximum score for this nutritional rating level
 */
enum class NutritionRatingLevels(
    var minimumScore: Int,
    var maximumScore: Int,
) {
    /**
     * The inclusive ranges run from 1 to 100 with no gaps, so every rating in that span maps to
     * exactly one level.
     */
    MAINTAIN(minimumScore = 71, maximumScore = 100),
    MODERATE(minimumScore = 41, maximumScore = 70),
    MINIMIZE(minimumScore = 1, maximumScore = 40),
    ;

    /**
     * Returns the main color for these elements
     */
    @Composable
    fun getMainColor(): Color {
        // The when covers every entry, so a new level will not compile until it gets a color here.
        return when (this) {
            MAINTAIN -> KdsTheme.colors.positiveLessProminent
            MODERATE -> KdsTheme.colors.calloutLeastProminent
            MINIMIZE -> KdsTheme.colors.negativeLessProminent
        }
    }

    /**
     * Returns the background color for these elements
     */
    @Composable
    fun getBackgroundColor(): Color {
        return when (this) {
            MAINTAIN -> KdsTheme.colors.positiveMoreSubtle
            MODERATE -> KdsTheme.colors.calloutMoreSubtle
            MINIMIZE -> KdsTheme.colors.negativeMoreSubtle
        }
    }

    /**
     * Companion object for this class
     */
    companion object {
        /**
         * Get nutrition rating level according to the given [rating]
         * Compares the rating range with the different nutrition rating level ranges and return the one that matches the range
         * Function defaults to [MODERATE] if no range is found to be matching.
         */
        fun getNutritionRatingLevel(rating: Int): NutritionRatingLevels {
            // Ranges do not overlap, so the first match is the only one. A rating of 0, a negative
            // rating or one above 100 matches none and returns MODERATE; for example, 85 gives
            // MAINTAIN and 0 gives MODERATE.
            for (level in values()) {
                // Both bounds are inclusive, so 70 is MODERATE and 71 is MAINTAIN.
                val minMatch = level.minimumScore <= rating
                val maxMatch = rating <= level.maximumScore
                if (minMatch && maxMatch) return level
            }
            // Defaulting to MODERATE if no match found
            return MODERATE
        }
    }
}
