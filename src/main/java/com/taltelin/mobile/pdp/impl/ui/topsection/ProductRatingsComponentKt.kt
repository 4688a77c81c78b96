/*
 * Shows a product's star rating and review count on the product details page, or shows nothing.
 * ProductRatingSectionComponent gets ProductRatingsViewModel through the given factory, collects
 * its viewState, and passes each value to HandleViewState. HandleViewState draws RatingHolder only
 * for Success. Tapping the row calls scrollToFeature with the ratings-and-reviews feature.
 */
package com.taltelin.mobile.pdp.impl.ui.topsection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarConfig
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorQuaternary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFeatures
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductRatingsViewModel.RatingWrapper
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductRatingsViewModel.ViewState.Hide
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductRatingsViewModel.ViewState.Success

@Composable
fun ProductRatingSectionComponent(
    factory: ViewModelProvider.Factory,
    scrollToFeature: (ProductDetailsFeatures) -> Unit
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same view model rather than building a new one from the factory.
    val viewModel = viewModel<ProductRatingsViewModel>(
        factory = factory
    )
    // collectAsState makes this composable recompose whenever viewState emits, and reading
    // state.value below subscribes to it.
    val state = viewModel.viewState.collectAsState()
    HandleViewState(state.value, scrollToFeature)
}

@Composable
fun HandleViewState(
    state: ProductRatingsViewModel.ViewState,
    scrollToFeature: (ProductDetailsFeatures) -> Unit
) {
    // Only Success draws anything. Hide and any other state emit no UI, so the section takes up no
    // space.
    when (state) {
        Hide -> {
            // Do Nothing
        }

        is Success -> {
            RatingHolder(state.ratings, scrollToFeature)
        }

        else -> {
            // Do Nothing
        }
    }
}

@Composable
fun RatingHolder(
    ratingWrapper: RatingWrapper,
    scrollToFeature: (ProductDetailsFeatures) -> Unit
) {
    KdsTheme {
        Row(
            Modifier
                .fillMaxWidth()
                .background(color = KdsTheme.colors.cardBackground)
                .clickable {
                    scrollToFeature(ProductDetailsFeatures.ProductRatingAndReviews)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isIndicator(true) makes the bar display-only, which is why both change callbacks are
            // empty. Each star is sized at 14dp.
            RatingBar(value = ratingWrapper.rate, config = RatingBarConfig()
                .size(14.dp)
                .padding(0.5.dp)
                .isIndicator(true)
                .activeColor(KdsTheme.colors.accentLessProminent)
                .inactiveColor(KdsTheme.colors.textColorQuaternary), onValueChange = { }, onRatingChanged = { }
            )
            // totalCount is already a string and is shown as given, in the same accent colour as
            // the filled stars.
            Text(
                text = ratingWrapper.totalCount,
                modifier = Modifier.padding(4.dp),
                color = KdsTheme.colors.accentLessProminent,
                style = KdsTheme.typography.bodyMedium,
            )
        }
    }
}
