/*
 * Unlike EnterpriseCustomer, preferences here holds a single CustomerPreference, not a list.
 */
package com.taltelin.mobile.customerprofile.domain.response

import com.taltelin.mobile.customerprofile.domain.CustomerPreference

data class UpdateEnterpriseCustomer(
    val preferences: CustomerPreference
)
