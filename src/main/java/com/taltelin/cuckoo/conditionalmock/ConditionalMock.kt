package com.taltelin.cuckoo.conditionalmock

/** A canned response from [responseFilePath], given for requests to [expectedPathAndQuery]. */
data class ConditionalMock(
    val id: String,
    val responseCode: Int,
    val expectedPathAndQuery: String,
    val responseFilePath: String,
    val description: String,
)
