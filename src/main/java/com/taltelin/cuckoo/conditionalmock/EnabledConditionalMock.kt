package com.taltelin.cuckoo.conditionalmock

/** A mock that is switched on; a one-time mock answers a single request. */
data class EnabledConditionalMock(
    val isOneTime: Boolean,
    val id: String,
)
