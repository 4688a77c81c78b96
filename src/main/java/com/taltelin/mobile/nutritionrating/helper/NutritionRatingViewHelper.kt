/*
 * Fills a LayoutNutritionRatingComponentBinding. setNutritionRating writes the number, picks the
 * badge colour from the rating's level and shows or hides the label; setTextViewSize gives both
 * texts the same size.
 */
package com.taltelin.mobile.nutritionrating.helper

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.taltelin.mobile.nutritionrating.R
import com.taltelin.mobile.nutritionrating.databinding.LayoutNutritionRatingComponentBinding
import com.taltelin.mobile.productcarousel.ui.model.NutritionRatingLevels

/** Shows a product's nutrition rating (1 to 100) on a badge coloured by its level. */
class NutritionRatingViewHelper(private val binding: LayoutNutritionRatingComponentBinding) {

    fun setNutritionRating(rating: Int, showLabel: Boolean) {
        // The when covers all three levels with no else branch, so a new level must be given a
        // colour here before this compiles.
        val color = when (NutritionRatingLevels.getNutritionRatingLevel(rating)) {
            NutritionRatingLevels.MAINTAIN -> R.color.color_maintain
            NutritionRatingLevels.MODERATE -> R.color.color_moderate
            NutritionRatingLevels.MINIMIZE -> R.color.color_minimize
        }
        binding.nutritionRatingScore.text = rating.toString()
        binding.nutritionRatingScore.setBackgroundColor(ContextCompat.getColor(binding.root.context, color))
        binding.nutritionRatingLabel.isVisible = showLabel
    }

    fun setTextViewSize(size: Float) {
        // The textSize setter takes scaled pixels (sp), so the text follows the user's font scale.
        binding.nutritionRatingScore.textSize = size
        binding.nutritionRatingLabel.textSize = size
    }
}
