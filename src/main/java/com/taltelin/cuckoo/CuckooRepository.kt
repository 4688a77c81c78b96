/*
 * Splits a URL string into its encoded path and parsed query parameters.
 */
package com.taltelin.cuckoo

import io.ktor.http.Parameters
import io.ktor.http.Url

internal fun deconstructUrl(url: String): Pair<String, Parameters> {
    val unsafeUrl = Url(url)
    return unsafeUrl.encodedPath to unsafeUrl.parameters
}
