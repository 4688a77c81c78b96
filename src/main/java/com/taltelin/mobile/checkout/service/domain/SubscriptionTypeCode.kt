/*
 * Closed set of three codes held in the code field of SubscriptionType.
 */
package com.taltelin.mobile.checkout.service.domain

enum class SubscriptionTypeCode {
    STANDARD, FREE_TRIAL, GIFT
}
