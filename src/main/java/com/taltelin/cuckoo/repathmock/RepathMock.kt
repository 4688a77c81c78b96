package com.taltelin.cuckoo.repathmock

/** Sends requests for [expectedPathAndQuery] to [newPathAndQuery] instead. */
data class RepathMock(
    val expectedPathAndQuery: String,
    val newPathAndQuery: String,
)
