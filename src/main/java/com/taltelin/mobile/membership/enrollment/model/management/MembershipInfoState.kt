/*
 * Models the membership-management screen as either an undefined placeholder or an active
 * membership whose display values are mostly computed once, when the object is built. Active takes
 * a nullable Membership, click callbacks and a content provider. It pulls out the active
 * enrollment, its item and that item's product, and derives the name, duration, price,
 * cancellation and provider-supplied texts from them. A missing membership or provider gives empty
 * strings instead of an error.
 */
package com.taltelin.mobile.membership.enrollment.model.management

import com.taltelin.mobile.checkout.service.domain.CheckoutProduct
import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentStringName
import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentsProvider
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostPerkItem
import com.taltelin.mobile.membership.enrollment.util.asMembershipManagementDate
import com.taltelin.mobile.membership.enrollment.util.subscriptionDurationName
import com.taltelin.mobile.membership.enrollment.util.subscriptionPlanDuration
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipEnrollment
import com.taltelin.mobile.membership.network.model.memberships.MembershipItem
import com.taltelin.mobile.membership.network.model.memberships.MembershipMethod
import com.taltelin.mobile.membership.network.model.memberships.priceOptionForSubscription

sealed class MembershipInfoState {
  object Undefined : MembershipInfoState()

  data class Active(
    val membership: Membership?,
    val startDate: String,
    val endDate: String,
    val benefits: List<BoostPerkItem>,
    val benefitAction: (BoostPerkItem) -> Unit,
    val boostMembershipDetailsAction: () -> Unit,
    val boostCancelationAction: (Membership) -> Unit,
    val autoRenewal: Boolean,
    val isExpiringSoon: Boolean,
    val renewNowClickListener: () -> Unit,
    val viewContentsProvider: MembershipViewContentsProvider?
  ) : MembershipInfoState() {
    /**
     * The active enrollment drives the renewal text and isEnrolledInFreeTrial, while the
     * cancellation date and trial-days text read the first entry of enrollments, which need not be
     * the same enrollment.
     */
    private val membershipEnrollment: MembershipEnrollment? = membership?.activeEnrollment
    private val membershipItem: MembershipItem? = membership?.activeEnrollmentItem
    private val membershipProduct: CheckoutProduct? = membershipItem?.product

    var membershipName: String = membership?.name ?: ""

    var membershipDuration: String = membershipProduct?.subscriptionDurationName(true) ?: ""

    /**
     * The price is truncated, not rounded: an option price of "9.99" becomes 9, giving "<plan>
     * $9<duration>". A missing or unparsable price shows as $0.
     */
    val membershipDurationPriceString = run {
      val planDuration = membershipProduct?.subscriptionPlanDuration() ?: ""

      val originalPrice = membershipItem?.originalPrice
      val price = originalPrice?.priceOptionForSubscription()
      val priceValue = price?.toDoubleOrNull()?.toInt() ?: 0

      val durationName = membershipProduct?.subscriptionDurationName() ?: ""

      "$planDuration \$$priceValue$durationName"
    }

    /**
     * Stays null if any link in the chain is missing, including an empty enrollments list.
     */
    var membershipCancelationDate: String? = membership
      ?.enrollments
      ?.firstOrNull()
      ?.cancelationDate
      ?.value
      ?.asMembershipManagementDate()

    /**
     * Set once from the initial date, so later assigning membershipCancelationDate does not update
     * this flag.
     */
    var isMembershipInCancelledStatus: Boolean =
      membershipCancelationDate != null

    /**
     * Does nothing when membership is null, so boostCancelationAction never receives null.
     */
    val boostCancelationListener: () -> Unit = {
      membership?.let { boostCancelationAction(it) }
    }

    /**
     * Gives text only for a TRIAL enrollment with at least one day left: 1 gives the singular "1
     * day left…", and 0, negative or null gives "".
     */
    fun getDaysLeftInFreeTrial(): String {
      val membershipEnrollment = membership?.enrollments?.firstOrNull() ?: return ""

      return when (membershipEnrollment.method) {
        MembershipMethod.TRIAL -> {
          val daysLeftInFreeTrial = membershipEnrollment.daysLeftInFreeTrial ?: 0
          when {
            daysLeftInFreeTrial == 1 -> "$daysLeftInFreeTrial day left in your free trial!"
            daysLeftInFreeTrial > 1 -> "$daysLeftInFreeTrial days left in your free trial!"
            else -> ""
          }
        }
        else -> ""
      }
    }

    /**
     * Each provider text falls back to "" when there is no provider or it returns null.
     */
    val priceDescription: String = viewContentsProvider?.viewStringForName(
      MembershipViewContentStringName.PRICE_DESCRIPTION,
      subscription = membership,
      item = membershipItem
    ) ?: ""

    val managementRenewalDateDescription: String = viewContentsProvider?.viewStringForName(
      MembershipViewContentStringName.MANAGEMENT_RENEWAL_DATE_DESCRIPTION,
      subscription = membership,
      item = membershipItem,
      enrollment = membershipEnrollment
    ) ?: ""

    val cancelButtonTitle: String = viewContentsProvider?.viewStringForName(
      MembershipViewContentStringName.CANCEL_BUTTON_TITLE,
      subscription = membership,
      item = membershipItem
    ) ?: ""

    /**
     * False when there is no membership or no active enrollment.
     */
    fun isEnrolledInFreeTrial() = membershipEnrollment?.method == MembershipMethod.TRIAL
  }

}
