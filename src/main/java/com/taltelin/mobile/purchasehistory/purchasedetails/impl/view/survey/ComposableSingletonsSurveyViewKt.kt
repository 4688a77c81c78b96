package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey

import androidx.compose.runtime.Composable

/**
 * Renders a survey view that prints a message when clicked.
 */
val surveyViewSample: @Composable () -> Unit = {
    SurveyView(surveyLink = {
        println("I was clicked!")
    })
}
