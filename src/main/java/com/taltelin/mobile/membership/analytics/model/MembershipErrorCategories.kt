/*
 * Labels membership analytics error categories; each subtype passes its default, overridable text
 * up as value.
 */
package com.taltelin.mobile.membership.analytics.model

sealed class MembershipErrorCategories(val value: String) {
    data class MembershipLanding(private val name: String = "membership landing") :
        MembershipErrorCategories(name)

    data class MembershipConfirmEnrollment(private val name: String = "membership confirm enrollment") :
        MembershipErrorCategories(name)
}
