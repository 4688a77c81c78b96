/*
 * Draws a row of five star icons filled from a Double rating, optionally followed by the numeric
 * rating, a review count in parentheses and a one-word description. KdsStarRating lays out the row
 * and passes each position from 1 to 5, with the same rating and callback, to KdsStar. KdsStar
 * picks solid, half or empty artwork for its position and reports that position when tapped. The
 * remaining functions render the component inside KdsTheme at several ratings and option sets.
 */
package com.taltelin.mobile.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.getIconSize
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Holds no state: a tap only reports the 1-based star position to onRatingChanged, and the stars
 * change only when the caller passes a new rating back in. The rating is not clamped, so values
 * above 5 fill every star and values of 0 or below fill none.
 */
@Composable
fun KdsStarRating(
    rating: Double,
    modifier: Modifier = Modifier,
    componentSize: ComponentSize = ComponentSize.STANDARD,
    isRatingShown: Boolean = false,
    isDescriptive: Boolean = false,
    reviewCount: Int? = null,
    onReviewClicked: (() -> Unit)? = null,
    onRatingChanged: ((Int) -> Unit)? = null
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp)
    ) {
        (1 until 6).forEach { index ->
            KdsStar(componentSize, index, rating, onRatingChanged)
        }
        // Uses Double formatting, so 5.0 shows as "5.0", not "5".
        if (isRatingShown) {
            Text(
                text = rating.toString(),
                fontWeight = FontWeight.Bold
            )
        }
        // Nothing is drawn when reviewCount is null. Inside the inner let, it refers to the
        // callback, not the count, so a given onReviewClicked yields a tinted clickable count and
        // a null one yields plain text.
        reviewCount?.let {
            onReviewClicked?.let {
                Text(
                    text = "($reviewCount)",
                    color = KdsTheme.colors.brandLessProminent,
                    modifier = Modifier.clickable(onClick = it)
                )
            } ?: Text(text = "($reviewCount)")
        }
        if (isDescriptive) {
            // Each band is open below and closed above, so 4.0 gives the very good text while 4.2
            // gives the outstanding text. A rating of 0 or above 5 picks the empty string, and a
            // blank Text is still placed.
            val ratingDescription = when {
                rating > 0.0 && rating <= 1.0 -> stringResource(R.string.star_poor)
                rating > 1.0 && rating <= 2.0 -> stringResource(R.string.star_fair)
                rating > 2.0 && rating <= 3.0 -> stringResource(R.string.star_good)
                rating > 3.0 && rating <= 4.0 -> stringResource(R.string.star_very_good)
                rating > 4.0 && rating <= 5.0 -> stringResource(R.string.star_outstanding)
                else -> ""
            }
            // Description text grows and shrinks with componentSize through the matching body
            // typography size.
            val ratingTextSize = when (componentSize) {
                ComponentSize.STANDARD -> KdsTheme.typography.bodyMedium.fontSize
                ComponentSize.COMPACT -> KdsTheme.typography.bodySmall.fontSize
                ComponentSize.LARGE -> KdsTheme.typography.bodyLarge.fontSize
            }
            Text(
                text = ratingDescription,
                fontSize = ratingTextSize
            )
        }
    }
}

@Composable
private fun KdsStar(
    size: ComponentSize,
    position: Int,
    rating: Double,
    onClicked: ((Int) -> Unit)?
) {
    val iconPainter =
        when {
            // For a rating of 3.5, positions 1 to 3 are solid because 3.5 ≥ 3, position 4 is half
            // because 3 < 3.5 < 4, and position 5 is empty. Any fractional part gives a half star,
            // so 4.2 shows a half fifth star.
            rating >= position -> painterResource(id = R.drawable.kds_icons_ratings_solid)
            rating > position - 1 && rating < position -> painterResource(id = R.drawable.kds_icons_ratings_half)
            else -> painterResource(id = R.drawable.kds_icons_ratings)
        }

    // The icon is drawn at twice the size from getIconSize for the chosen ComponentSize. Every
    // star gets the same content description.
    Icon(
        painter = iconPainter,
        contentDescription = stringResource(id = R.string.star_cd),
        modifier = Modifier
            .size(size.getIconSize() * 2)
            .clickable { onClicked?.invoke(position) },
        tint = KdsTheme.colors.brandLessProminent
    )
}

@Preview
@Composable
private fun KdsStarRatingPreview() {
    KdsTheme {
        KdsStarRating(
            rating = 3.5,
            onReviewClicked = {}
        )
    }
}

@Preview
@Composable
private fun KdsStarRatingPreview5() {
    KdsTheme {
        KdsStarRating(
            rating = 5.0,
            onReviewClicked = {}
        )
    }
}

@Preview
@Composable
private fun KdsStarRatingPreview0() {
    KdsTheme {
        KdsStarRating(
            rating = 0.0,
            onReviewClicked = {}
        )
    }
}

@Preview
@Composable
private fun KdsStarRatingPreview1() {
    KdsTheme {
        // A rating of 0.1 shows a half first star and four empty stars.
        KdsStarRating(
            rating = 0.1,
            onReviewClicked = {}
        )
    }
}

@Preview(
    showBackground = true,
    heightDp = 200,
    backgroundColor = 0x0000
)
@Composable
private fun KdsStarRatingPreviewComplete() {
    KdsTheme {
        KdsStarRating(
            rating = 4.2,
            isRatingShown = true,
            isDescriptive = true,
            reviewCount = 234,
            onReviewClicked = {}
        )
    }
}

@Preview(
    showBackground = true,
    heightDp = 200,
    backgroundColor = 0x0000
)
@Composable
private fun KdsStarRatingPreviewNoDescription() {
    KdsTheme {
        KdsStarRating(
            rating = 4.2,
            isRatingShown = true,
            reviewCount = 234
        )
    }
}

@Preview(
    showBackground = true,
    heightDp = 200,
    backgroundColor = 0x0000
)
@Composable
private fun KdsStarRatingPreviewBasicCount() {
    KdsTheme {
        KdsStarRating(
            rating = 0.0,
            reviewCount = 23
        )
    }
}

@Preview(
    showBackground = true,
    heightDp = 200,
    backgroundColor = 0x0000
)
@Composable
private fun KdsStarRatingPreviewNoRating() {
    KdsTheme {
        // With only a zero rating and defaults, the row holds just five empty stars.
        KdsStarRating(rating = 0.0)
    }
}
