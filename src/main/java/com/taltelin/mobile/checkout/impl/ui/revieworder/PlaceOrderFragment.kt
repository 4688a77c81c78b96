/*
 * Assembles the order review screen and runs the PIN step of placing an order. Once the view
 * exists, it observes the view model, and each checkout type emission swaps child fragments into
 * fixed containers for order review, payment review, payment card and promos. A PIN request from
 * the view model opens either a bottom sheet, whose result returns through a one-shot fragment
 * result listener, or the SDK wrapper, whose callbacks arrive through the listener overrides. Both
 * paths end in a PinEntryResult handed to the view model. The error dialog's retry asks the view
 * model to prompt for the PIN again.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder

import android.app.Activity.RESULT_CANCELED
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentPlaceOrderBinding
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.LegacyPromoFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview.OrderReviewFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentCardFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromosFragment
import com.taltelin.mobile.eprotect.pub.EProtectError
import com.taltelin.mobile.eprotect.pub.model.PinEntryResult
import com.taltelin.mobile.eprotect.pub.model.Token
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.wallet.config.WalletConfig
import com.taltelin.mobile.wallet.ui.eprotect.EProtectBottomSheetFragment
import com.taltelin.mobile.wallet.ui.eprotect.EProtectListener
import com.taltelin.mobile.wallet.ui.eprotect.EProtectPinEntryResult
import com.taltelin.mobile.wallet.ui.eprotect.EProtectSDKWrapper
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PlaceOrderFragment :
    ViewBindingFragment<FragmentPlaceOrderBinding>(FragmentPlaceOrderBinding::inflate),
    CheckoutActivity.OnBackPressListener,
    EProtectListener,
    PaymentCardListFragment.PaymentCardListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configurationManager: ConfigurationManager

    /**
     * The lazy delegate reads the factory only on first access, so viewModelFactory must be
     * assigned before viewModel is first touched, which here happens in onViewCreated.
     */
    private val viewModel by viewModels<PlaceOrderViewModel>(factoryProducer = { viewModelFactory })
    @Inject
    lateinit var eProtectSDKWrapper: EProtectSDKWrapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fragment is registered as both host and listener, so onPinReceived and dismissed
        // receive the wrapper's results; it runs in onAttach, well before onViewCreated can start
        // a PIN flow.
        eProtectSDKWrapper.initializeForFragment(this, this)
    }

    companion object {
        const val TAG = "PlaceOrderFragment"

        fun build() = PlaceOrderFragment().apply {
            // An empty Bundle is set; nothing in this class reads arguments.
            arguments = Bundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached to the view lifecycle before the view model is initialised, so
        // they are already in place for whatever initialisation and view setup publish.
        setupObservers()
        viewModel.initViewModel()

        viewModel.setupViewConfig()
    }

    override fun onBackPressed(): Boolean {
        // In the modify-order flow the activity result is set to cancelled and true is returned;
        // otherwise false leaves back handling to the caller.
        if (viewModel.isModifyOrderFlow()) {
            requireActivity().setResult(RESULT_CANCELED)
            return true
        }
        return false
    }

    private fun loadOrderReviewFragment() {
        // A child already restored under this tag is reused rather than rebuilt, so repeated
        // emissions or recreation place the same instance back instead of adding a duplicate.
        val fragment =
            getFragment("OrderReviewFragment") as OrderReviewFragment? ?: OrderReviewFragment.build()
        loadFragment(R.id.place_order_order_review, fragment, "OrderReviewFragment")
    }

    private fun loadLegacyPromoFragment() {
        // The tag differs from the one used in loadPromoFragment although both target
        // place_order_promos, so neither lookup finds the other's fragment.
        val fragment = getFragment("PromoFragment") as LegacyPromoFragment? ?: LegacyPromoFragment()

        // Without Taltelin items the promos container is left as it was.
        if (viewModel.orderHasTaltelinItems()) {
            loadFragment(R.id.place_order_promos, fragment, "PromoFragment")
        }
    }

    private fun loadPromoFragment() {
        val fragment = getFragment("NewPromosFragment") as PromosFragment? ?: PromosFragment()
        loadFragment(R.id.place_order_promos, fragment, "NewPromosFragment")
    }

    private fun loadLegacyPaymentReviewFragment() {
        val fragment =
            getFragment("LegacyPaymentReviewFragment") ?: LegacyPaymentReviewFragment.build()
        loadFragment(R.id.place_order_payment_review, fragment, "LegacyPaymentReviewFragment")
    }

    private fun loadPaymentReviewFragment() {
        val fragment =
            getFragment("PaymentReviewFragment") ?: PaymentReviewFragment.build()
        loadFragment(R.id.place_order_payment_review, fragment, "PaymentReviewFragment")
    }

    private fun loadPaymentCardFragment() {
        // Both branches target the same container, so replace swaps a card list for a single card
        // view or the reverse.
        if (viewModel.shouldLoadPaymentFragment()) {
            val fragment =
                getFragment("PaymentCardListFragment") ?: PaymentCardListFragment.build()
            loadFragment(R.id.place_order_payment_card, fragment, "PaymentCardListFragment")
        } else {
            val fragment =
                getFragment("PaymentCardFragment") ?: PaymentCardFragment.build()
            loadFragment(R.id.place_order_payment_card, fragment, "PaymentCardFragment")
        }
    }

    private fun loadFragment(
        @IdRes container: Int,
        fragment: Fragment,
        tag: String
    ) {
        // Replace removes whatever currently sits in the container; commit is asynchronous, so the
        // child is attached on a later pass of the fragment manager.
        childFragmentManager.beginTransaction()
            .replace(container, fragment, tag)
            .commit()
    }

    private fun getFragment(tag: String): Fragment? = childFragmentManager.findFragmentByTag(tag)

    private fun setupObservers() {
        viewModel.promptForSnapPin.observe(
            viewLifecycleOwner
        ) { launchPinEntrySheet() }

        viewModel.checkoutTypeData.observe(viewLifecycleOwner) { checkoutType ->
            if (viewModel.shouldShowPromoFragment()) {
                handleCheckoutV2Views()
            } else {
                handleViews(checkoutType)
            }
        }

        viewModel.showPlaceOrderError.observe(viewLifecycleOwner) { showError ->
            showPlaceOrderError(showError)
        }
    }

    private fun launchPinEntrySheet() {
        if (configurationManager.getConfiguration(WalletConfig.EnableSnapEBTApi).isEnabled) {
            // The listener is registered before the sheet is shown, so the result cannot arrive
            // unobserved. It clears itself after the first delivery, and it still clears when the
            // bundle holds no PinEntryResult, in which case the view model hears nothing.
            setFragmentResultListener("EProtectResult") { _, bundle ->
                bundle.getParcelable<PinEntryResult>("EPROTECT_RESULT_DATA")?.let {
                    handlePinEntryResult(it)
                }
                clearFragmentResultListener("EProtectResult")
            }
            // setFragmentResultListener registers on the parent fragment manager, the same manager
            // that shows the sheet, so the sheet's result reaches the listener above.
            EProtectBottomSheetFragment.create()
                .show(parentFragmentManager, "EProtectBottomSheetFragment")
        } else {
            // The launch result is discarded; the outcome arrives later through onPinReceived or
            // dismissed.
            when (eProtectSDKWrapper.launchPinEntry()) {
                is EProtectSDKWrapper.LaunchPinEntryResult.Error -> {
                    // this is a result object and is ignored
                }
                EProtectSDKWrapper.LaunchPinEntryResult.Ok -> {
                    // this is a result object and is ignored
                }
            }
        }
    }

    private fun handlePinEntryResult(result: PinEntryResult) {
        viewModel.processPinResult(result)
        // On the SDK path no listener was set, and clearing an absent listener has no effect.
        clearFragmentResultListener("EProtectResult")
    }

    private fun showPlaceOrderError(showError: Boolean) {
        // A false value does nothing, and it does not close a dialog already showing.
        if (showError) {
            val title = getString(R.string.generic_error_title)
            val message = getString(R.string.failed_to_encrypt_pin)
            val primaryButton = CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                getString(R.string.try_again),
                ::tryAgain,
                true
            )
            val secondaryButton = CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                getString(R.string.back_to_payment),
                {},
                true
            )
            CheckoutDynamicErrorDialog.build(
                CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                    title,
                    message,
                    Triple(primaryButton, secondaryButton, null)
                )
            ).show(childFragmentManager, "CheckoutDynamicErrorDialog")
        }
    }

    /**
     * The button argument is unused; the parameter exists so the function reference fits the
     * button action's callback type.
     */
    private fun tryAgain(it: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        viewModel.retryPromptForPin()
    }

    private fun handleViews(checkoutType: CheckoutType) {
        // Any other checkout type leaves every container unchanged.
        when (checkoutType) {
            CheckoutType.PICKUP -> {
                loadOrderReviewFragment()
                loadPaymentReviewFragment()
                loadPaymentCardFragment()
            }

            CheckoutType.DELIVERY -> {
                loadOrderReviewFragment()
                if (viewModel.isV2Checkout()) {
                    loadPaymentReviewFragment()
                } else {
                    loadLegacyPaymentReviewFragment()
                }
                loadPaymentCardFragment()
            }

            // Shipping orders use the legacy promo and legacy payment review fragments regardless
            // of the v2 flag.
            CheckoutType.SHIP -> {
                loadOrderReviewFragment()
                loadLegacyPromoFragment()
                loadLegacyPaymentReviewFragment()
                loadPaymentCardFragment()
            }

            else -> {}
        }
    }

    private fun handleCheckoutV2Views() {
        loadOrderReviewFragment()
        if (viewModel.isV2Checkout()) {
            loadPaymentReviewFragment()
        } else {
            loadLegacyPaymentReviewFragment()
        }
        loadPaymentCardFragment()
        // Promos load last and for every checkout type, which is unlike handleViews, where only
        // SHIP loads promos.
        loadPromoFragment()
    }

    override fun onPinReceived(result: EProtectPinEntryResult) {
        val pinResult = when (result) {
            is EProtectPinEntryResult.Pin ->
                PinEntryResult.TokenData(Token(result.pin)) // we repack the result to inject the pin
            is EProtectPinEntryResult.Error ->
                PinEntryResult.Error(EProtectError.Error(-1, result.errorMessage))
        }
        handlePinEntryResult(pinResult)
    }

    override fun dismissed() {
        // A dismissal reaches the view model without clearing the result listener, unlike a
        // received PIN.
        viewModel.processPinResult(PinEntryResult.Dismiss)
    }

    override fun paymentUpdate(isUpdating: Boolean, showNoCardError: Boolean) {
        if (showNoCardError) {
            // scrollTo sets an absolute offset, so the scroll view's top edge moves to the card
            // container's bottom coordinate; for example, a bottom of 1200 px scrolls 1200 px
            // down, whatever the current position.
            binding.placeOrderScrollView.scrollTo(0, binding.placeOrderPaymentCard.bottom)
        }
    }
}
