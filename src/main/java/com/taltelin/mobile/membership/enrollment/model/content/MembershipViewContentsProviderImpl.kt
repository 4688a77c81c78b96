/*
 * Builds display strings for membership enrollment screens from content variations that arrive as
 * a list. viewStringForName first derives a variation key from the subscription and item, and uses
 * PAID when there is no key. It then reads the Android text for the requested field through
 * contentRawString. Finally it replaces each MembershipMetaString placeholder with a value that
 * valueStringForMetaString computes from the item's computed data, the subscription type or the
 * enrollment's renewal due date. A missing variation or field yields an empty string rather than
 * an error, and the class holds no state besides the variations list.
 */
package com.taltelin.mobile.membership.enrollment.model.content

import com.taltelin.mobile.extensions.noDecimalDollarFormat
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import com.taltelin.mobile.membership.enrollment.util.asMembershipManagementDate
import com.taltelin.mobile.membership.enrollment.util.variationKey
import com.taltelin.mobile.membership.network.model.content.MembershipViewContentsVariation
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipEnrollment
import com.taltelin.mobile.membership.network.model.memberships.MembershipItem
import kotlin.math.floor

/**
 * The variations list is searched again on every lookup, so its order decides which entry wins
 * when ids repeat.
 */
class MembershipViewContentsProviderImpl(
    override val variations: List<MembershipViewContentsVariation>
) : MembershipViewContentsProvider {

    /**
     * Looks up the raw string for [name] in the variation matching the subscription
     * (falling back to [VariationKey.PAID]) and substitutes every [MembershipMetaString] key in it.
     *
     * @param name The [MembershipViewContentStringName] value for the requested string
     * @param subscription An optional value used to pick the variation and compute subscription fields
     * @param item An optional value for computing numerical fields
     * @param enrollment An optional value for computing the renewal date
     *
     * @return the collected string for use in the view
     */
    override fun viewStringForName(
        name: MembershipViewContentStringName,
        subscription: Membership?,
        item: MembershipItem?,
        enrollment: MembershipEnrollment?
    ): String {
        // A null subscription skips variationKey and gives a null key, which the next statement
        // turns into PAID.
        val variationKey = subscription?.variationKey(item)
        var string = contentRawString(
            name = name,
            variation = variationForKey(variationKey ?: VariationKey.PAID)
        )
        // Returning here skips computing any placeholder values when the variation or its field is
        // missing.
        if (string.isEmpty()) return ""
        // Every placeholder value is computed even when its key does not appear in the text.
        // Replacing an absent key leaves the string unchanged, so this only costs work.
        MembershipMetaString.values().forEach {
            string = string.replace(it.key, valueStringForMetaString(it, item, subscription, enrollment))
        }
        // If substitution leaves the price description as a lone slash, the view gets an empty
        // string instead. For example, a template that puts a slash between the price and period
        // placeholders ends up as a bare "/" when both of those values are empty.
        return if (name == MembershipViewContentStringName.PRICE_DESCRIPTION && string == "/") {
            ""
        } else {
            string
        }
    }

    private fun variationForKey(key: VariationKey): MembershipViewContentsVariation? {
        // Matching is on the enum constant's name, so a variation id must equal the name exactly,
        // for example "PAID". The safe call skips null entries. No match returns null, which
        // contentRawString turns into an empty string.
        return variations.find { it?.membershipViewContentId == key.name }
    }

    /**
     * Returns the Android string of the variation field matching [name], or an empty string when missing
     */
    private fun contentRawString(name: MembershipViewContentStringName, variation: MembershipViewContentsVariation?): String {
        // This when is an expression with no else branch, so every MembershipViewContentStringName
        // constant needs its own branch for the code to compile.
        return when (name) {
            MembershipViewContentStringName.PRICE_DESCRIPTION -> {
                variation?.priceDescription?.android ?: ""
            }
            MembershipViewContentStringName.RENEWAL_DESCRIPTION -> {
                variation?.renewalDescription?.android ?: ""
            }
            MembershipViewContentStringName.SUMMARY_DESCRIPTION -> {
                variation?.summaryDescription?.android ?: ""
            }
            MembershipViewContentStringName.SUMMARY_FREE_TRIAL_CHARGE_DESCRIPTION -> {
                variation?.summaryFreeTrialChargeDescription?.android ?: ""
            }
            MembershipViewContentStringName.RENEWAL_DISCLAIMER -> {
                variation?.renewalDisclaimer?.android ?: ""
            }
            MembershipViewContentStringName.SUCCESS_SUMMARY_1 -> {
                variation?.successSummary1?.android ?: ""
            }
            MembershipViewContentStringName.SUCCESS_SUMMARY_2 -> {
                variation?.successSummary2?.android ?: ""
            }
            MembershipViewContentStringName.DETAILS_RENEWAL_DATE_DESCRIPTION -> {
                variation?.detailsRenewalDateDescription?.android ?: ""
            }
            MembershipViewContentStringName.LANDING_HEADER_TITLE -> {
                variation?.landingHeaderTitle?.android ?: ""
            }
            MembershipViewContentStringName.LANDING_VIEW_TITLE -> {
                variation?.landingViewTitle?.android ?: ""
            }
            MembershipViewContentStringName.LANDING_BENEFITS -> {
                variation?.landingBenefits?.android ?: ""
            }
            MembershipViewContentStringName.LANDING_DISCLAIMER -> {
                variation?.landingDisclaimer?.android ?: ""
            }
            MembershipViewContentStringName.CONFIRM_HEADER_TITLE -> {
                variation?.confirmHeaderTitle?.android ?: ""
            }
            MembershipViewContentStringName.SUCCESS_HEADER_TITLE -> {
                variation?.successHeaderTitle?.android ?: ""
            }
            MembershipViewContentStringName.SUBSCRIPTION_NAME -> {
                variation?.subscriptionName?.android ?: ""
            }
            MembershipViewContentStringName.SUBSCRIPTION_DESCRIPTION -> {
                variation?.subscriptionDescription?.android ?: ""
            }
            MembershipViewContentStringName.SELECT_SUBSCRIPTION_BUTTON_TITLE -> {
                variation?.selectSubscriptionButtonTitle?.android ?: ""
            }
            MembershipViewContentStringName.CONFIRM_BUTTON_TITLE -> {
                variation?.confirmButtonTitle?.android ?: ""
            }
            MembershipViewContentStringName.CANCEL_BUTTON_TITLE -> {
                variation?.cancelButtonTitle?.android ?: ""
            }
            MembershipViewContentStringName.PAYMENT_SUMMARY -> {
                variation?.paymentSummary?.android ?: ""
            }
            MembershipViewContentStringName.SUBSCRIPTION_TILE_DISCLAIMER -> {
                variation?.subscriptionTileDisclaimer?.android ?: ""
            }
            MembershipViewContentStringName.MANAGEMENT_RENEWAL_DATE_DESCRIPTION -> {
                variation?.managementRenewalDateDescription?.android ?: ""
            }
        }
    }

    private fun valueStringForMetaString(
        metaString: MembershipMetaString,
        item: MembershipItem? = null,
        subscription: Membership? = null,
        enrollment: MembershipEnrollment? = null
    ): String {
        // The period, price, calculated renewal date and free trial placeholders all read from
        // this computed data. A null item, product or data makes each of them empty.
        val computedData = item?.product?.computedMembershipItemData
        val renewalDurationQuantity = computedData?.renewalDurationQuantity
        return when (metaString) {
            MembershipMetaString.PERIOD -> {
                // A quantity of 1 gives "month" and 12 gives "year". Any other quantity, such as
                // 3, or a missing one gives "", so the placeholder simply vanishes from the text.
                when (renewalDurationQuantity?.toInt()) {
                    1 -> "month"
                    12 -> "year"
                    else -> ""
                }
            }
            MembershipMetaString.PERIOD_ADVERB -> {
                // Uses the same 1 and 12 mapping as PERIOD, in adverb form.
                when (renewalDurationQuantity?.toInt()) {
                    1 -> "monthly"
                    12 -> "yearly"
                    else -> ""
                }
            }
            MembershipMetaString.PERIOD_ADVERB_CAPITALIZED -> {
                // Uses the same mapping again, capitalized for the start of a sentence.
                when (renewalDurationQuantity?.toInt()) {
                    1 -> "Monthly"
                    12 -> "Yearly"
                    else -> ""
                }
            }
            MembershipMetaString.ONE_PERIOD -> {
                // Hyphenated form of the same mapping, suited to use before a noun.
                when (renewalDurationQuantity?.toInt()) {
                    1 -> "1-month"
                    12 -> "1-year"
                    else -> ""
                }
            }
            MembershipMetaString.ONE_PERIOD_WITH_SPACE -> {
                // Spaced, title-cased form of the same mapping; any other quantity again yields
                // "".
                when (renewalDurationQuantity?.toInt()) {
                    1 -> "1 Month"
                    12 -> "1 Year"
                    else -> ""
                }
            }
            MembershipMetaString.PRICE -> {
                computedData?.renewalPrice?.let { price ->
                    val priceStripped = price.replace("[^0-9.]".toRegex(), "")
                    // A remainder that does not parse, such as "" or "1.2.3", becomes 0.0. That
                    // value is whole, so it takes the no-decimal branch below.
                    val priceDouble = priceStripped.toDoubleOrNull() ?: 0.0
                    // Whole amounts are shown without cents
                    if (priceDouble == floor(priceDouble)) {
                        // For example, 1200.00 parses to 1200.0, which equals its floor, so it is
                        // formatted without cents.
                        priceDouble.noDecimalDollarFormat()
                    } else {
                        // For example, 9.99 has a fractional part and is formatted with two
                        // digits.
                        priceDouble.twoDigitDollarFormat()
                    }
                } ?: ""
            }
            MembershipMetaString.RENEWAL_DATE -> {
                // The receiver may be null here, so the output for a missing enrollment or due
                // date depends on how asMembershipManagementDate treats null. The next two
                // placeholders instead map null to "" without calling it.
                enrollment?.renewalDueDate.asMembershipManagementDate()
            }
            MembershipMetaString.CALCULATED_RENEWAL_DATE -> {
                // Only a present computed renewal date is formatted; otherwise the placeholder
                // becomes "".
                computedData?.computedRenewalDate?.let {
                    it.asMembershipManagementDate()
                } ?: ""
            }
            MembershipMetaString.FREE_TRIAL_CHARGE_DATE -> {
                // Formatted the same way as the calculated renewal date; a missing charge date
                // gives "".
                computedData?.freeTrialChargeDate?.let {
                    it.asMembershipManagementDate()
                } ?: ""
            }

            MembershipMetaString.SUBSCRIPTION_DESCRIPTION_META -> {
                // The subscription type is compared against the companion codes. A null
                // subscription, a null type or any other code gives "".
                when (subscription?.type) {
                    BOOST -> {
                        "Same Day"
                    }
                    BOOST_LIGHT -> {
                        "Next Day"
                    }
                    else -> ""
                }
            }
            MembershipMetaString.SUBSCRIPTION_BENEFIT -> {
                // Uses the same type codes as the description placeholder, supplying the benefit
                // phrase for each.
                when (subscription?.type) {
                    BOOST -> {
                        "in 2 hours or less"
                    }
                    BOOST_LIGHT -> {
                        "the next day"
                    }
                    else -> ""
                }
            }
        }
    }

    companion object {
        /**
         * Codes are compared against Membership.type with exact string equality.
         */
        private const val BOOST = "BST"
        private const val BOOST_LIGHT = "BSTL"
    }
}
