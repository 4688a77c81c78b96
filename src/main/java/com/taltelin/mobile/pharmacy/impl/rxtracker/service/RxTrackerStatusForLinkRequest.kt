/*
 * Request body holding link, written under the JSON key linkData, and dob; both default to empty
 * strings.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RxTrackerStatusForLinkRequest(
    @Json(name = "linkData") var link: String = "",
    var dob: String = ""
)
