/*
 * Pairs one day's opening hours with its AmpSchema descriptor.
 */
package com.taltelin.mobile.communications.domain

import com.taltelin.mobile.amp.domain.common.AmpSchema

data class CustomerServiceDailyHour(
    val schema: AmpSchema,
    val data: DailyHours
)
