/*
 * Top-level hours response, wrapping the hours payload with an AmpSchema.
 */
package com.taltelin.mobile.communications.domain

import com.taltelin.mobile.amp.domain.common.AmpSchema

data class CustomerServiceHoursResponseContract(
    val schema: AmpSchema,
    val data: CustomerServiceHoursDataContract
)
