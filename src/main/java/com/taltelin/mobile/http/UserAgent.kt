package com.taltelin.mobile.http

import com.taltelin.mobile.Build
import javax.inject.Inject

/**
 * Builds the value of the User-Agent header.
 */
class UserAgent @Inject constructor(private val build: Build) {
    /**
     * Splits on "." and "-", so "1.2.3-beta" becomes "1.2.3" and "12.0.rc1.4" becomes "12.0"; a
     * non-numeric first segment gives an empty version.
     */
    private val delimiters by lazy { Regex("[.\\-]") }
    private val numeric by lazy { Regex("[0-9]+") }

    /**
     * User-Agent string for use as a header value
     */
    val headerValue: String
        get() = "krogerco/" + trimVersion(build.versionName()) + "/Android"

    /**
     * Keeps only the leading numeric segments of the version name
     */
    private fun trimVersion(versionName: String): String =
        versionName
            .split(delimiters)
            .takeWhile { numeric.matches(it) }
            .joinToString(".")

    override fun toString() = headerValue
}
