/*
 * Shows the order's payment cards in a list and lets the user add, change or remove cards, add
 * gift cards and SNAP/EBT cards, and check a SNAP balance by PIN entry. State comes from a view
 * model through LiveData observers registered in onViewCreated, and each observer hands its value
 * to a handler that toggles views or opens bottom sheets and error dialogs. Cards chosen in those
 * sheets come back as fragment results under string keys and are passed to the view model's
 * addOrReplacePaymentMethod. Every card-list state is also pushed to the parent through disableUI,
 * so listener must be set in onCreate before any state arrives.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentPaymentCardListBinding
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.CardListData
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.WalletNavigation
import com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingBottomSheetFragment
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.eprotect.pub.model.PinEntryResult
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.wallet.config.WalletConfig
import com.taltelin.mobile.wallet.domain.SelectPaymentSheetConfig
import com.taltelin.mobile.wallet.ui.PaymentCardView
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.ui.eprotect.EProtectBottomSheetFragment
import com.taltelin.mobile.wallet.ui.eprotect.EProtectListener
import com.taltelin.mobile.wallet.ui.eprotect.EProtectPinEntryResult
import com.taltelin.mobile.wallet.ui.eprotect.EProtectSDKWrapper
import com.taltelin.mobile.wallet.ui.giftcard.GiftCardBottomSheetFragment
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentCallback
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.mobile.walletservice.manager.CheckBalanceResults
import javax.inject.Inject

/**
 *  Payment Card List Fragment.
 *
 *  A payment card list shows the current payment cards for the order in a recycler view.
 *
 * The parent who is listening to them must implement [PaymentCardListener] interface or throws [ClassCastException]
 *
 * User can modify the payment types. When the payment card list is modified, the parent is notified through [PaymentCardListener.paymentUpdate]
 *
 * @constructor Create an empty Payment card list fragment
 */
