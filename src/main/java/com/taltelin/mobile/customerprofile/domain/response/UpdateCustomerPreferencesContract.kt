/*
 * Top-level update response; data wraps the enterprise customer holding one preference.
 */
package com.taltelin.mobile.customerprofile.domain.response

data class UpdateCustomerPreferencesContract(val data: UpdateDataWrapper)
