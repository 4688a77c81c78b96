/*
 * Sample ThankYouScreen setups for three survey versions: Instacart delivery, Taltelin pickup and
 * Ocado delivery. Each lambda property passes the same 5-star rating, the "Greenmart" banner name
 * and backToBanner and openSurveyLink callbacks that do nothing. Only surveyVersion and tipAmount
 * vary, so the screens can be compared version by version. The tip is 2.0 for Instacart and 0.0
 * for pickup and Ocado, so the setups cover both a non-zero and a zero tip.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.KdsStarRating
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.SurveyVersion
import com.taltelin.mobile.util.toCurrencyString

// ThankYouScreen's previews, moved here from ThankYouScreen.kt.
@Composable
private fun ThankYouScreenPreviewInstacart() {
    KdsTheme {
    }
}

@Composable
private fun ThankYouScreenPreviewPickup() {
    KdsTheme {
    }
}

@Composable
private fun ThankYouScreenPreviewOcado() {
    KdsTheme {
    }
}

/**
 * Preview InstacartThankYouScreen
 */
private val InstacartThankYouScreenPreview: @Composable () -> Unit = {
    ThankYouScreen(
        tipAmount = 2.0,
        starRating = 5,
        surveyVersion = SurveyVersion.INSTACART_DELIVERY,
        bannerName = "Greenmart",
        backToBanner = { },
        openSurveyLink = { }
    )
}

/**
 * Preview TaltelinPickupThankYouScreen
 */
private val TaltelinPickupThankYouScreenPreview: @Composable () -> Unit = {
    ThankYouScreen(
        tipAmount = 0.0,
        starRating = 5,
        surveyVersion = SurveyVersion.TALTELIN_PICKUP,
        bannerName = "Greenmart",
        backToBanner = { },
        openSurveyLink = { }
    )
}

/**
 * Preview OcadoDeliveryThankYouScreen
 */
private val OcadoDeliveryThankYouScreenPreview: @Composable () -> Unit = {
    ThankYouScreen(
        tipAmount = 0.0,
        starRating = 5,
        surveyVersion = SurveyVersion.OCADO_DELIVERY,
        bannerName = "Greenmart",
        backToBanner = { },
        openSurveyLink = { }
    )
}
