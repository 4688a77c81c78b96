/*
 * Provides a closed set of fixed text labels for membership actions, plus a free-form case. Each
 * subclass passes its constructor string up to the shared value property, so callers read value
 * without knowing which subclass they hold.
 */
package com.taltelin.mobile.membership.analytics.model

@Suppress("unused")
sealed class MembershipUsageContext(val value: String) {
    /**
     * The default can be replaced at construction. For example, MembershipDetails().value is
     * "membership details", and MembershipDetails("x").value is "x". Because these are data
     * classes, equality compares only this name, so two default instances are equal.
     */
    data class MembershipDetails(private val name: String = "membership details"): MembershipUsageContext(name)
    data class CheckAvailability(private val name: String = "check availability"): MembershipUsageContext(name)
    data class UpdateAddress(private val name: String = "update"): MembershipUsageContext(name)
    data class SignIn(private val name: String = "sign in"): MembershipUsageContext(name)
    data class EditAddress(private val name: String = "edit address"): MembershipUsageContext(name)
    data class SubmitForm(private val name: String = "submit form"): MembershipUsageContext(name)
    data class AddPayment(private val name: String = "add payment"): MembershipUsageContext(name)
    data class TermsAndConditions(private val name: String = "boost terms and conditions"): MembershipUsageContext(name)
    data class ChangePayment(private val name: String = "change"): MembershipUsageContext(name)
    data class ContinueShopping(private val name: String = "continue shopping"): MembershipUsageContext(name)
    data class MyAccount(private val name: String = "my account"): MembershipUsageContext(name)
    data class LeaveAComment(private val name: String = "leave a comment to help us improve"): MembershipUsageContext(name)
    data class CancelMembership(private val name: String = "cancel membership"): MembershipUsageContext(name)
    data class KeepMembership(private val name: String = "keep membership"): MembershipUsageContext(name)
    /**
     * Unlike the other cases, name is public and has no default, so any string is accepted as
     * value, including an empty one.
     */
    data class Custom(val name: String): MembershipUsageContext(name)
}
