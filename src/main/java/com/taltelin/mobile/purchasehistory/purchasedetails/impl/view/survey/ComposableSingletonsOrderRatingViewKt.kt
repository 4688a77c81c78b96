package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey

import androidx.compose.runtime.Composable

/**
 * Renders an order rating view for each survey type.
 */
val orderRatingViewSamples: @Composable () -> Unit = {
    OrderRatingView(surveyType = SurveyType.Instacart, onSurveyClicked = {})
    OrderRatingView(surveyType = SurveyType.Rating, onSurveyClicked = {})
    OrderRatingView(surveyType = SurveyType.InStore, onSurveyClicked = {})
}
