/*
 * Sorts a nutrition rating into three bands with inclusive score bounds and maps each band to a
 * primary and a secondary progress color from Android resources. The companion lookup scans the
 * bands in declaration order. The color getters are composable, so they can be read only during
 * composition.
 */
package com.taltelin.mobile.optup.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.taltelin.mobile.optup.R

enum class NutritionRatingOptUpLevels(var minimumScore:Int, var maximumScore: Int) {
    MAINTAIN(71, 100),
    MODERATE(41, 70),
    MINIMIZE(1, 40);


    companion object {
        /**
         * For example, 70 lands in 41..70 and returns MODERATE, 71 returns MAINTAIN, and 0 or 101
         * take the fallback below.
         */
        fun getNutritionRatingOptUpLevels(rating: Int?): NutritionRatingOptUpLevels {
            for (value in values()) {
                val range = IntRange(value.minimumScore, value.maximumScore)
                if (rating != null && range.contains(rating)) {
                    return value
                }
            }
            // MODERATE is the fallback when rating is null or outside every range
            return MODERATE
        }
    }

    val mainColor: Color
        @Composable
        get() = when (this) {
            MAINTAIN -> colorResource(id = R.color.color_maintain_primary_progress)
            MODERATE -> colorResource(id = R.color.color_moderate_primary_progress)
            MINIMIZE -> colorResource(id = R.color.color_minimize_primary_progress)
        }

    val backgroundColor: Color
        @Composable
        get() = when (this) {
            MAINTAIN -> colorResource(id = R.color.color_maintain_secondary_progress)
            MODERATE -> colorResource(id = R.color.color_moderate_secondary_progress)
            MINIMIZE -> colorResource(id = R.color.color_minimize_secondary_progress)
        }
}
