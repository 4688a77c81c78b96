/*
 * Renders a product rating-and-review card in Compose from the state held by
 * RatingReviewViewModel. RatingReviewComponent gets the view model through the supplied factory
 * and collects its view state. HandleViewState draws the card only for Success, and
 * RatingReviewViewHolder stacks the header, the star-count summary, the review list and the
 * footer. Every review row and the footer send taps to the same onClickReview callback, while the
 * header text opens the terms URL in a browser or shows an error. The only shared values are the
 * file-level constants, and the inline-icon key ties the header's icon placeholder to its content
 * map.
 */
package com.taltelin.mobile.pdp.impl.ui.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarConfig
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorQuaternary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.util.IntentUtil

/**
 * Sets up the rating-review component.
 * Handles viewState changes: the hide state draws nothing,
 * the success state maps to rating-review viewHolder and subsequently reviewElement.
 *
 * @param factory is a ViewModelProvider.Factory
 */
@Composable
internal fun RatingReviewComponent(factory: ViewModelProvider.Factory) {
    // The view model is scoped to the current ViewModelStoreOwner with a null key, so
    // recompositions under the same owner reuse one instance. If no owner is provided,
    // checkNotNull throws IllegalStateException with the given message.
    val viewModel =
        viewModel(
            modelClass = RatingReviewViewModel::class.java,
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            key = null,
            factory = factory,
        )

    // collectAsState is called without an initial value, so it starts from the flow's current
    // value and recomposes this function on each new state.
    val viewState by viewModel.viewState.collectAsState()

    // The method reference sends review and footer taps back to the view model; this layer never
    // handles navigation itself.
    HandleViewState(viewState, onClickReview = viewModel::onClickReview)
}

@Composable
internal fun HandleViewState(
    state: RatingReviewViewModel.ViewState,
    onClickReview: () -> Unit,
) {
    // Hide is matched by equality and returns before any layout, so the card takes up no space.
    if (state == RatingReviewViewModel.ViewState.Hide) {
        return
    }

    // Any state that is neither Hide nor Success also falls through and draws nothing.
    if (state is RatingReviewViewModel.ViewState.Success) {
        RatingReviewViewHolder(state.ratingReviewWrapper, onClickReview)
    }
}

/**
 * RatingReviewViewHolder sets up the entire rating-review section.
 * It sets up the header section, rating section, review section, and footer section in a column.
 */
@Composable
internal fun RatingReviewViewHolder(
    ratingReviewWrapper: RatingReviewViewModel.RatingReviewWrapper,
    onClickReview: () -> Unit,
) {
    // Wrapping in KdsTheme gives the nested sections the KdsTheme colors and typography they read.
    KdsTheme {
        Surface(
            modifier = Modifier.background(KdsTheme.colors.cardBackground),
            shape = RoundedCornerShape(8.dp),
            elevation = 8.dp,
        ) {
            // The call order below sets the top-to-bottom order on screen, with 12dp between
            // sections.
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                RatingReviewHeaderSection(ratingReviewWrapper)
                // Only the statistics are passed, so the summary cannot depend on the review list
                // or the header data.
                RatingSection(ratingReviewWrapper.ratingStatistics)
                ReviewSection(ratingReviewWrapper, onClickReview)
                RatingReviewFooterSection(onClickReview)
            }
        }
    }
}

/**
 * Sets up the review text section of the rating-review page.
 * It contains one ReviewElement per review.
 */
@Composable
internal fun ReviewSection(
    ratingReviewWrapper: RatingReviewViewModel.RatingReviewWrapper,
    onClickReview: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each review is composed eagerly in a plain Column, not a lazy list, and always collapsed
        // here. An empty list leaves an empty column between the summary and the footer.
        ratingReviewWrapper.reviewsList.forEach { reviewInfo ->
            ReviewElement(reviewInfo, onClickReview, allowFullReviewText = false)
        }
    }
}

/**
 * ReviewElement sets up a viewReview component, with a ratingBar, title, and reviewText.
 *
 * @param allowFullReviewText is used to indicate if the respective review should be expanded to its full text size, or be collapsed to 2 lines.
 */
