package com.taltelin.mobile.membership.enrollment.model.enrollment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This Model represent a single membership option.
 *
 * @property price of the membership item
 * @property priceSuffix suffix to be appended to the membership price
 * @property gtin13 not to be displayed to customers.
 * This is being used to identify the product when user click's to purchase.
 * @property successSummary1 string that will be show to the user
 * if the sign up is successful
 * @property successSummary2 string that will be show to the user
 * if the sign up is successful
 * @property renewalDescription Next renewal for the subscription (e.g. 'Next renewal: 3/22/22')
 * @property renewalDisclaimer The subscription renewal disclaimer.
 * @property summaryDescription Subscription automatically renews at the end of the term.
 * Add or remove from Membership from My Account.
 * @property summaryFreeTrialChargeDescription Your 12 months of FREE membership begins on
 * DATE. You will be charged $43.05 + tax in 12 months unless you cancel your membership.
 * @property subscriptionDescription The subscription description (e.g. '30 Days of Membership')
 * @property detailsRenewalDateDescription Renewal date text for
 *    the membership details page (populate "5/8/2022")
 * @property paymentSummary Payment summary text for
 *    the membership details (populate "AutoPay . Recurring monthly")
 * @property subscriptionTileDisclaimer subscription tile disclaimer (populate DATE &
 *    PRICE fields dynamically)
 * @property priceDescription The subscription price text for everyday subscription (e.g. '$39.99')
 * @property trialItem to denote if the item is trial offer
 * */
@Parcelize
data class BoostMembershipItemOption(
    val price: Double?,
    val priceSuffix: String,
    val gtin13: String,
    val renewalDescription: String,
    val summaryDescription: String,
    val summaryFreeTrialChargeDescription: String,
    val subscriptionDescription: String,
    val renewalDisclaimer: String,
    val successSummary1: String,
    val successSummary2: String,
    val priceDescription: String,
    val detailsRenewalDateDescription: String,
    val paymentSummary: String,
    val subscriptionTileDisclaimer: String,
    val trialItem: Boolean
) : Parcelable
