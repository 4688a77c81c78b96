/*
 * Request body that names the preferred store by its division number and store number.
 */
package com.taltelin.mobile.storerepo.domain

data class PreferredStoreRequest(
    val preferredStoreDivisionNumber: String,
    val preferredStoreNumber: String
)
