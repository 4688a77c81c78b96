/*
 * Turns a network Membership into one parcelable, display-ready enrollment option, along with one
 * item-level option for each of the membership's items. The secondary constructor does all the
 * derivation: it reads top-level price, duration and GTIN data from the first item only, while it
 * asks the optional MembershipViewContentsProvider for UI strings keyed by
 * MembershipViewContentStringName, either for the membership alone or for a membership-item pair.
 * The two lookup functions at the end let callers find an item by GTIN. containsGtin checks the
 * original membership items, and itemOptionForGtin checks the options that were built from them.
 */
package com.taltelin.mobile.membership.enrollment.model.enrollment

import android.os.Parcelable
import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentStringName
import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentsProvider
import com.taltelin.mobile.membership.enrollment.util.subscriptionDurationName
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.priceOptionForSubscription
import kotlinx.parcelize.Parcelize

/**
 * The primary constructor takes values that are already resolved, so a parceled copy restores
 * exactly what was built and does not derive anything again. Most callers should use the secondary
 * constructor. originalMembership is kept so that containsGtin can still search every raw item
 * after construction.
 */
@Parcelize
data class BoostMembershipSubscriptionOption(
    val originalMembership: Membership,
    val id: String?,
    val gtin13: String?,
    val name: String,
    val price: Double?,
    val membershipPrice: String?,
    val duration: String,
    val durationWithQuantity: String,
    val benefits: List<BoostPerkItem>,
    val deliveryUnavailable: Boolean,
    val termsAndConditionsLink: String?,
    val confirmHeaderTitle: String?,
    val confirmButtonTitle: String?,
    val successHeaderTitle: String?,
    val optionsList: List<BoostMembershipItemOption?>?,
    val optionTitle: String?,
    val optionDescription: String?
) : Parcelable {

    /**
     * Creates the appropriate [BoostMembershipSubscriptionOption] from a provided [Membership].
     *
     * @param membership the base membership data for this membership option
     * @param benefits the perks that the user has access to with this membership
     * @param deliveryUnavailable a flag indicating whether delivery is available for the user.
     * @param viewContentsProvider provides the strings for membership UI.
     */
    constructor(
        membership: Membership,
        benefits: List<BoostPerkItem>,
        deliveryUnavailable: Boolean = false,
        viewContentsProvider: MembershipViewContentsProvider? = null
    ) :
        this(
            originalMembership = membership,
            id = membership.id,
            gtin13 = membership.items?.firstOrNull()?.gtin13,
            name = membership.name.orEmpty(),
            price = membership.items?.firstOrNull()?.originalPrice
                ?.priceOptionForSubscription()?.toDoubleOrNull(),
            membershipPrice = membership.items?.firstOrNull()
                ?.originalPrice?.priceOptionForSubscription(),
            duration = membership.items?.firstOrNull()?.product
                ?.let { it.subscriptionDurationName() }.orEmpty(),
            durationWithQuantity = membership.items?.firstOrNull()?.product
                ?.let { it.subscriptionDurationName(true) }.orEmpty(),
            benefits = benefits,
            deliveryUnavailable = deliveryUnavailable,
            termsAndConditionsLink = membership.termsAndConditionsUrl,
            confirmHeaderTitle = viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.CONFIRM_HEADER_TITLE,
                membership
            ),
            confirmButtonTitle = when (membership.eligibleForFreeTrial) {
                // The provider string is used only when eligibleForFreeTrial is exactly true. If
                // the flag is false or null, the button title is the fixed "Enroll". If the flag
                // is true but no provider was passed, the title is null, not "Enroll". This
                // differs from the item strings below, which fall back to "".
                true -> viewContentsProvider?.viewStringForName(
                    MembershipViewContentStringName.CONFIRM_BUTTON_TITLE,
                    membership
                )
                else -> "Enroll"
            },
            successHeaderTitle = viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.SUCCESS_HEADER_TITLE,
                membership
            ),
            optionsList = membership.items?.map { item ->
                item.gtin13?.let { gtin13 ->
                    val price = item.product?.computedMembershipItemData?.renewalPrice.orEmpty()
                    // A renewalDurationQuantity of 12 gives a yearly suffix. Every other value,
                    // including null when the product or its computed data is missing, gives
                    // "/month". For example, a quantity of 6 would still display as "/month".
                    val renewalFrequency = when (
                        item.product?.computedMembershipItemData?.renewalDurationQuantity) {
                        // With a quantity of 12 and a renewalPrice of "$99.99", the resulting
                        // option shows 99.99 with the suffix "/year".
                        12 -> "/year"
                        else -> "/month"
                    }
                    // An option is built only when the item has a gtin13. An item without one maps
                    // to null instead of being dropped, so optionsList keeps one entry per item,
                    // and readers must handle null entries, as itemOptionForGtin does. The price
                    // keeps only digits and dots before parsing. For example, "$9.99" becomes
                    // "9.99", which parses to 9.99, and "1,299.00" becomes 1299.0. A missing
                    // renewalPrice becomes "", which gives a null price. Each string falls back to
                    // "" when there is no provider. Every item takes trialItem from the
                    // membership-level free-trial flag, not from the item itself.
                    BoostMembershipItemOption(
                        price = price.replace("[^0-9.]".toRegex(), "").toDoubleOrNull(),
                        priceSuffix = renewalFrequency,
                        gtin13 = gtin13,
                        renewalDescription = viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.RENEWAL_DESCRIPTION,
                                membership,
                                item
                            ).orEmpty(),
                        summaryDescription = viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.SUMMARY_DESCRIPTION,
                                membership,
                                item
                            ).orEmpty(),
                        summaryFreeTrialChargeDescription = viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.SUMMARY_FREE_TRIAL_CHARGE_DESCRIPTION,
                                membership,
                                item
                            ).orEmpty(),
                        subscriptionDescription = viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.SUBSCRIPTION_DESCRIPTION,
                                membership,
                                item
                            ).orEmpty(),
                        renewalDisclaimer = viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.RENEWAL_DISCLAIMER,
                                membership,
                                item
                            ).orEmpty(),
                        successSummary1 = viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.SUCCESS_SUMMARY_1,
                                membership,
                                item
                            ).orEmpty(),
                        successSummary2 = viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.SUCCESS_SUMMARY_2,
                                membership,
                                item
                            ).orEmpty(),
                        priceDescription = (viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.PRICE_DESCRIPTION,
                                membership,
                                item
                            ) ?: ""
                                ),
                        detailsRenewalDateDescription = viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.DETAILS_RENEWAL_DATE_DESCRIPTION,
                                membership,
                                item
                            ).orEmpty(),
                        paymentSummary = (viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.PAYMENT_SUMMARY,
                                membership,
                                item
                            ) ?: ""
                                ),
                        subscriptionTileDisclaimer = (viewContentsProvider
                            ?.viewStringForName(
                                MembershipViewContentStringName.SUBSCRIPTION_TILE_DISCLAIMER,
                                membership,
                                item
                            ) ?: ""
                        ),
                        trialItem = membership.eligibleForFreeTrial == true
                    )
                }
            },
            optionTitle = viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.SUBSCRIPTION_NAME,
                membership
            ),
            optionDescription = viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.SUBSCRIPTION_DESCRIPTION,
                membership
            )
        )

    /**
     * Determines if this Boost option contains the provided [gtin13] subscription option for this
     * subscription tier.
     *
     * @param gtin13 the upc to check for
     *
     * @return true if this option contains a subscription with the provided [gtin13]
     */
    fun containsGtin(gtin13: String): Boolean = originalMembership.items
        ?.firstOrNull { it.gtin13 == gtin13 } != null

    /**
     * Produces a [BoostMembershipItemOption] for a specific [BoostMembershipSubscriptionOption]
     * that corresponds to a specific subscription item option.
     *
     * @param gtin13 the [gtin13] for the backing subscription option for the [BoostMembershipItemOption]
     * to present to the user
     */
    fun itemOptionForGtin(gtin13: String): BoostMembershipItemOption? = optionsList
        ?.firstOrNull { it?.gtin13 == gtin13 }
}
