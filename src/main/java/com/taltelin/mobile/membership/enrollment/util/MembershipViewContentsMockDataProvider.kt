/*
 * Supplies fixed display text for the membership enrollment screens, from four hard-coded content
 * variations rather than from any loaded source. A request names one string slot and passes the
 * membership and item. The membership and item pick a VariationKey, variationFor maps that key to
 * one of the four private variations, and the slot's Android text is returned, or "" when any step
 * yields nothing. The variations are immutable values built once per instance, and the variations
 * list exposes the same four objects in one fixed order. Nothing here replaces the @...@ tokens or
 * the <b> tags in the text; callers receive the raw template strings.
 */
package com.taltelin.mobile.membership.enrollment.util

import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentStringName
import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentsProvider
import com.taltelin.mobile.membership.enrollment.model.content.VariationKey
import com.taltelin.mobile.membership.network.model.content.MembershipPlatformStringResource
import com.taltelin.mobile.membership.network.model.content.MembershipViewContentsVariation
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipEnrollment
import com.taltelin.mobile.membership.network.model.memberships.MembershipItem

/**
 * Holds no mutable state: every call with the same key and name returns the same string, so one
 * instance can be shared freely.
 */
class MembershipViewContentsMockDataProvider : MembershipViewContentsProvider {

