package com.taltelin.mobile.alerts.network.contract

import com.taltelin.mobile.amp.domain.common.AmpSchema

/**
 * FeatureAlertItem data class for AMP Alert messages
 */
data class FeatureAlertItem(
    val schema: AmpSchema,
    val data: FeatureAlertItemData
)
