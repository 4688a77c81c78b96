/*
 * Shows the result screen after a membership checkout, filling the welcome text, order number,
 * benefit list and date card from the checkout success data on the activity-scoped enrollment view
 * model. Flags on that view model choose the string templates and decide which date rows are
 * hidden. When the monthly free-trial UI flag is on, a second observer on the checkout item
 * overwrites the welcome description and date card with the item's own summary, renewal text and
 * price. The back button and the clickable span in the additional-information text each send a
 * navigation analytics event before leaving the screen.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.membership.analytics.MembershipEvent
import com.taltelin.mobile.membership.analytics.model.MembershipComponentName
import com.taltelin.mobile.membership.analytics.model.MembershipPageName
import com.taltelin.mobile.membership.analytics.model.MembershipUsageContext
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.databinding.FragmentMembershipSuccessBinding
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostPerkItem
import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentOutwardNavigator
import com.taltelin.mobile.membership.enrollment.ui.enroll.adapter.MembershipSuccessBenefitsRecyclerViewAdapter
import com.taltelin.mobile.membership.enrollment.util.htmlSpan
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.makeSubStringClickable
import javax.inject.Inject

/**
 * Fragment containing the membership enrollment success screen.
 */
internal class MembershipSuccessFragment :
    ViewBindingFragment<FragmentMembershipSuccessBinding>(FragmentMembershipSuccessBinding::inflate, true) {
    /**
     * Used only by the back button to start the home activity.
     */
    @Inject
    internal lateinit var membershipEnrollmentOutwardNavigator: MembershipEnrollmentOutwardNavigator

    /**
     * Read lazily by activityViewModels, so it must be injected before viewModel is first touched
     * in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so checkout data, flags and the customer profile are shared
     * with the other enrollment screens in that activity.
     */
    private val viewModel: MembershipEnrollmentViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the observers; LiveData delivers its latest value once the view lifecycle is
        // active, so data already loaded by earlier screens fills the UI right away.
        setupBoostLiteCard()
        initAdditionInformationUI()
    }

    /**
     * With the free-trial UI off, the description uses the renewal or standard template, formatted
     * with duration, name and the profile email. Manual-renewal eligibility then replaces both
     * title and description, so it wins over either template. With the free-trial UI on, the
     * description is left to the boostItem observer. The order number and back button are set in
     * every case.
     */
    private fun initWelcomeToBoostUI(name: String, duration: String, durationNatural: String, orderNumber: String) {
        with(binding) {
            if (!viewModel.isMembershipMonthlyFreeTrialUiEnabled) {
                if (viewModel.isMembershipRenewalEnabled) {
                    membershipSuccessWelcomeToBoost.successWelcomeToBoostDesc.text = HtmlCompat.fromHtml(
                        String.format(
                            getString(R.string.success_welcome_template_renewal),
                            duration,
                            name,
                            viewModel.customerProfile?.emailAddress
                        ),
                        FROM_HTML_MODE_LEGACY
                    )
                } else {
                    membershipSuccessWelcomeToBoost.successWelcomeToBoostDesc.text = HtmlCompat.fromHtml(
                        String.format(
                            getString(R.string.success_welcome_template),
                            duration,
                            name,
                            viewModel.customerProfile?.emailAddress
                        ),
                        FROM_HTML_MODE_LEGACY
                    )
                }
                if (viewModel.isEligibleForManualRenewal) {
                    membershipSuccessWelcomeToBoost.successWelcomeToBoostTitle.text =
                        getString(R.string.success_membership_renewed_title)
                    // Uses durationNatural in place of name, and formats through getString rather
                    // than String.format.
                    membershipSuccessWelcomeToBoost.successWelcomeToBoostDesc.text = HtmlCompat.fromHtml(
                        getString(
                            R.string.success_membership_renewed_desc_template,
                            duration,
                            durationNatural,
                            viewModel.customerProfile?.emailAddress
                        ),
                        FROM_HTML_MODE_LEGACY
                    )
                }
            }
            // Set regardless of any flag, so the order number always reflects the latest success
            // info.
            membershipSuccessWelcomeToBoost.successWelcomeToBoostOrderNo.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.success_welcome_to_boost_order_no), orderNumber),
                FROM_HTML_MODE_LEGACY
            )
            with(enrollmentSuccessBack.membershipEnrollBtn) {
                text = getText(R.string.success_back_button_text)
                setOnClickListener {
                    // The event is sent before the home activity starts, while this fragment's
                    // context is still current.
                    viewModel.sendMembershipEvent(
                        MembershipEvent.NavigateStarted(
                            MembershipPageName.EnrollmentSuccess,
                            MembershipComponentName.EnrollmentSuccess(),
                            MembershipUsageContext.ContinueShopping(),
                            StartNavigateExitApp.IsNotLeavingApp
                        )
                    )
                    membershipEnrollmentOutwardNavigator.startHomeActivity(context)
                }
            }
        }
    }

    /**
     * Example: with renewal enabled and the free-trial UI off, only the second date stays visible,
     * titled as the renewal date. With neither renewal flag set, both dates show and the second is
     * titled as the end date. With the free-trial UI on, the titles are not touched here.
     */
    private fun setUpMembershipDetailsCard(startDate: String?, endDate: String?) {
        with(binding.membershipDetailSuccessCardView) {
            if (viewModel.isEligibleForManualRenewal) {
                membershipFirstDate.visibility = View.GONE
                membershipFirstDateTitle.visibility = View.GONE
            }
            if (viewModel.isMembershipRenewalEnabled) {
                membershipFirstDate.visibility = View.GONE
                membershipFirstDateTitle.visibility = View.GONE
                if (!viewModel.isMembershipMonthlyFreeTrialUiEnabled) {
                    membershipSecondDateTitle.text = getString(R.string.success_membership_details_renewal_date)
                }
            } else {
                if (!viewModel.isMembershipMonthlyFreeTrialUiEnabled) {
                    membershipSecondDateTitle.text = getString(R.string.success_membership_details_end_date)
                }
            }

            // Assigned even when the row is hidden; a null date clears the text.
            membershipFirstDate.text = startDate
            membershipSecondDate.text = endDate
        }
    }

    private fun setUpMembershipBenefits(benefits: List<BoostPerkItem>) {
        with(binding.membershipDetailSuccessCardView) {
            // The adapter is created only on the first emission, so later emissions keep the first
            // benefit list.
            if (successMembershipBenefitsRecyclerview.adapter == null) {
                successMembershipBenefitsRecyclerview.adapter = MembershipSuccessBenefitsRecyclerViewAdapter(benefits)
            }
        }
    }

    /**
     * The full description comes from resources, and the clickable substring must appear inside it
     * for the span to attach.
     */
    private fun initAdditionInformationUI() {
        with(binding.additionalInformationSuccessCardView) {
            successAdditionalInformationDesc.text = getString(R.string.success_additional_information)
            val clickableText = getString(R.string.success_additional_information_clickable_span)
            successAdditionalInformationDesc.makeSubStringClickable(
                subString = clickableText
            ) {
                // Navigation happens first; the analytics event and the membership refresh follow
                // in the same click.
                findNavController().navigate(
                    MembershipSuccessFragmentDirections
                        .actionDestinationMembershipSuccessToDestinationMembershipInformationLanding()
                )

                viewModel.sendMembershipEvent(
                    MembershipEvent.NavigateStarted(
                        MembershipPageName.EnrollmentSuccess,
                        MembershipComponentName.EnrollmentSuccess(),
                        MembershipUsageContext.MyAccount(),
                        StartNavigateExitApp.IsNotLeavingApp
                    )
                )
                viewModel.refreshMemberships(true)
            }
        }
    }

    private fun setupBoostLiteCard() {
        // Each emission reruns all three setup steps, so flag-driven text choices are reapplied
        // every time.
        viewModel.checkoutSuccessInfo.observe(viewLifecycleOwner) {
            with(it) {
                initWelcomeToBoostUI(name, duration, durationNatural, orderId)
                setUpMembershipBenefits(benefits)
                setUpMembershipDetailsCard(startDate, endDate)
            }
        }

        // The flag is read once at view creation; if it is off, the boostItem observer is never
        // registered.
        if (viewModel.isMembershipMonthlyFreeTrialUiEnabled) {
            viewModel.boostItemForCheckout.observe(viewLifecycleOwner) { boostItem ->
                boostItem ?: return@observe

                with(binding) {
                    // Example: summaries "A" and "B" with an email give "A<br><br>B<br><br>" plus
                    // the formatted email line. A blank second summary is skipped.
                    var summaryText = boostItem.successSummary1
                    if (boostItem.successSummary2.isNotBlank()) {
                        summaryText += NEWLINE + boostItem.successSummary2
                    }
                    viewModel.customerProfile?.emailAddress?.let {
                        summaryText += NEWLINE + String.format(getString(R.string.success_membership_email_config), it)
                    }
                    // Overwrites the description set by initWelcomeToBoostUI, whichever observer
                    // fires first.
                    membershipSuccessWelcomeToBoost.successWelcomeToBoostDesc.text = summaryText.htmlSpan()

                    membershipDetailSuccessCardView.apply {
                        // Both date values are hidden, and the second title stays visible only
                        // when the renewal description is non-blank.
                        membershipFirstDate.isVisible = false
                        membershipSecondDate.isVisible = false
                        membershipSecondDateTitle.isVisible = boostItem.detailsRenewalDateDescription.isNotBlank()
                        membershipSecondDateTitle.text = boostItem.detailsRenewalDateDescription.htmlSpan()

                        // The fee rows are only ever made visible here, never hidden, so their
                        // default comes from the layout.
                        if (boostItem.priceDescription.isNotBlank()) {
                            membershipFee.isVisible = true
                            membershipFeeTitle.isVisible = true
                            membershipFee.text = boostItem.priceDescription.htmlSpan()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A double HTML break, which htmlSpan turns into a blank-line gap between summary
         * paragraphs.
         */
        private const val NEWLINE = "<br><br>"
    }
}
