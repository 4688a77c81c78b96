package com.taltelin.amp.registry.common

/** A semantic version, major.minor.patch; parts that are not numbers are refused. */
data class SemVer(val major: Int, val minor: Int, val patch: Int) {
    constructor(major: String, minor: String, patch: String) : this(major.toInt(), minor.toInt(), patch.toInt())
}
