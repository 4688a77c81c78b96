/*
 * Shows the price filter composable inside a recycler view holder built on a ComposeView. The
 * holder's bind receives MutableState objects for collapse, error, message and clear state, so
 * changing those states redraws the composable without another bind. The collapse callback given
 * to the constructor is passed straight to the composable.
 */
package com.taltelin.mobile.search.view.filter.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.taltelin.mobile.commons.service.PriceRange
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.search.view.composables.PriceFilterUI

/**
 * View holder to display price filter component
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
class PriceFilterViewHolder(
    context: Context,
    var fetchValuesOnCollapse: (PriceRange, Boolean, String) -> Unit
) :
    ComposeViewHolder(ComposeView(context)) {

    @SuppressLint("RememberReturnType")
    @ExperimentalAnimationApi
    fun bind(
        isCollapse: MutableState<Boolean>,
        isError: MutableState<Boolean>,
        errorMessage: MutableState<String>,
        priceRange: PriceRange,
        defaultPriceRange: PriceRange,
        isClearApplied: MutableState<Boolean>,
        isZeroResult: Boolean
    ) {
        // Each bind replaces the view's whole content, so a recycled holder shows the latest
        // ranges.
        composeView.setContent {
            // Argument order differs from bind's: isClearApplied comes before both price ranges.
            PriceFilterUI(
                isCollapse,
                isError,
                errorMessage,
                isClearApplied,
                priceRange,
                defaultPriceRange,
                isZeroResult,
                fetchValuesOnCollapse
            )
        }
    }
}
