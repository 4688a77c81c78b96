package com.taltelin.mobile.customerprofile.domain.response

import com.taltelin.mobile.customerprofile.domain.CustomerPreference

/**
 * wrapper to handle the json { "enterpriseCustomer": { "preferences" : [] }
 */
data class EnterpriseCustomer(
        val preferences: List<CustomerPreference>
)