    /**
     * Resolves one text slot in two lookups, key to variation and then name to field, and
     * collapses every missing step to "" so callers never receive null. For example,
     * CONFIRM_BUTTON_TITLE with a membership whose key is FREETRIAL returns "Start Free Trial",
     * and with PAID it returns "Confirm Enrollment".
     */
    override fun viewStringForName(
        name: MembershipViewContentStringName,
        subscription: Membership?,
        item: MembershipItem?,
        enrollment: MembershipEnrollment?
    ): String {
        // The item is read only by variationKey, so it can change which variation is chosen but
        // not which field is read; a null subscription or a null key both lead to the "" return
        // below.
        val key = subscription?.variationKey(item)
        // Declaring contents as non-null works because the elvis branch leaves the function, so
        // every line after this can read contents without null checks.
        val contents: MembershipViewContentsVariation = key?.let{
            variationFor(it)
        } ?: return ""

        // This when is used as an expression and has no else branch, so it must cover every
        // MembershipViewContentStringName; adding a name stops compilation until a branch is added
        // here and the matching field is set in the variations that need it.
        return when (name) {
            MembershipViewContentStringName.PRICE_DESCRIPTION -> {
                // Each "?: return ''" leaves viewStringForName itself, not only this branch, so an
                // unset field yields "" directly. Here all four variations hold the same
                // "@PRICE@/@PERIOD@" template, so the result does not depend on the key.
                contents.priceDescription?.android ?: return ""
            }
            MembershipViewContentStringName.RENEWAL_DESCRIPTION -> {
                contents.renewalDescription?.android ?: return ""
            }
            MembershipViewContentStringName.SUMMARY_DESCRIPTION -> {
                contents.summaryDescription?.android ?: return ""
            }
            // Only free and freeMonthly set this field; for FREETRIAL or FREETRIAL_MONTHLY the
            // result is the charge sentence with its @PRICE@ and @FTCD@ tokens still in place.
            MembershipViewContentStringName.SUMMARY_FREE_TRIAL_CHARGE_DESCRIPTION -> {
                contents.summaryFreeTrialChargeDescription?.android ?: return ""
            }
            // The text matches managementRenewalDateDescription except for the date token: @CRD@
            // here and @RD@ there. Keep that difference when editing either one.
            MembershipViewContentStringName.RENEWAL_DISCLAIMER -> {
                contents.renewalDisclaimer?.android ?: return ""
            }
            MembershipViewContentStringName.SUCCESS_SUMMARY_1 -> {
                contents.successSummary1?.android ?: return ""
            }
            MembershipViewContentStringName.SUCCESS_SUMMARY_2 -> {
                // For the trial keys this returns text with <b> markup. The caller has to render
                // it as HTML, or the tags appear literally.
                contents.successSummary2?.android ?: return ""
            }
            MembershipViewContentStringName.DETAILS_RENEWAL_DATE_DESCRIPTION -> {
                contents.detailsRenewalDateDescription?.android ?: return ""
            }
            // The key changes the header: "Boost Free Trial Sign Up" for the two trial keys,
            // "Boost" for the two paid keys.
            MembershipViewContentStringName.LANDING_HEADER_TITLE -> {
                contents.landingHeaderTitle?.android ?: return ""
            }
            MembershipViewContentStringName.LANDING_VIEW_TITLE -> {
                contents.landingViewTitle?.android ?: return ""
            }
            MembershipViewContentStringName.LANDING_BENEFITS -> {
                contents.landingBenefits?.android ?: return ""
            }
            MembershipViewContentStringName.LANDING_DISCLAIMER -> {
                contents.landingDisclaimer?.android ?: return ""
            }
            // Example of text that follows the key: "Confirm Free 30-Day Trial" for FREETRIAL and
            // FREETRIAL_MONTHLY, and "Confirm Enrollment" for PAID and PAID_MONTHLY.
            MembershipViewContentStringName.CONFIRM_HEADER_TITLE -> {
                contents.confirmHeaderTitle?.android ?: return ""
            }
            MembershipViewContentStringName.SUCCESS_HEADER_TITLE -> {
                contents.successHeaderTitle?.android ?: return ""
            }
            MembershipViewContentStringName.SUBSCRIPTION_NAME -> {
                contents.subscriptionName?.android ?: return ""
            }
            MembershipViewContentStringName.SUBSCRIPTION_DESCRIPTION -> {
                contents.subscriptionDescription?.android ?: return ""
            }
            MembershipViewContentStringName.SELECT_SUBSCRIPTION_BUTTON_TITLE -> {
                contents.selectSubscriptionButtonTitle?.android ?: return ""
            }
            MembershipViewContentStringName.CONFIRM_BUTTON_TITLE -> {
                contents.confirmButtonTitle?.android ?: return ""
            }
            // Returns "Cancel Trial" for the trial keys and "Cancel Membership" for the paid keys.
            MembershipViewContentStringName.CANCEL_BUTTON_TITLE -> {
                contents.cancelButtonTitle?.android ?: return ""
            }
            // The same payment sentence is stored in all four variations, so an edit has to be
            // copied into each of them.
            MembershipViewContentStringName.PAYMENT_SUMMARY -> {
                contents.paymentSummary?.android ?: return ""
            }
            MembershipViewContentStringName.SUBSCRIPTION_TILE_DISCLAIMER -> {
                contents.subscriptionTileDisclaimer?.android ?: return ""
            }
            MembershipViewContentStringName.MANAGEMENT_RENEWAL_DATE_DESCRIPTION -> {
                // The last branch. It reads @RD@ rather than the @CRD@ used by renewalDisclaimer,
                // so the two lines with identical wording can be filled from different dates.
                contents.managementRenewalDateDescription?.android ?: return ""
            }
        }
    }

    /**
     * Maps each key to exactly one stored variation. Because the when has no else, a new
     * VariationKey value stops compilation until it is mapped here.
     */
    private fun variationFor(key: VariationKey) : MembershipViewContentsVariation {
        return when(key){
            // The property for this key is named free, not freeTrial. Its membershipViewContentId
            // is "FREETRIAL", which matches the key name.
            VariationKey.FREETRIAL -> free
            VariationKey.FREETRIAL_MONTHLY -> freeMonthly
            VariationKey.PAID -> paid
            VariationKey.PAID_MONTHLY -> paidMonthly
        }
    }

