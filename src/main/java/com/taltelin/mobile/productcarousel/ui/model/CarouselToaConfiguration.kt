package com.taltelin.mobile.productcarousel.ui.model

import androidx.compose.ui.unit.IntSize
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.model.network.ToaRequest

/**
 * Holds the TOA request, its analytics scope and the size of the scrollable parent
 * @constructor Create CarouselToaConfiguration
 */
data class CarouselToaConfiguration(
    val toaRequest: ToaRequest,
    val toaAnalyticsScope: ToaAnalyticsScope,
    val scrollableParent: IntSize
)
