/*
 * Top-level preferences response; its data field wraps the enterprise customer's preference list.
 */
package com.taltelin.mobile.customerprofile.domain.response

data class CustomerPreferencesResponseContract(
        val data: DataWrapper
)
