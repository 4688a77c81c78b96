/*
 * Seven fixed membership method constants, such as TRIAL, PURCHASE, UPGRADE and DOWNGRADE.
 */
package com.taltelin.mobile.membership.network.model.memberships

enum class MembershipMethod { TRIAL, PURCHASE, SELECTED, GRANTED, CONVERSION, DOWNGRADE, UPGRADE }
