/*
 * Shows a scrolling list of user reviews on the card background color and asks for more reviews
 * once the last row is composed. AllReviewsComponent gets AllReviewsViewModel through the given
 * factory and passes its reviews LiveData and loadMoreReviews callback to AllReviewsViewHolder,
 * which observes the list and lays it out. Paging happens only when the final item is composed.
 */
package com.taltelin.mobile.pdp.impl.ui.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun AllReviewsComponent(factory: ViewModelProvider.Factory) {
    // viewModel(factory = ...) returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse one view model instead of building a new one each time.
    val viewModel: AllReviewsViewModel = viewModel(factory = factory)

    AllReviewsViewHolder(viewModel.reviewsLiveData, viewModel::loadMoreReviews)
}

@Composable
fun AllReviewsViewHolder(
    reviewsList: LiveData<List<RatingReviewViewModel.ReviewInfo>>,
    loadMoreReviews: () -> Unit
) {
    // Starts with an empty list until the LiveData emits. With no reviews, lastIndex is -1, so no
    // row matches and no load is requested from this screen.
    val reviews by reviewsList.observeAsState(initial = listOf())

    KdsTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(KdsTheme.colors.getCardBackground()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                state = rememberLazyListState(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                itemsIndexed(reviews) { index, review ->
                    // Reaching the last item requests the next page of reviews
                    if (index == reviews.lastIndex) {
                        // This runs while that row is being composed, so it fires again whenever
                        // that row is composed again. For example, with 20 reviews it fires at
                        // index 19.
                        loadMoreReviews()
                    }
                    ReviewElement(
                        reviewInfo = review,
                        onClickReview = { },
                        allowFullReviewText = true
                    )
                }
            }
        }
    }
}