@Composable
internal fun ReviewElement(
    reviewInfo: RatingReviewViewModel.ReviewInfo,
    onClickReview: () -> Unit,
    allowFullReviewText: Boolean,
) {
    // The whole element is the tap target. The callback gets no review identity, so every row
    // triggers the same action.
    Column(
        modifier = Modifier.clickable { onClickReview.invoke() },
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // isIndicator(true) makes the stars read-only, which is why both change callbacks are
        // empty lambdas.
        RatingBar(
            rating = reviewInfo.rating,
            config =
                RatingBarConfig()
                    .size(24.dp)
                    .padding(0.5.dp)
                    .isIndicator(true)
                    .activeColor(KdsTheme.colors.accentLessProminent)
                    .inactiveColor(KdsTheme.colors.textColorQuaternary),
            onRatingChanged = {},
            onValueChange = {},
        )

        Text(
            text = reviewInfo.title,
            style = KdsTheme.typography.bodySmall,
            fontWeight = FontWeight.Bold,
        )

        // The two branches differ only in truncation: the full branch has no line limit.
        if (allowFullReviewText) {
            Text(
                text = reviewInfo.reviewText,
                style = KdsTheme.typography.bodySmall,
            )
        } else {
            // Collapsed text stops at LINE_COUNT lines, and any overflow ends with an ellipsis.
            Text(
                text = reviewInfo.reviewText,
                style = KdsTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = LINE_COUNT,
            )
        }

        // Every review, including the last, ends with a small gap and a divider.
        Spacer(modifier = Modifier.size(4.dp))
        Divider()
    }
}

/**
 * Sets up a horizontal bar showing how many ratings have the given star value.
 *
 * @param ratingCount is the current count of rating category.
 * @param totalRatings is the total number of reviews.
 */
@Composable
internal fun RatingBarElement(
    rating: Int,
    ratingCount: Int?,
    totalRatings: Int,
) {
    // A null count skips the whole row, so that star level does not appear at all.
    ratingCount?.let { count ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(rating.toString(), style = KdsTheme.typography.bodyExtraSmall)
            Icon(
                painter = painterResource(R.drawable.kds_icons_ratings_solid),
                tint = KdsTheme.colors.accentLessProminent,
                contentDescription = null,
            )
            // The fill is the category's share of the total. For example, 30 of 120 ratings gives
            // 30f / 120f = 0.25, a quarter-filled bar. weight(1f) lets the bar take the width left
            // after the label, icon and count.
            LinearProgressIndicator(
                progress = count.toFloat() / totalRatings.toFloat(),
                modifier =
                    Modifier.weight(1f).height(6.dp)
                        .background(KdsTheme.colors.neutralMoreSubtle, shape = RoundedCornerShape(CornerSize(1.dp))),
                color = KdsTheme.colors.accentLessProminent,
            )
            // The count is formatted into the review_count_string resource as its argument.
            Text(
                text = stringResource(id = R.string.review_count_string, count),
                style = KdsTheme.typography.bodyExtraSmall,
            )
        }
    }
}

/**
 * Sets up the rating summary subsection.
 * The rating summary subsection contains an overall rating, rating bar, and number of reviews.
 * It also has a final divider.
 */
