/*
 * Runs the review-order step of the pharmacy checkout by observing the screen's view model and
 * drawing the payment card panel, the pharmacy list and the estimated total. The continue button
 * is enabled only when the latest state allows checkout and the payment disclaimer box is checked.
 * The state's half of that test is kept in a field so the checkbox listener can combine them
 * again. The edit and pharmacy buttons only call the view model, and navigation happens when it
 * emits NavigateToWallet or NavigateToPrescriptionsList. A card picked in the wallet activity goes
 * back into the view model through handleSelectedPaymentCard.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutSteps
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.prescriptionlist.ROPrescriptionListWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.prescriptionlist.ROPrescriptionsListFragment
import com.taltelin.mobile.pharmacy.impl.databinding.PhCheckoutReviewOrderBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.wallet.model.PharmacyWalletSelectCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.ui.PharmacyWallet
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import java.util.ArrayList
import javax.inject.Inject

/**
 * The review order step of the pharmacy checkout.
 * Shows the selected payment card and the order's pharmacies with the estimated total.
 */
class PharmacyReviewOrderFragment :
    ViewBindingFragment<PhCheckoutReviewOrderBinding>(PhCheckoutReviewOrderBinding::inflate) {

    companion object {
        const val TAG = "PharmacyReviewOrderFragment"
        private const val CARD_ADDED = "CARD_ADDED"
        const val ALL_CARDS_DELETED = "ALL_CARDS_DELETED"
        private const val CARD_ID = "CARD_ID"
        private const val CARD = "CARD"

        fun newInstance(): PharmacyReviewOrderFragment {
            return PharmacyReviewOrderFragment()
        }
    }

    @Inject
    lateinit var pharmacyNavigator: PharmacyNavigationHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PharmacyReviewOrderViewModel by viewModels { viewModelFactory }
    private val checkoutViewModel: PharmacyCheckoutViewModel by activityViewModels { viewModelFactory }
    /**
     * Built lazily on first access in onViewCreated, and its callback passes both the tapped
     * pharmacy and its list position to onPharmacySelected.
     */
    private val adapter by lazy {
        PharmacyReviewOrderAdapter(
            pharmacySelected = { pharmacy, position ->
                onPharmacySelected(pharmacy, position)
            }
        )
    }
    /**
     * Last checkout flag taken from a view state; it stays false until the first
     * PharmacyPaymentCardSelected or Success state arrives, so the checkbox alone cannot enable
     * the button.
     */
    private var enableCheckoutButton: Boolean = false

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, as the Activity Result API requires it before the fragment is started.
     */
    private val walletResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        handleWalletResult(activityResult.data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts disabled and is only re-enabled through the combined
        // state-and-checkbox test below.
        binding.continueButton.setEnabledState(false)
        binding.continueButton.setSafeOnClickListener {
            // Moves the activity-scoped checkout view model to the SubmitPayment step, so the step
            // change is shared with the host activity rather than handled here.
            checkoutViewModel.moveToStep(PharmacyCheckoutSteps.SubmitPayment)
        }
        binding.step3Card.recyclerView.adapter = adapter

        with(binding.step2Card) {
            // The empty-card and filled-card panels each have their own edit button, and both go
            // through the same view model call.
            emptyCardContainer.paymentEditButton.setOnClickListener {
                viewModel.navigateToWallet()
            }

            cardDataContainer.editPaymentButton.setOnClickListener {
                viewModel.navigateToWallet()
            }

            // Uses the stored state flag, so ticking the box enables the button only if the last
            // state allowed checkout. For example, a flag of true with the box checked gives an
            // enabled button.
            paymentDisclaimerCheck.setOnCheckedChangeListener { _, isChecked ->
                binding.continueButton.setEnabledState(enableCheckoutButton && isChecked)
            }
        }

        setupObservers()
        viewModel.init()
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        viewModel.reviewOrderViewState.observe(viewLifecycleOwner) { result ->
            handleReviewOrderViewState(result)
        }
    }

    private fun handleReviewOrderViewState(result: PharmacyReviewOrderViewModel.ReviewOrderViewState) {
        // PharmacyPaymentCardSelected refreshes only the card panel and the button, while Success
        // also refreshes the pharmacy list and the total.
        when (result) {
            is PharmacyReviewOrderViewModel.ReviewOrderViewState.PharmacyPaymentCardSelected -> {
                handlePaymentCard(result.paymentCard)
                enableCheckoutButton = result.enableCheckoutButtons
                binding.continueButton.setEnabledState(
                    enableCheckoutButton &&
                        binding.step2Card.paymentDisclaimerCheck.isChecked
                )
            }

            is PharmacyReviewOrderViewModel.ReviewOrderViewState.Success -> {
                handlePaymentCard(result.paymentCard)
                handleReviewOrderData(result.reviewOrderDataWrapper)
                enableCheckoutButton = result.enableCheckoutButtons
                binding.continueButton.setEnabledState(
                    enableCheckoutButton &&
                        binding.step2Card.paymentDisclaimerCheck.isChecked
                )
            }
            is PharmacyReviewOrderViewModel.ReviewOrderViewState.NavigateToPrescriptionsList -> {
                showPrescriptionsList(result.prescriptionList)
            }

            is PharmacyReviewOrderViewModel.ReviewOrderViewState.NavigateToWallet -> {
                // If the fragment has no context, for example when it is detached, the wallet is
                // not launched and the event is dropped.
                context?.let {
                    val intent = PharmacyWallet.buildSelectCard(
                        it,
                        result.cardId,
                        result.userId
                    )
                    walletResult.launch(intent)
                }
            }
        }
    }

    private fun handlePaymentCard(pharmacyPaymentCard: PharmacyPaymentCard?) {
        // The spinner is hidden for any card result, including a null card, which shows the
        // empty-card panel instead.
        binding.step2Card.cardProgressBar.visibility = View.GONE

        if (pharmacyPaymentCard != null) {
            binding.step2Card.emptyCardContainer.root.visibility = View.GONE
            binding.step2Card.cardDataContainer.apply {
                paymentCardLogo.setImageResource(pharmacyPaymentCard.iconResource)
                paymentCardName.setText(pharmacyPaymentCard.cardName)
                paymentCardLastFour.text = getString(
                    R.string.card_last_four_digits,
                    pharmacyPaymentCard.last4Digits
                )

                // The checks run in order isValid, isExpired, then isBillingAddressMissing, and
                // only the first true one sets the line. If none is true, the expiry text and
                // color keep their previous values.
                if (pharmacyPaymentCard.isValid) {
                    paymentCardExpires.text = getString(
                        R.string.payment_card_expires_string,
                        pharmacyPaymentCard.expirationDate
                    )
                    paymentCardExpires.setTextColor(
                        requireContext().resolveColorAttribute(R.attr.textColorPrimary)
                    )
                } else if (pharmacyPaymentCard.isExpired) {
                    paymentCardExpires.text = getString(R.string.payment_card_expired)
                    paymentCardExpires.setTextColor(
                        requireContext().resolveColorAttribute(R.attr.negativeLessProminent)
                    )
                } else if (pharmacyPaymentCard.isBillingAddressMissing) {
                    paymentCardExpires.text = getString(R.string.we_need_your_billing_address)
                    paymentCardExpires.setTextColor(
                        requireContext().resolveColorAttribute(R.attr.negativeLessProminent)
                    )
                }

                root.visibility = View.VISIBLE
            }
        } else {
            // A null card hides the card details and shows the empty panel, whose edit button
            // still opens the wallet.
            binding.step2Card.cardDataContainer.root.visibility = View.GONE
            binding.step2Card.emptyCardContainer.root.visibility = View.VISIBLE
        }
    }

    private fun handleReviewOrderData(reviewOrderDataWrapper: ReviewOrderDataWrapper?) {
        // Nothing changes if the fragment has no context or the wrapper is null, and the context
        // is needed to resolve estimatedTotalDisplay into text.
        this.context?.let { context ->
            if (reviewOrderDataWrapper != null) {
                this.adapter.setPharmacyList(
                    reviewOrderDataWrapper.pharmaciesList
                )

                binding.step3Card.estimatedTotalText.text =
                    reviewOrderDataWrapper.estimatedTotalDisplay.asString(context)
            }
        }
    }

    private fun showPrescriptionsList(list: ArrayList<ROPrescriptionListWrapper>) {
        val tag = "ROPrescriptionsListFragment"
        val fragmentManager = childFragmentManager
        // The tag lookup keeps repeated NavigateToPrescriptionsList emissions from stacking a
        // second dialog while one is already attached to childFragmentManager.
        fragmentManager.findFragmentByTag(tag) ?: run {
            val fragment = ROPrescriptionsListFragment.newInstance(list)
            fragment.show(fragmentManager, tag)
        }
    }

    private fun onPharmacySelected(pharmacy: PharmacyStoreDetails, analyticsPosition: Int) {
        // The list position is passed unchanged as the analytics position.
        viewModel.viewPrescriptions(pharmacy, analyticsPosition)
    }

    /**
     * Handles the result from the wallet screen and passes the selected card to the view model.
     */
    private fun handleWalletResult(intent: Intent?) {
        // A cancelled or empty result gives a null intent or a missing "EXTRA_RESULT" extra, and
        // in both cases the view model is not called.
        val result = intent?.getParcelableExtra<PharmacyWalletSelectCardResult>(
            "EXTRA_RESULT"
        )

        result?.let {
            viewModel.handleSelectedPaymentCard(result)
        }
    }
}
