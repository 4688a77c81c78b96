/*
 * Request body setting one preference's boolean value, sent with a version key.
 */
package com.taltelin.mobile.customerprofile.domain.request

data class UpdatePreferenceRequestContract(val value: Boolean,
                                           val versionKey: String)
