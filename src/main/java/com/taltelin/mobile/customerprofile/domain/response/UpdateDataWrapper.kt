/*
 * Wraps the data object of an update response around the enterprise customer.
 */
package com.taltelin.mobile.customerprofile.domain.response

data class UpdateDataWrapper(
    val enterpriseCustomer: UpdateEnterpriseCustomer
)
