/*
 * Shows the customer's chosen payment card on a checkout review screen and lets them change it
 * through a separate card-management activity. The fragment observes two LiveData streams from
 * PaymentCardViewModel. cardLiveData decides which section is shown: loading, error, no cards, not
 * found, EBT or card details. navigateToCardLiveData triggers the card-management launch. Every
 * edit or change control calls the view model's navigateToCardSelection, and the view model emits
 * the navigation data back here. The activity result is read back from intent extras and passed to
 * one of the view model's update methods, whose new card data then reaches handleCardData through
 * the observer.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentNewPaymentCardBinding
import com.taltelin.mobile.checkout.impl.utils.FormatUtil
import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.walletservice.domain.NewPaymentCard
import com.taltelin.mobile.walletservice.domain.PaymentCard

import javax.inject.Inject

/**
 * Fragment that can be dropped into any Checkout screen that requires payment summary information.
 */
class PaymentCardFragment :
    ViewBindingFragment<FragmentNewPaymentCardBinding>(FragmentNewPaymentCardBinding::inflate) {

    @Inject
    internal lateinit var checkoutNavigationHelper: CheckoutNavigationHelper

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily by the viewModels delegate on first access, using the injected factory, so
     * the factory must be injected before onViewCreated first touches viewModel.
     */
    private val viewModel: PaymentCardViewModel by viewModels { viewModelFactory }

    companion object {
        /**
         * Identifies card-management launches in onActivityResult; a RESULT_OK with any other
         * request code only reloads the card.
         */
        private const val requestCodeSelectCard = 7826

        const val TAG = "PaymentCardFragment"

        // Intent extras returned from card management
        internal const val CARD = "CARD"
        internal const val CARD_ID = "CARD_ID"
        /**
         * These boolean flags are read in a fixed priority order in onActivityResult, and a
         * missing flag counts as false.
         */
        internal const val CARD_ADDED = "CARD_ADDED"
        internal const val ALL_CARDS_DELETED = "ALL_CARDS_DELETED"
        internal const val EBT_CARD_SELECTED = "EBT_CARD_SELECTED"

        /**
         * Returns a bare instance with no arguments bundle; all state comes from the view model.
         */
        fun build(): PaymentCardFragment {
            return PaymentCardFragment()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so updates stop once the view and its binding
        // are destroyed. They are registered before initViewModel starts loading.
        setupObservers()

        viewModel.initViewModel()

        val paymentCardView = binding.paymentCardView

        paymentCardView.paymentReviewCardInfo.run {
            // Each control passes its own visible text to the view model. The logo reuses the edit
            // button's text because it has no text of its own.
            editPaymentButton.setOnClickListener {
                viewModel.navigateToCardSelection(editPaymentButton.text.toString())
            }
            paymentCardLogo.setOnClickListener {
                viewModel.navigateToCardSelection(editPaymentButton.text.toString())
            }
        }

        paymentCardView.paymentReviewNoCards.run {
            paymentEditButton.setOnClickListener {
                viewModel.navigateToCardSelection(paymentEditButton.text.toString())
            }
        }

        paymentCardView.paymentReviewEbtCard.run {
            paymentReviewEbtChangeButton.setOnClickListener {
                viewModel.navigateToCardSelection(paymentReviewEbtChangeButton.text.toString())
            }
        }

        paymentCardView.checkoutErrorRetry.run {
            schedulingErrorTryAgain.setOnClickListener {
                // Retry reruns the same initial load rather than a separate retry path.
                viewModel.initViewModel()
            }
        }
    }

    private fun setupObservers() {
        viewModel.cardLiveData.observe(viewLifecycleOwner) { cardLiveData ->
            handleCardData(cardLiveData)
        }

        // The value is cast to WalletDataWrapper, the one navigation type this fragment knows how
        // to launch.
        viewModel.navigateToCardLiveData.observe(viewLifecycleOwner) { navData ->
            navigateToCardSelection(navData as WalletNavigation.WalletDataWrapper)
        }
    }

    /**
     * Each branch sets the visibility of every section explicitly, so no view is left over from
     * the previous state. modifyPaymentWarning is set only in the EbtCard and Success branches, so
     * the other states keep its last value.
     */
    private fun handleCardData(cardWrapper: CardData) {
        val paymentCardView = binding.paymentCardView

        when (cardWrapper) {
            is CardData.Loading -> {
                paymentCardView.paymentCardLoading.visible()
                paymentCardView.paymentEditButtonContainer.gone()
                paymentCardView.paymentCardInformationCardDetails.gone()
                paymentCardView.paymentCardErrorStateContainer.gone()
                paymentCardView.paymentCardEbtCardContainer.gone()
                paymentCardView.ebtAlertMessage.gone()
            }
            is CardData.Error -> {
                paymentCardView.paymentCardLoading.gone()
                paymentCardView.paymentEditButtonContainer.gone()
                paymentCardView.paymentCardInformationCardDetails.gone()
                paymentCardView.ebtAlertMessage.gone()
                paymentCardView.paymentCardEbtCardContainer.gone()
                paymentCardView.paymentCardErrorStateContainer.visible()
                // Error differs from NotFound in that it shows the retry view. NotFound hides the
                // retry view and shows only the support message.
                paymentCardView.checkoutErrorRetry.checkoutRetryErrorView.visible()
            }
            is CardData.NoCards -> {
                paymentCardView.paymentCardLoading.gone()
                paymentCardView.paymentCardInformationCardDetails.gone()
                paymentCardView.paymentCardEbtCardContainer.gone()
                paymentCardView.paymentCardErrorStateContainer.gone()
                paymentCardView.ebtAlertMessage.gone()
                paymentCardView.paymentEditButtonContainer.visible()
            }
            is CardData.NotFound -> {
                paymentCardView.paymentCardLoading.gone()
                paymentCardView.paymentEditButtonContainer.gone()
                paymentCardView.paymentCardInformationCardDetails.gone()
                paymentCardView.checkoutErrorRetry.checkoutRetryErrorView.gone()
                paymentCardView.paymentCardEbtCardContainer.gone()
                paymentCardView.ebtAlertMessage.gone()
                // The not-found message is formatted with the support number carried by the state.
                paymentCardView.checkoutErrorRetry.schedulingErrorErrorMessageBody.text = getString(
                    R.string.payment_review_card_not_found_message,
                    cardWrapper.supportNumber
                )
                paymentCardView.paymentCardErrorStateContainer.visible()
            }
            is CardData.EbtCard -> {
                paymentCardView.paymentCardLoading.gone()
                paymentCardView.paymentEditButtonContainer.gone()
                paymentCardView.paymentCardInformationCardDetails.gone()
                paymentCardView.paymentCardErrorStateContainer.gone()
                paymentCardView.paymentCardEbtCardContainer.visible()
                // shouldShowEdit drives two views inversely. When it is true, the change button
                // shows and the modify warning hides; when it is false, the reverse happens.
                paymentCardView.paymentReviewEbtCard.paymentReviewEbtChangeButton.isVisible = cardWrapper.shouldShowEdit
                binding.modifyPaymentWarning.isVisible = !cardWrapper.shouldShowEdit
                paymentCardView.ebtAlertMessage.visible()
            }

            is CardData.Success -> {
                val card = cardWrapper.card
                paymentCardView.paymentCardLoading.gone()
                paymentCardView.paymentEditButtonContainer.gone()
                paymentCardView.paymentCardErrorStateContainer.gone()
                paymentCardView.paymentCardEbtCardContainer.gone()
                paymentCardView.ebtAlertMessage.gone()
                binding.modifyPaymentWarning.isVisible = !cardWrapper.shouldShowEdit

                paymentCardView.paymentReviewCardInfo.editPaymentButton.isVisible =
                    cardWrapper.shouldShowEdit

                paymentCardView.paymentReviewCardInfo.run {
                    paymentCardLogo.setImageResource(card.iconResource)
                    paymentCardName.text = card.cardName
                    paymentCardLastFour.text =
                        getString(
                            R.string.payment_review_card_masked_account_number,
                            card.last4Digits
                        )
                }

                when {
                    // Branch order sets priority. A missing billing address wins over expiry, so a
                    // non-ACH card that is both expired and missing an address shows only the
                    // address prompt. ACH cards skip both checks and always fall through to the
                    // normal expiry line.
                    card.isBillingAddressMissing && !card.isACHCard -> handleIsBillingAddressRequired(card)
                    card.isExpired && !card.isACHCard -> handleExpired(card)
                    else -> {
                        paymentCardView.paymentReviewCardInfo.paymentCardExpires.run {
                            text = getString(
                                R.string.new_payment_review_card_expires,
                                card.expirationDate
                            )
                            // The colour is reset to primary because an earlier emission may have
                            // painted this same view in the negative colour.
                            setTextColor(
                                requireContext().resolveColorAttribute(R.attr.textColorPrimary)
                            )
                        }
                        paymentCardView.paymentReviewCardInfo.paymentCardName.contentDescription =
                            getString(
                                R.string.new_payment_review_card_information_accessibility,
                                card.cardName,
                                FormatUtil.formatNumberForAccessibility(card.last4Digits),
                                card.expirationDate
                            )
                    }
                }
                // The details container is revealed only after its texts, colour and accessibility
                // label are filled in.
                paymentCardView.paymentCardInformationCardDetails.visible()
            }
        }
    }

    /**
     * Replaces the expiry line with a billing-address prompt in the negative colour. The
     * accessibility label omits the expiration date because none is shown.
     */
    private fun handleIsBillingAddressRequired(card: NewPaymentCard) {
        binding.paymentCardView.paymentReviewCardInfo.run {
            paymentCardExpires.text = getString(
                R.string.we_need_your_billing_address
            )
            paymentCardExpires.setTextColor(
                requireContext().resolveColorAttribute(R.attr.negativeLessProminent)
            )
            paymentCardName.contentDescription = getString(
                R.string.payment_review_card_information_missing_address_accessibility,
                card.cardName,
                FormatUtil.formatNumberForAccessibility(card.last4Digits)
            )
        }
    }

    /**
     * Mirrors the billing-address case, swapping in the expired message and its matching
     * accessibility label.
     */
    private fun handleExpired(card: NewPaymentCard) {
        binding.paymentCardView.paymentReviewCardInfo.run {
            paymentCardExpires.text = getString(
                R.string.payment_card_expired
            )
            paymentCardExpires.setTextColor(
                requireContext().resolveColorAttribute(R.attr.negativeLessProminent)
            )
            paymentCardName.contentDescription = getString(
                R.string.payment_review_card_information_expired_accessibility,
                card.cardName,
                FormatUtil.formatNumberForAccessibility(card.last4Digits)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result codes other than RESULT_OK and RESULT_CANCELED are ignored, and the screen keeps
        // its current state.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    requestCodeSelectCard -> {
                        // The flags are checked in the order card added, all cards deleted, EBT
                        // selected, otherwise a plain card selection. For example, if both
                        // CARD_ADDED and EBT_CARD_SELECTED are true, only cardAdded runs.
                        val cardAdded = data?.getBooleanExtra(CARD_ADDED, false) ?: false
                        val wentBackToReview = data?.getBooleanExtra(ALL_CARDS_DELETED, false) ?: false
                        val ebtSelected = data?.getBooleanExtra(EBT_CARD_SELECTED, false) ?: false
                        when {
                            cardAdded -> viewModel.cardAdded(getCardId(data))
                            // This reload passes true to initViewModel, unlike the cancel and
                            // retry reloads, which use the default.
                            wentBackToReview -> viewModel.initViewModel(true)
                            ebtSelected -> viewModel.ebtCardSelected()
                            else -> viewModel.displayCardInfo(getCard(data))
                        }
                    }
                    else -> viewModel.initViewModel()
                }
            }
            Activity.RESULT_CANCELED -> viewModel.initViewModel()
        }
    }

    /**
     * A null intent or a missing CARD_ID both end in IllegalArgumentException, which propagates
     * out of onActivityResult.
     */
    private fun getCardId(data: Intent?): String {
        return data?.getStringExtra(CARD_ID)
            ?: throw IllegalArgumentException(
                "When result is RESULT_OK on card added, a card ID must be passed as an extra"
            )
    }

    private fun getCard(data: Intent?): PaymentCard {
        // The untyped getParcelableExtra infers PaymentCard from the return type, and null is
        // turned into the exception below.
        return data?.getParcelableExtra(CARD)
            ?: throw IllegalArgumentException(
                "When result is RESULT_OK on card selected, a payment card must be passed as an extra"
            )
    }

    private fun navigateToCardSelection(walletData: WalletNavigation.WalletDataWrapper) {
        // Launched with requestCodeSelectCard so the result comes back to this fragment's
        // onActivityResult. The checkout type is converted with toModalityType before it is passed
        // on.
        startActivityForResult(
            checkoutNavigationHelper.intentForCardManagement(
                requireContext(),
                walletData.cardId,
                walletData.checkoutType.toModalityType(),
                walletData.showEbtAtPickup
            ),
            requestCodeSelectCard
        )
        // The transition override comes after the launch so the card-management screen slides in
        // from the right and this screen exits to the left.
        requireActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }
}