    /**
     * paid and paidMonthly hold identical text; only membershipViewContentId differs. A wording change for
     * paid members has to be made in both or the two keys will diverge. Neither sets
     * summaryFreeTrialChargeDescription or successSummary2, which is what makes those names
     * resolve to "".
     */
    private val paid = MembershipViewContentsVariation(
        membershipViewContentId = "PAID",
        priceDescription = MembershipPlatformStringResource(android = "@PRICE@/@PERIOD@"),
        detailsRenewalDateDescription = MembershipPlatformStringResource(android = "Boost (@ONE_PERIOD_SP@)"),
        renewalDescription = MembershipPlatformStringResource(android = "I understand that this membership will automatically renew on @CRD@."),
        summaryDescription = MembershipPlatformStringResource(android = "Your <b>@ONE_PERIOD@ Boost Membership</b> will automatically renew at the end of your term."),
        renewalDisclaimer = MembershipPlatformStringResource(android = "@PERIOD_ADV_CAP@ Renewal Date: <b>@CRD@</b>"),
        landingHeaderTitle = MembershipPlatformStringResource(android = "Boost"),
        landingViewTitle = MembershipPlatformStringResource(android = "Select Your Membership"),
        landingBenefits = MembershipPlatformStringResource(android = "With Boost, you'll enjoy free* grocery delivery, 2X Fuel Points and Boost exclusive offers if you enroll in a monthly or yearly membership."),
        landingDisclaimer = MembershipPlatformStringResource(android = "*$35 order minimum. Restrictions apply. Subject to availability. Delivery time not guaranteed."),
        confirmHeaderTitle = MembershipPlatformStringResource(android = "Confirm Enrollment"),
        successHeaderTitle = MembershipPlatformStringResource(android = "Success"),
        successSummary1 = MembershipPlatformStringResource(android = "Membership automatically renews @PERIOD_ADV@"),
        subscriptionName = MembershipPlatformStringResource(android = "Free <b>@SUB_DESC@</b> Delivery"),
        subscriptionDescription = MembershipPlatformStringResource(android = "Fresh groceries delivered @SUB_BENE@"),
        selectSubscriptionButtonTitle = MembershipPlatformStringResource(android = "Choose @SUB_DESC@"),
        confirmButtonTitle = MembershipPlatformStringResource(android = "Confirm Enrollment"),
        cancelButtonTitle = MembershipPlatformStringResource(android = "Cancel Membership"),
        paymentSummary = MembershipPlatformStringResource(android = "Your card will be charged @PRICE@ on @RD@."),
        subscriptionTileDisclaimer = MembershipPlatformStringResource(android = "This membership renews automatically."),
        managementRenewalDateDescription = MembershipPlatformStringResource(android = "@PERIOD_ADV_CAP@ Renewal Date: <b>@RD@</b>")
    )

