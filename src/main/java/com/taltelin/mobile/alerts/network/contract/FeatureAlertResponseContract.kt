package com.taltelin.mobile.alerts.network.contract

import com.taltelin.mobile.amp.domain.common.AmpSchema

/**
 * Contract class to map to the AMP Alert component data model structure
 */
data class FeatureAlertResponseContract(
    val schema: AmpSchema,
    val data: FeatureAlertMessageResponse
)
