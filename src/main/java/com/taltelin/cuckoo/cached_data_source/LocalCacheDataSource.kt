package com.taltelin.cuckoo.cached_data_source

import com.taltelin.cuckoo.EnabledConditionalMockMessage
import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock

/**
 * Field-for-field mapping; a field added to either type must be added to both mappers.
 */
fun EnabledConditionalMockMessage.toEnabledConditionalMock() = EnabledConditionalMock(isOneTime, id)

fun EnabledConditionalMock.toEnabledConditionalMockMessage() = EnabledConditionalMockMessage.newBuilder()
    .setId(id)
    .setIsOneTime(isOneTime)
    .build()