    /**
     * freeMonthly mirrors free field for field apart from membershipViewContentId. The same duplication rule
     * applies: edit both trial variations together.
     */
    private val freeMonthly = MembershipViewContentsVariation(
        membershipViewContentId = "FREETRIAL_MONTHLY",
        priceDescription = MembershipPlatformStringResource(android = "@PRICE@/@PERIOD@"),
        detailsRenewalDateDescription = MembershipPlatformStringResource(android = "Boost Free 30-day Trial"),
        renewalDescription = MembershipPlatformStringResource(android = "I understand that this membership will automatically renew on @CRD@."),
        summaryDescription = MembershipPlatformStringResource(android = "Once your <b>free Boost 30-day trial</b> ends, you'll be charged for a <b>@ONE_PERIOD@ Boost Membership.</b> This membership will automatically renew on @CRD@."),
        summaryFreeTrialChargeDescription = MembershipPlatformStringResource(android = "Your card will be charged @PRICE@ on @FTCD@. You can cancel anytime before this date."),
        renewalDisclaimer = MembershipPlatformStringResource(android = "@PERIOD_ADV_CAP@ Renewal Date: <b>@CRD@</b>"),
        landingHeaderTitle = MembershipPlatformStringResource(android = "Boost Free Trial Sign Up"),
        landingViewTitle = MembershipPlatformStringResource(android = "Select Your Free 30-Day Trial"),
        landingBenefits = MembershipPlatformStringResource(android = "With Boost, you'll enjoy free* grocery delivery, 2X Fuel Points and Boost exclusive offers if you enroll in a yearly membership. And if you're not satisfied, cancel anytime during your free 30-day trial."),
        landingDisclaimer = MembershipPlatformStringResource(android = "*$35 order minimum. Restrictions apply. Subject to availability. Delivery time not guaranteed."),
        confirmHeaderTitle = MembershipPlatformStringResource(android = "Confirm Free 30-Day Trial"),
        successHeaderTitle = MembershipPlatformStringResource(android = "Success"),
        successSummary1 = MembershipPlatformStringResource(android = "Membership automatically renews @PERIOD_ADV@"),
        successSummary2 = MembershipPlatformStringResource(android = "Your card will be charged <b>@PRICE@ on @FTCD@.</b> You can cancel anytime before this date."),
        subscriptionName = MembershipPlatformStringResource(android = "Free <b>@SUB_DESC@</b> Delivery"),
        subscriptionDescription = MembershipPlatformStringResource(android = "Fresh groceries delivered @SUB_BENE@"),
        selectSubscriptionButtonTitle = MembershipPlatformStringResource(android = "Choose @SUB_DESC@"),
        confirmButtonTitle = MembershipPlatformStringResource(android = "Start Free Trial"),
        cancelButtonTitle = MembershipPlatformStringResource(android = "Cancel Trial"),
        paymentSummary = MembershipPlatformStringResource(android = "Your card will be charged @PRICE@ on @RD@."),
        subscriptionTileDisclaimer = MembershipPlatformStringResource(android = "This membership renews automatically."),
        managementRenewalDateDescription = MembershipPlatformStringResource(android = "@PERIOD_ADV_CAP@ Renewal Date: <b>@RD@</b>")
    )

    /**
     * Returned for VariationKey.PAID_MONTHLY. Its confirm and cancel button titles match paid, so
     * the paid screens look the same for both keys.
     */
    private val paidMonthly = MembershipViewContentsVariation(
        membershipViewContentId = "PAID_MONTHLY",
        priceDescription = MembershipPlatformStringResource(android = "@PRICE@/@PERIOD@"),
        detailsRenewalDateDescription = MembershipPlatformStringResource(android = "Boost (@ONE_PERIOD_SP@)"),
        renewalDescription = MembershipPlatformStringResource(android = "I understand that this membership will automatically renew on @CRD@."),
        summaryDescription = MembershipPlatformStringResource(android = "Your <b>@ONE_PERIOD@ Boost Membership</b> will automatically renew at the end of your term."),
        renewalDisclaimer = MembershipPlatformStringResource(android = "@PERIOD_ADV_CAP@ Renewal Date: <b>@CRD@</b>"),
        landingHeaderTitle = MembershipPlatformStringResource(android = "Boost"),
        landingViewTitle = MembershipPlatformStringResource(android = "Select Your Membership"),
        landingBenefits = MembershipPlatformStringResource(android = "With Boost, you'll enjoy free* grocery delivery, 2X Fuel Points and Boost exclusive offers if you enroll in a monthly or yearly membership."),
        landingDisclaimer = MembershipPlatformStringResource(android = "*$35 order minimum. Restrictions apply. Subject to availability. Delivery time not guaranteed."),
        confirmHeaderTitle = MembershipPlatformStringResource(android = "Confirm Enrollment"),
        successHeaderTitle = MembershipPlatformStringResource(android = "Success"),
        successSummary1 = MembershipPlatformStringResource(android = "Membership automatically renews @PERIOD_ADV@"),
        subscriptionName = MembershipPlatformStringResource(android = "Free <b>@SUB_DESC@</b> Delivery"),
        subscriptionDescription = MembershipPlatformStringResource(android = "Fresh groceries delivered @SUB_BENE@"),
        selectSubscriptionButtonTitle = MembershipPlatformStringResource(android = "Choose @SUB_DESC@"),
        confirmButtonTitle = MembershipPlatformStringResource(android = "Confirm Enrollment"),
        cancelButtonTitle = MembershipPlatformStringResource(android = "Cancel Membership"),
        paymentSummary = MembershipPlatformStringResource(android = "Your card will be charged @PRICE@ on @RD@."),
        subscriptionTileDisclaimer = MembershipPlatformStringResource(android = "This membership renews automatically."),
        managementRenewalDateDescription = MembershipPlatformStringResource(android = "@PERIOD_ADV_CAP@ Renewal Date: <b>@RD@</b>")
    )

