package com.taltelin.amp.analytics

import androidx.compose.ui.unit.IntSize
import com.taltelin.amp.AmpData

/**
 * A generic Analytics data helper that can be stored in [AmpData]
 */
data class AmpAnalyticsData(
    val index: Int = 0,
    val pageName: Any? = null,
    val scrollableWindowSize: (() -> IntSize)? = null
) : AmpData.Data
