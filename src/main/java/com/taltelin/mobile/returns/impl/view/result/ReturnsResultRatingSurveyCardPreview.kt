package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.runtime.Composable

/**
 * Renders ReturnsResultRatingSurveyCard alone with onSurveySelected ignored; each read of the
 * getter yields a new lambda.
 */
public val ReturnsResultRatingSurveyCardPreview: @Composable () -> Unit
    @Composable
    get() = { ReturnsResultRatingSurveyCard(onSurveySelected = { }) }
