package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composable
import com.taltelin.mobile.tiprate.model.SurveyVersion

/**
 * Preview InstacartThankYouScreen
 */
private val InstacartThankYouScreenPreview: @Composable () -> Unit = {
    ThankYouScreen(
        tipValue = 2.0,
        surveyRating = 5,
        surveyVersion = SurveyVersion.INSTACART_DELIVERY,
        instacartWithTipLink = "Greenmart",
        onExitFlow = { },
        onTipAgain = { }
    )
}

/**
 * Preview TaltelinPickupThankYouScreen
 */
private val TaltelinPickupThankYouScreenPreview: @Composable () -> Unit = {
    ThankYouScreen(
        tipValue = 0.0,
        surveyRating = 5,
        surveyVersion = SurveyVersion.TALTELIN_PICKUP,
        instacartWithTipLink = "Greenmart",
        onExitFlow = { },
        onTipAgain = { }
    )
}

/**
 * Preview OcadoDeliveryThankYouScreen
 */
private val OcadoDeliveryThankYouScreenPreview: @Composable () -> Unit = {
    ThankYouScreen(
        tipValue = 0.0,
        surveyRating = 5,
        surveyVersion = SurveyVersion.OCADO_DELIVERY,
        instacartWithTipLink = "Greenmart",
        onExitFlow = { },
        onTipAgain = { }
    )
}