@Composable
internal fun RatingSection(ratingStatistics: RatingReviewViewModel.RatingStatistics) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The raw overall rating is printed with toString, so a value of 4.5 shows as "4.5"
            // next to the stars.
            Text(ratingStatistics.overallRating.toString(), fontWeight = FontWeight.Bold)
            // Uses the same read-only star config as ReviewElement, driven by the overall rating.
            RatingBar(
                rating = ratingStatistics.overallRating,
                config =
                    RatingBarConfig()
                        .size(24.dp)
                        .padding(0.5.dp)
                        .isIndicator(true)
                        .activeColor(KdsTheme.colors.accentLessProminent)
                        .inactiveColor(KdsTheme.colors.textColorQuaternary),
                onRatingChanged = {},
                onValueChange = {},
            )
            // The total shown here is the same value used as the denominator for every bar below.
            Text(
                text = stringResource(id = R.string.review_count_string, ratingStatistics.totalReviewsCount),
                color = KdsTheme.colors.accentLessProminent,
            )
        }
        Spacer(modifier = Modifier.size(2.dp))
        // Rows go in descending order from five stars to one, each measured against the same
        // total.
        RatingBarElement(5, ratingStatistics.countFiveStar, ratingStatistics.totalReviewsCount)
        RatingBarElement(4, ratingStatistics.countFourStar, ratingStatistics.totalReviewsCount)
        RatingBarElement(3, ratingStatistics.countThreeStar, ratingStatistics.totalReviewsCount)
        RatingBarElement(2, ratingStatistics.countTwoStar, ratingStatistics.totalReviewsCount)
        RatingBarElement(1, ratingStatistics.countOneStar, ratingStatistics.totalReviewsCount)

        Spacer(modifier = Modifier.size(8.dp))
        Divider()
    }
}

/**
 * Sets up the header subsection.
 * The header subsection contains a header title (Rating and Reviews), as well as a body with the
 * header text and a terms and conditions link.
 */
@Composable
internal fun RatingReviewHeaderSection(ratingReviewWrapper: RatingReviewViewModel.RatingReviewWrapper) {
    // The context is read during composition because the click lambda below has no composable
    // scope. It serves for resolving the header and URL and for starting the browser intent.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = stringResource(id = R.string.rating_and_reviews), fontSize = 16.sp)

        // The map key must equal the id passed to appendInlineContent, or the icon is not drawn.
        // The placeholder reserves a 14sp square aligned to the text bottom.
        val inlineContent: Map<String, InlineTextContent> =
            mapOf(Pair(INLINE_ICON, InlineTextContent(Placeholder(14.sp, 14.sp, PlaceholderVerticalAlign.TextBottom))
            { Icon(painter = painterResource(id = R.drawable.kds_icons_arrow_open_right),
                contentDescription = null,) }),
            )

        // The text is built in reading order: header text, the accent-colored terms label, then
        // the arrow icon.
        val text =
            buildAnnotatedString {
                // The header is a wrapper resolved to a string with the context, not a plain
                // String.
                append(ratingReviewWrapper.header.asString(context = context))
                withStyle(
                    style = SpanStyle(
                        color = KdsTheme.colors.accentLessProminent,
                    ),
                ) {
                    append(stringResource(R.string.terms_and_conditions))
                }
                // The alternate text fills the icon's range inside the annotated string, which the
                // inline content then replaces.
                appendInlineContent(INLINE_ICON, INLINE_ICON_ALT_TEXT)
            }

        // The click covers the whole paragraph, not just the colored terms label. The URL is
        // resolved only when tapped, and if no app can open it, the error string is shown instead.
        Text(
            text = text,
            style = KdsTheme.typography.bodySmall,
            inlineContent = inlineContent,
            modifier = Modifier.clickable(onClick = {
                val termsOfUseUrl = ratingReviewWrapper.termsUrl.asString(context)
                val errorMessage = context.getString(R.string.error_no_browser_client)
                context.startIntentOrShowError(IntentUtil.buildIntentForOpeningWebpage(termsOfUseUrl), errorMessage)
            },),
        )
    }
}

/**
 * Sets up the footer subsection.
 * The footer subsection contains a reviewText footer.
 */
@Composable
internal fun RatingReviewFooterSection(onClickReview: () -> Unit) {
    // The footer reuses the review callback, so "see all" and tapping any review do the same
    // thing.
    Text(
        text = stringResource(id = R.string.see_all_reviews),
        modifier = Modifier.fillMaxWidth().clickable { onClickReview.invoke() },
        color = KdsTheme.colors.accentLessProminent,
    )
}

/** Defines maximum number of lines to show (amount of lines to show for non-expanded reviews) */
private const val LINE_COUNT = 2

/**
 * Shared id linking the inline content map to the placeholder appended in the header text.
 */
private const val INLINE_ICON = "inlineIcon"
/**
 * Text stored in the annotated string where the inline icon is placed.
 */
private const val INLINE_ICON_ALT_TEXT = "[icon]"
