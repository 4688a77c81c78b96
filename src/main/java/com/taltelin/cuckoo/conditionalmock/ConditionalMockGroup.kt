package com.taltelin.cuckoo.conditionalmock

/** Mocks shown and switched together under one title. */
data class ConditionalMockGroup(
    val title: String,
    val list: List<ConditionalMock>,
) {
    val description: String get() = title
    val conditionalMocks: List<ConditionalMock> get() = list
}