    /**
     * Returned for VariationKey.FREETRIAL. In the disclaimer text, "$35" stays literal because a
     * Kotlin string template needs an identifier or a brace after $; writing "$" before a letter
     * in any of these strings would interpolate a variable instead.
     */
    private val free = MembershipViewContentsVariation(
        membershipViewContentId = "FREETRIAL",
        priceDescription = MembershipPlatformStringResource(android = "@PRICE@/@PERIOD@"),
        detailsRenewalDateDescription = MembershipPlatformStringResource(android = "Boost Free 30-day Trial"),
        renewalDescription = MembershipPlatformStringResource(android = "I understand that this membership will automatically renew on @CRD@."),
        summaryDescription = MembershipPlatformStringResource(android = "Once your <b>free Boost 30-day trial</b> ends, you'll be charged for a <b>@ONE_PERIOD@ Boost Membership.</b> This membership will automatically renew on @CRD@."),
        summaryFreeTrialChargeDescription = MembershipPlatformStringResource(android = "Your card will be charged @PRICE@ on @FTCD@. You can cancel anytime before this date."),
        renewalDisclaimer = MembershipPlatformStringResource(android = "@PERIOD_ADV_CAP@ Renewal Date: <b>@CRD@</b>"),
        landingHeaderTitle = MembershipPlatformStringResource(android = "Boost Free Trial Sign Up"),
        landingViewTitle = MembershipPlatformStringResource(android = "Select Your Free 30-Day Trial"),
        landingBenefits = MembershipPlatformStringResource(android = "With Boost, you'll enjoy free* grocery delivery, 2X Fuel Points and Boost exclusive offers if you enroll in a yearly membership. And if you're not satisfied, cancel anytime during your free 30-day trial."),
        landingDisclaimer = MembershipPlatformStringResource(android = "*$35 order minimum. Restrictions apply. Subject to availability. Delivery time not guaranteed."),
        confirmHeaderTitle = MembershipPlatformStringResource(android = "Confirm Free 30-Day Trial"),
        successHeaderTitle = MembershipPlatformStringResource(android = "Success"),
        successSummary1 = MembershipPlatformStringResource(android = "Membership automatically renews @PERIOD_ADV@"),
        successSummary2 = MembershipPlatformStringResource(android = "Your card will be charged <b>@PRICE@ on @FTCD@.</b> You can cancel anytime before this date."),
        subscriptionName = MembershipPlatformStringResource(android = "Free <b>@SUB_DESC@</b> Delivery"),
        subscriptionDescription = MembershipPlatformStringResource(android = "Fresh groceries delivered @SUB_BENE@"),
        selectSubscriptionButtonTitle = MembershipPlatformStringResource(android = "Choose @SUB_DESC@"),
        confirmButtonTitle = MembershipPlatformStringResource(android = "Start Free Trial"),
        cancelButtonTitle = MembershipPlatformStringResource(android = "Cancel Trial"),
        paymentSummary = MembershipPlatformStringResource(android = "Your card will be charged @PRICE@ on @RD@."),
        subscriptionTileDisclaimer = MembershipPlatformStringResource(android = "This membership renews automatically."),
        managementRenewalDateDescription = MembershipPlatformStringResource(android = "@PERIOD_ADV_CAP@ Renewal Date: <b>@RD@</b>")
    )

    /**
     * Must stay declared after the four variations it lists, because member properties are
     * initialized in declaration order. The list holds the same instances that variationFor
     * returns, ordered paid, free, paidMonthly, freeMonthly, so code that compares by reference or
     * by position sees them in that order.
     */
    override val variations: List<MembershipViewContentsVariation> = listOf(paid, free, paidMonthly, freeMonthly)
}
