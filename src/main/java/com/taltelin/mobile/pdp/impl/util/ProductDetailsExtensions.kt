package com.taltelin.mobile.pdp.impl.util

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.bazaarvoice.bvandroidsdk.Review
import com.bazaarvoice.bvandroidsdk.ReviewStatistics
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.ui.rating.RatingReviewViewModel

/**
 * Adds a check digit to the upc by following this algorithm:
 *
 * Step 1: Sum all the digits at EVEN positions. For example: For "01234537" will be
 * 16. Note: Start counting from 1 not 0.
 *
 * Step 2: Sum all the digits at ODD positions. For example: For "01234537" will be
 * 9.
 *
 * Step 3: (sumOdd * 3) + sumEven. For example: (9 * 3) + 16=43
 *
 * Step 4: (10-(Value in step#3 % 10)) % 10 For example: 10 - (43 % 10) = 7. So the Check
 * Digit is 7.
 */
fun String.addCheckDigitToUpc(): String? {
    // An empty string, or one too long to fit in a Long, returns null.
    if (toLongOrNull() == null) return null

    var sumEven = 0
    var sumOdd = 0
    forEachIndexed { index, digit ->
        if ((index + 1) % 2 == 0) {
            sumEven += digit.toString().toInt()
        } else {
            sumOdd += digit.toString().toInt()
        }
    }
    val sum = (sumOdd * 3) + sumEven
    // The outer % 10 turns a result of 10 into 0, so a sum of 40 gives check digit 0, not 10.
    return plus((10 - (sum % 10)) % 10).toString()
}
fun String.forceLightDarkModeHtml(
    context: Context,
    backgroundColor: String = "#1d1e1f"
): String {
    val uiMode = context.resources.configuration.uiMode

    // uiMode also packs the UI mode type bits, so only the night bits are compared.
    val isDarkMode =
            uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    return if (isDarkMode) {
        // The string resource must take the background colour as its first placeholder and the
        // HTML as its second.
        context.getString(R.string.product_content_html_formatted_string_pd).format(backgroundColor, this)
    } else {
        this
    }
}

internal fun Color.convertToHex(): String {
    // Masking drops the alpha byte, so the result is always six hex digits; opaque red gives
    // "#FF0000".
    return String.format("#%06X", (0xFFFFFF and toArgb()))
}

/**
 * Extension function to convert Bazaarvoice ReviewStatistics
 * to the RatingStatistics data class used by the ViewModel/UI.
 */
internal fun ReviewStatistics.toRatingStatistics(): RatingReviewViewModel.RatingStatistics {
    return RatingReviewViewModel.RatingStatistics(
            overallRating = averageOverallRating.toFloat().roundToRating(),
            totalReviewsCount = totalReviewCount.toInt(),
            countOneStar = ratingDistribution?.oneStarCount,
            countTwoStar = ratingDistribution?.twoStarCount,
            countThreeStar = ratingDistribution?.threeStarCount,
            countFourStar = ratingDistribution?.fourStarCount,
            countFiveStar = ratingDistribution?.fiveStarCount
    )
}

/**
 * Extension function to filter out invalid reviews.
 */
internal fun List<Review>.filterValidReviews(): List<Review> {
    return this.filter { review ->
        !review.title.isNullOrBlank() && !review.reviewText.isNullOrBlank()
    }
}

/**
 * Extension function to convert Bazaarvoice Review objects
 * to the ReviewInfo data class used by the ViewModel/UI.
 */
internal fun List<Review>.toReviewInfoList(): List<RatingReviewViewModel.ReviewInfo> {
    return this.map { review ->
        RatingReviewViewModel.ReviewInfo(
                rating = review.rating.toFloat(),
                title = review.title.orEmpty(),
                reviewText = review.reviewText.orEmpty()
        )
    }
}

fun Float.roundToRating():Float{
    val integerPart = toInt()
    val fractionalPart = this % 1
    return when {
        // Rounds down to the nearest half star, never up: 4.7 becomes 4.5 and 4.4 becomes 4.0.
        fractionalPart >= 0.5f -> integerPart + 0.5f
        else -> integerPart.toFloat()
    }
}
