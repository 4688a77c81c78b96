package com.taltelin.mobile.customerprofile.domain.response

/**
 * wrapper to handle the json { "data": { "enterpriseCustomer": {}}
 */
data class DataWrapper(
    val enterpriseCustomer: EnterpriseCustomer
)