class PaymentCardListFragment : ViewBindingFragment<FragmentPaymentCardListBinding>(
    FragmentPaymentCardListBinding::inflate
), SelectPaymentCallback, EProtectListener {

    /**
     * Scoped to this fragment and built by the injected factory; the factory lambda runs only on
     * first access, so viewModelFactory must be injected before viewModel is first read in
     * onViewCreated.
     */
    private val viewModel by viewModels<PaymentCardListViewModel> { viewModelFactory }

    /**
     * Created once on first use, so the same instance is set on the recycler view and handed to
     * the divider decoration, which needs the adapter to place its dividers.
     */
    private val adapter: PaymentCardListAdapter by lazy {
        PaymentCardListAdapter(this)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eProtectSDKWrapper: EProtectSDKWrapper

    @Inject
    lateinit var configurationManager: ConfigurationManager

    /**
     * Set in onCreate from the parent fragment, or from the activity when there is no parent;
     * disableUI reads it, so a card-list state delivered before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: PaymentCardListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment with the SDK wrapper as both host and EProtectListener, so a PIN
        // started through launchPinEntry comes back in onPinReceived.
        eProtectSDKWrapper.initializeForFragment(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The parent fragment takes priority over the activity; the cast throws ClassCastException
        // when the chosen host does not implement PaymentCardListener, and if both are null
        // listener stays unset.
        parentFragment?.let {
            onAttachToParent(it as PaymentCardListener)
        } ?: run {
            activity?.let { onAttachToParent(it as PaymentCardListener) }
        }
    }

    private fun onAttachToParent(context: PaymentCardListener) {
        try {
            listener = context
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement PaymentCardListFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before initViewModel is called, so states posted while the view
        // model initializes reach the handlers below.
        binding.apply {
            setupObservers()
            viewModel.initViewModel()
            paymentCardRecyclerview.adapter = adapter
            paymentCardRecyclerview.run {
                // The same dimension is used for both start and end padding of the divider.
                val kdsSize0 = R.dimen.kds_size_0
                addItemDecoration(
                    PaddedDividerItemDecoration(
                        context,
                        this@PaymentCardListFragment.adapter,
                        startPadding = kdsSize0,
                        endPadding = kdsSize0
                    )
                )
            }

            // The view model answers through navigateToCardLiveData, whose WalletNavigation value
            // picks the select-payment sheet configuration.
            addPaymentMethodButton.setOnClickListener { viewModel.buildWalletWrapper() }
            addGiftCardButton.setOnClickListener {
                // Gift cards need a card already on the order: with NoCards the button shows the
                // no-card error instead. A null value, before any state has been posted, falls
                // through to the else branch.
                if (viewModel.cardListLiveData.value is CardListData.NoCards) {
                    showNoCardError()
                } else {
                    // Clears any earlier banner, such as the no-card error, before the gift card
                    // flow starts.
                    kdsMessage.visibility = View.GONE
                    viewModel.addAdditionalPaymentPressed(
                        PaymentType.GIFT_CARD,
                        addGiftCardButton.text.toString()
                    )
                }
            }
            addSnapCardButton.setOnClickListener {
                if (viewModel.cardListLiveData.value is CardListData.NoCards) {
                    showNoCardError()
                } else {
                    viewModel.addAdditionalPaymentPressed(
                        PaymentType.EBT_CARD,
                        addSnapCardButton.text.toString()
                    )
                }
            }
        }
    }

    /**
     * Shows the no-card banner and reports isUpdating false with showNoCardError true, so the tip
     * result carries TIP_UPDATE_DISABLED false while the parent still learns that no card was
     * chosen.
     */
    private fun showNoCardError() {
        binding.kdsMessage.setMessageLabel(getString(R.string.no_card_message))
        binding.kdsMessage.contentDescription = getString(R.string.no_card_message)
        binding.kdsMessage.isVisible = true
        binding.kdsMessage.configureMessage(ValidationMessageState.ERROR)
        disableUI(isUpdating = false, showNoCardError = true)
    }

    private fun setupObservers() {

        viewModel.cardListLiveData.observe(viewLifecycleOwner) { cardListData ->
            handleCardListData(cardListData)
        }
        // Each emission opens a select-payment bottom sheet and re-registers the card result
        // listeners.
        viewModel.navigateToCardLiveData.observe(viewLifecycleOwner) {
            openPaymentSelectionBottomSheet(it)
        }
        viewModel.addGiftCardAction.observe(viewLifecycleOwner) {
            handleGiftCardAction(it)
        }
        viewModel.snapBalRemaining.observe(viewLifecycleOwner) {
            handleRemainingSnapBalance(it)
        }
        // Only true launches the onboarding sheet; false emissions are ignored.
        viewModel.snapOnBoarding.observe(viewLifecycleOwner) {
            if (it) {
                launchSnapOnBoardingBottomSheet()
            }
        }
        viewModel.isEbtSelectedLiveData.observe(viewLifecycleOwner,
            Observer<PaymentCardListViewModel.EBTSelected> {
                binding.apply {
                    // Three cases: EBT selected with gift card copy and giftCardCount above zero
                    // shows the error banner; the same with a count of 0 shows the info banner;
                    // anything else enables the button and hides the banner. For example
                    // giftCardCount 2 gives ERROR, 0 gives INFO, and both disable the gift card
                    // button.
                    if (it.isSelected && it.shouldShowGCCopy) {
                        if (it.giftCardCount > 0) {
                            kdsMessage.setMessageLabel(
                                getString(R.string.ebt_gift_card_error_message)
                            )
                            kdsMessage.contentDescription =
                                getString(R.string.accessibility_ebt_gift_card_error_message)
                            kdsMessage.isVisible = true
                            kdsMessage.configureMessage(ValidationMessageState.ERROR)
                            addGiftCardButton.disable()
                        } else {
                            kdsMessage.setMessageLabel(getString(R.string.ebt_gift_card_info_message))
                            kdsMessage.contentDescription =
                                getString(R.string.accessibility_ebt_gift_card_info_message)
                            kdsMessage.isVisible = true
                            kdsMessage.configureMessage(ValidationMessageState.INFO)
                            addGiftCardButton.disable()
                        }
                    } else {
                        // Hiding the banner here also clears a no-card error shown earlier.
                        addGiftCardButton.enable()
                        kdsMessage.visibility = View.GONE
                    }
                }
            }
        )
        // Replaces the SNAP card entry in the list in the same way as a successful balance check.
        viewModel.snapCard.observe(viewLifecycleOwner) {
            adapter.updateSnapCard(it)
        }
    }

    /**
     * Success and Error both refresh the SNAP card in the list, with the updated card or the
     * unchanged one; Error also shows the balance dialog, and null or other responses are ignored.
     */
    private fun handleRemainingSnapBalance(it: PaymentCardListViewModel.SnapBalanceResponse?) {
        when (it) {
            is PaymentCardListViewModel.SnapBalanceResponse.Success -> {
                adapter.updateSnapCard(it.updatedCard)
            }
            is PaymentCardListViewModel.SnapBalanceResponse.Error -> {
                adapter.updateSnapCard(it.sameCard)
                handleCheckBalanceError(it)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Builds and shows the balance error dialog. A LimitExceed reason gives a single
     * back-to-payment button; any other reason, or a null response, gives try again, which
     * relaunches PIN entry, plus back to payment as the secondary button.
     */
    private fun handleCheckBalanceError(
        errorResponse: PaymentCardListViewModel.SnapBalanceResponse.Error? = null
    ) {
        val primaryButtonAction =
            if (errorResponse?.errorReason is CheckBalanceResults.LimitExceed) {
                CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                    getString(R.string.back_to_payment),
                    ::backToPayment,
                    true
                )
            } else {
                CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                    getString(R.string.try_again),
                    ::tryAgain,
                    true
                )
            }
        val secondaryButtonAction =
            if (errorResponse?.errorReason is CheckBalanceResults.LimitExceed) null
            else CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                getString(R.string.back_to_payment),
                ::backToPayment,
                true
            )
        // Null response, description or title falls back to the generic strings, which is how PIN
        // launch failures with no response get a message.
        val errorBody = errorResponse?.errorDescription?.asString(requireContext())
            ?: requireContext().getString(R.string.snap_check_balance_generic_error)

        val errorTitle = errorResponse?.errorTitle?.asString(requireContext())
            ?: requireContext().getString(R.string.generic_error_title)

        val dialog = CheckoutDynamicErrorDialog.build(
            CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                errorTitle,
                errorBody,
                Triple(
                    primaryButtonAction,
                    secondaryButtonAction,
                    null
                )
            )
        )
        // Analytics are sent only when an error reason exists, and with the body actually shown,
        // including the generic fallback.
        errorResponse?.errorReason?.let { error ->
            viewModel.fireCheckBalanceServiceErrorAnalytics(
                balanceResponse = error,
                customerFacingError = errorBody
            )
        }
        // Shown on childFragmentManager, while the gift card dialogs use parentFragmentManager
        // under the same tag.
        dialog.show(childFragmentManager, "CheckoutDynamicErrorDialog")
    }

    /**
     * Maps each card-list state to view visibility. Each state ends in disableUI, so the parent is
     * told on every emission, and only Loading reports isUpdating true.
     */
    private fun handleCardListData(cardListData: CardListData) {
        binding.apply {
            // Hidden on every state so stale banners go away; the EBT observer or the no-card path
            // may show it again.
            kdsMessage.isVisible = false
            when (cardListData) {
                CardListData.Loading -> {
                    paymentCardLoading.isVisible = true
                    paymentCardRecyclerview.isVisible = false
                    paymentCardDivider.isVisible = false
                    addPaymentMethodButton.isVisible = false
                    addGiftCardButton.isVisible = false
                    addSnapCardButton.isVisible = false
                    disableUI(isUpdating = true)
                }

                // NoCards leaves the divider and modifyPaymentWarning as earlier states set them.
                CardListData.NoCards -> {
                    paymentCardLoading.isVisible = false
                    paymentCardRecyclerview.isVisible = false
                    addPaymentMethodButton.isVisible = true
                    addGiftCardButton.isVisible = true
                    addSnapCardButton.isVisible = true
                    disableUI(isUpdating = false)
                }

                is CardListData.Success -> {
                    // modifyPaymentWarning is only changed in the Success state.
                    modifyPaymentWarning.isVisible = cardListData.isModify
                    paymentCardLoading.isVisible = false
                    paymentCardDivider.isVisible = true
                    paymentCardRecyclerview.isVisible = true
                    addPaymentMethodButton.isVisible = false
                    // Null flags from the state are treated as hidden.
                    addSnapCardButton.isVisible = cardListData.showSnapCardButton ?: false
                    addGiftCardButton.isVisible = cardListData.showGiftCardButton ?: false
                    adapter.setCardList(cardListData.list)
                    disableUI(isUpdating = false)
                }
                is CardListData.PaymentError -> {
                    // Try again retries whichever call failed: updatePayments when the error came
                    // from updating, otherwise getPaymentCards to reload the list.
                    val dialog = if (cardListData.isUpdatePayment) {
                        showPaymentErrorDialog(cardListData, ::updatePayments)
                    } else {
                        showPaymentErrorDialog(cardListData, ::getPaymentCards)
                    }
                    dialog.show(childFragmentManager, "CheckoutDynamicErrorDialog")
                    disableUI(isUpdating = false)
                }
            }
        }
    }

    /**
     * Used only by the balance error dialog's non-limit case, so the user can enter the PIN again.
     */
    private fun tryAgain(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        launchPinEntrySheet()
    }

    private fun backToPayment(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
    }

    /**
     * Two PIN paths chosen by configuration: when EnableSnapEBTApi is on, an in-app bottom sheet
     * returns a fragment result; otherwise the SDK wrapper launches entry and answers through
     * onPinReceived, and an immediate launch error shows the generic dialog at once.
     */
    private fun launchPinEntrySheet() {
        if (
            configurationManager.getConfiguration(WalletConfig.EnableSnapEBTApi).isEnabled
        ) {
            // Registered before the sheet is shown so its result is not missed. A null result or
            // Error shows the generic dialog, Dismiss does nothing, and TokenData sends the token
            // value to checkSnapBalance.
            setFragmentResultListener("EProtectResult") { _, bundle ->
                val eProtectPinResult: PinEntryResult? =
                    bundle.getParcelable("EPROTECT_RESULT_DATA")
                when (eProtectPinResult) {
                    null -> {
                        handleCheckBalanceError(null)
                    }
                    PinEntryResult.Dismiss -> {
                    }
                    is PinEntryResult.Error -> {
                        handleCheckBalanceError(null)
                    }
                    is PinEntryResult.TokenData -> {
                        viewModel.checkSnapBalance(eProtectPinResult.token.value)
                    }
                }
                // Cleared after the first result, so each launch handles one result and the next
                // launch registers again.
                clearFragmentResultListener("EProtectResult")
            }
            // The fragment's setFragmentResultListener extension registers on
            // parentFragmentManager, the same manager this sheet is shown on.
            EProtectBottomSheetFragment.create().show(parentFragmentManager, "EProtectBottomSheetFragment")
        } else {
            // Ok means the result will come later through onPinReceived.
            when (eProtectSDKWrapper.launchPinEntry()) {
                EProtectSDKWrapper.LaunchPinEntryResult.Ok -> {}
                is EProtectSDKWrapper.LaunchPinEntryResult.Error -> {
                    handleCheckBalanceError()
                }
            }
        }
    }

    /**
     * Error shows the generic balance dialog, Pin sends the raw PIN to checkSnapBalance, and any
     * other result type is ignored.
     */
    override fun onPinReceived(result: EProtectPinEntryResult) {
        when (result) {
            is EProtectPinEntryResult.Error -> handleCheckBalanceError(null)
            is EProtectPinEntryResult.Pin -> viewModel.checkSnapBalance(result.pin)
            else -> { // do nothing
            }
        }
    }

    /**
     * An existing sheet found by tag is kept as it is rather than creating a second one. The result
     * listener is re-registered on each open and replaces the previous one for the key.
     */
    private fun handleGiftCardAction(it: PaymentCardListViewModel.GiftCardAction) {
        // OpenAddGiftCard opens the sheet with the cards already on the order; MaxGiftCardAdded
        // and BalanceCovered show a one-button dialog; other actions are ignored.
        if (it is PaymentCardListViewModel.GiftCardAction.OpenAddGiftCard) {
            // reuse the gift card bottom sheet if one is already added
            val giftCardBottomSheetFragment = parentFragmentManager.findFragmentByTag(
                "GiftCardBottomSheetFragment"
            ) as? GiftCardBottomSheetFragment
            val fragment = giftCardBottomSheetFragment
                ?: GiftCardBottomSheetFragment.create(it.existingGiftCards)
            if (!fragment.isAdded) {
                fragment.show(
                    parentFragmentManager,
                    "GiftCardBottomSheetFragment"
                )
            }
            setFragmentResultListener(
                "RESULT_ADD_GIFT_CARD"
            ) { _, bundle ->
                val cardData: PaymentMethod.GiftCard? = bundle.getParcelable(
                    "GIFT_CARD_DATA"
                )
                // A missing gift card in the bundle is ignored; otherwise the view model adds the
                // card or replaces a matching one.
                cardData?.let {
                    viewModel.addOrReplacePaymentMethod(cardData)
                }
            }
        } else if (it == PaymentCardListViewModel.GiftCardAction.MaxGiftCardAdded) {
            showGiftCardErrorDialog(
                getString(R.string.gift_card_limit_reached),
                getString(R.string.gift_card_limit_disclaimer)
            )
        } else if (it == PaymentCardListViewModel.GiftCardAction.BalanceCovered) {
            // Balance covered uses the success icon, while the limit dialog passes no icon.
            showGiftCardErrorDialog(
                getString(R.string.balance_covered_error_title),
                getString(R.string.balance_covered_error_body),
                R.drawable.kds_accent_icons_success
            )
        }
    }

    /**
     * Shared by both gift card dialogs; the only button is the okay label wired to
     * giftCardLimitReached, and icon null passes no icon to the dialog data.
     */
    private fun showGiftCardErrorDialog(title: String, body: String, @DrawableRes icon: Int? = null) {
        val primaryButtonAction = CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
            getString(R.string.error_dialog_okay_got_it),
            ::giftCardLimitReached,
            true
        )
        val dialog = CheckoutDynamicErrorDialog.build(
            CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                title,
                body,
                Triple(
                    primaryButtonAction,
                    null,
                    null
                ),
                icon = icon
            )
        )
        dialog.show(parentFragmentManager, "CheckoutDynamicErrorDialog")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun giftCardLimitReached(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        // do nothing
    }

    /**
     * Returns the dialog unshown so the caller picks the manager. The secondary label comes from
     * the error state and its action, goBack, finishes the activity.
     */
    private fun showPaymentErrorDialog(
        cardListData: CardListData.PaymentError,
        buttonClickAction: (CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) -> Unit
    ): CheckoutDynamicErrorDialog {
        val primaryButtonAction = CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
            getString(R.string.try_again),
            buttonClickAction,
            true,
            false
        )
        val secondaryButtonAction = CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
            cardListData.goBackButtonCopy.asString(requireContext()),
            ::goBack,
            true,
            false
        )

        return CheckoutDynamicErrorDialog.build(
            CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                cardListData.title.asString(requireContext()),
                cardListData.body.asString(requireContext()),
                Triple(primaryButtonAction, secondaryButtonAction, null)
            )
        )
    }

    /**
     * Reports the state on two channels: a TIP_UPDATE_RESULT fragment result with
     * TIP_UPDATE_DISABLED set to isUpdating, and a direct call to listener. For example Loading
     * sends true and false, while the no-card error sends false and true.
     */
    private fun disableUI(isUpdating: Boolean, showNoCardError: Boolean = false) {
        setFragmentResult(
            TIP_UPDATE_RESULT,
            bundleOf(TIP_UPDATE_DISABLED to isUpdating)
        )
        listener.paymentUpdate(isUpdating, showNoCardError)
    }

    private fun goBack(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        // Finishes the whole hosting activity, not just this fragment; nothing happens if the
        // fragment is detached.
        activity?.finish()
    }

    private fun updatePayments(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        viewModel.updatePayments()
    }

    private fun getPaymentCards(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        viewModel.getPaymentCards()
    }

    /**
     * Selection inside the list needs no handling here.
     */
    override fun selectPayment(card: PaymentMethod) { /* No Op */ }

    /**
     * The card argument is not used; the view model is asked to open card selection with the
     * wallet module's change label.
     */
    override fun editCard(card: PaymentMethod) {
        viewModel.navigateToCardSelection(getString(com.taltelin.mobile.wallet.R.string.change))
    }

    /**
     * The scope argument is not used; only the card is passed to the view model for removal.
     */
    override fun deleteCard(card: PaymentMethod, scope: PaymentCardView.PaymentCardScope) {
        viewModel.removeCardFromOrder(card)
    }

    /**
     * The card's extra action is the SNAP balance check: analytics fire first, then PIN entry
     * starts.
     */
    override fun onAdditionalAction(card: PaymentMethod) {
        viewModel.fireCheckBalanceBtnClickAnalytics()
        launchPinEntrySheet()
    }

    override fun dismissed() { /* No Op */ }

    /**
     * The listener is registered even when a sheet already exists, so an ADD_SNAP_BUTTON result
     * from it opens the EBT-only select sheet; the tag check keeps a second onboarding sheet from
     * being shown.
     */
    private fun launchSnapOnBoardingBottomSheet() {
        setFragmentResultListener("ADD_SNAP_BUTTON") { _, _ ->
            openPaymentSelectionBottomSheet(WalletNavigation.AddSNAP)
        }
        if (parentFragmentManager.findFragmentByTag("SnapOnBoardingBottomSheetFragment") == null) {
            val bottomSheetFragment = SnapOnBoardingBottomSheetFragment.newInstance()
            bottomSheetFragment.show(parentFragmentManager, "SnapOnBoardingBottomSheetFragment")
        }
    }

    /**
     * AddSNAP offers only EBT cards with no gift card button; WalletDataWrapper offers all cards
     * except EBT and shows the gift card button unless checkoutType is SHIP. For example a SHIP
     * order hides gift cards. The four result listeners are then registered on every call, each
     * replacing the earlier one for its key.
     */
    private fun openPaymentSelectionBottomSheet(walletDataWrapper: WalletNavigation) {
        when (walletDataWrapper) {
            is WalletNavigation.AddSNAP -> {
                val selectPaymentBottomSheet = SelectPaymentBottomSheetFragment.create(
                    SelectPaymentSheetConfig(
                        hideRedCard = false,
                        showGiftCardButton = false,
                        selectWalletCardTypes = WalletCardType.ebtOnly(),
                        supportsEbtEdit = false,
                        showAddEbtButton = true,
                        ebtSelectionHelperText = getString(R.string.ebt_card_name)
                    ),
                    WalletFrom.CHECKOUT
                )
                selectPaymentBottomSheet.show(
                    parentFragmentManager,
                    "SelectPaymentBottomSheet"
                )
            }
            is WalletNavigation.WalletDataWrapper -> {
                val selectPaymentBottomSheet = SelectPaymentBottomSheetFragment.create(
                    SelectPaymentSheetConfig(
                        hideRedCard = false,
                        showGiftCardButton = walletDataWrapper.checkoutType != CheckoutType.SHIP,
                        showEbtAtPickup = walletDataWrapper.showEbtAtPickup,
                        selectWalletCardTypes = WalletCardType.allExceptEBT(),
                        supportsEbtEdit = false,
                        showAddEbtButton = true,
                        ebtSelectionHelperText = getString(R.string.ebt_card_name)
                    ),
                    WalletFrom.CHECKOUT
                )
                selectPaymentBottomSheet.show(
                    parentFragmentManager,
                    "SelectPaymentBottomSheet"
                )
            }
        }

        // Keys are checked in order and only the first match is handled; add and edit launches are
        // only logged here, while the listeners below take card data from their own results.
        setFragmentResultListener("RESULT_SELECT_PAYMENT") { _, bundle ->
            bundle.let {
                when {
                    it.containsKey("SELECT_PAYMENT_CARD_DATA") -> {
                        val card: PaymentMethod? =
                            bundle.getParcelable("SELECT_PAYMENT_CARD_DATA")
                        card?.let { viewModel.addOrReplacePaymentMethod(card) }
                    }
                    it.containsKey("LAUNCH_ADD_CARD") -> {
                        Log.i(TAG, "Add Card selected")
                    }
                    it.containsKey("LAUNCH_EDIT_CARD") -> {
                        val card: PaymentMethod? =
                            bundle.getParcelable("LAUNCH_EDIT_CARD")
                        // Logs the card name only for a wallet card; other payment types log null.
                        card?.let { Log.i(TAG, "Edit Card selected: ${(card as? PaymentMethod.WalletCard)?.cardName}") }
                    }
                }
            }
        }
        // This and the two listeners below read a WalletCard under their own key, ignore null, and
        // pass the card to addOrReplacePaymentMethod.
        setFragmentResultListener("RESULT_ADD_CARD") { _, bundle ->
            // Add Card Result
            val card: PaymentMethod.WalletCard? = bundle.getParcelable(
                "ADD_PAYMENT_CARD_DATA"
            )
            card?.let { viewModel.addOrReplacePaymentMethod(card) }
        }
        setFragmentResultListener("RESULT_ADD_EBT_CARD") { _, bundle ->
            val card: PaymentMethod.WalletCard? = bundle.getParcelable(
                "ADD_EBT_PAYMENT_CARD_DATA"
            )
            card?.let { viewModel.addOrReplacePaymentMethod(card) }
        }
        setFragmentResultListener("RESULT_EDIT_CARD") { _, bundle ->
            // Edit Card Result
            val card: PaymentMethod.WalletCard? = bundle.getParcelable(
                "EDIT_PAYMENT_CARD_DATA"
            )
            card?.let { viewModel.addOrReplacePaymentMethod(card) }
        }
    }

    /**
     *  Payment Update Listener.
     *
     * Notified when payment types are being updated.
     */
    interface PaymentCardListener {
        /**
         * Modified Payment Cards.
         *
         */
        fun paymentUpdate(isUpdating: Boolean, showNoCardError: Boolean)
    }

    companion object {
        /**
         * Result key and bundle entry sent by disableUI; the entry is true only while the card
         * list is loading.
         */
        const val TIP_UPDATE_RESULT = "TIP_UPDATE_RESULT"
        const val TIP_UPDATE_DISABLED = "TIP_UPDATE_DISABLED"

        /**
         * Tag.
         *
         */
        const val TAG: String = "PaymentCardListFragment"

        /**
         * Build Card List.
         *
         */
        fun build(): PaymentCardListFragment {
            // Takes no arguments; all state comes from the view model and the parent listener.
            return PaymentCardListFragment()
        }
    }
}
