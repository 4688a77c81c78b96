package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.runtime.Composable

/**
 * Renders ReturnsResultRatingCard alone with ratingSelected ignored; the getter builds a new
 * lambda on each read.
 */
public val ReturnsResultRatingCardPreview: @Composable () -> Unit
    @Composable
    get() = { ReturnsResultRatingCard(ratingSelected = { }) }
