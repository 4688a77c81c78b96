/*
 * Lets the user enter a first name, a last name and an optional loyalty card or alt ID, then
 * validates the card against the last name before the profile is updated. Text watchers, an editor
 * action listener and a focus listener on the card field keep the isValid flag and the create
 * account button in step, and a barcode scanner launched through the navigator can fill the field.
 * The create account click shows a progress dialog and asks the activity-scoped view model to
 * validate the card. The result comes back through a LiveData observer, which either shows an
 * error with a dial link or asks the view model to save the names and card. The action bar is
 * hidden while the view exists and shown again in onDestroyView.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.chooseDestiny.validation.LoyaltyValidatorString
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.profilecompletion.R
import com.taltelin.mobile.profilecompletion.databinding.FragmentProfileCompletionUpdateInfoBinding
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel
import com.taltelin.mobile.profilecompletion.navigator.ProfileCompletionOutwardNavigator
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.hideProgressDialog
import com.taltelin.mobile.ui.extensions.setBackgroundTransparent
import com.taltelin.mobile.ui.extensions.setFullScreenBackground
import com.taltelin.mobile.ui.extensions.showProgressDialog
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * Fragment to show [ProfileCompletionUpdateInfoFragment] to update the data
 * and make all the data validation changes in the screen based on data fed
 * also performs closing dialog on skip button click
 */
public class ProfileCompletionUpdateInfoFragment :
    ViewBindingFragment<FragmentProfileCompletionUpdateInfoBinding>(FragmentProfileCompletionUpdateInfoBinding::inflate) {
    /**
     * Scoped to the host activity, so other fragments of that activity share this state. The
     * delegate is lazy, so viewModelFactory must be injected before the first access in
     * onViewCreated.
     */
    private val viewModel: ProfileCompletionViewModel by activityViewModels { viewModelFactory }

    @Inject
    internal lateinit var profileCompletionOutwardNavigator: ProfileCompletionOutwardNavigator

    /**
     * Used only by the viewModel delegate above.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Card field validity. Only validateForm sets it to true, and only the alt ID watcher and the
     * focus listener set it back to false, so it can stay true from an earlier check until one of
     * those runs.
     */
    private var isValid: Boolean = false

    /**
     * Copy of the card field's text, taken in onTextChanged and read by the focus listener when
     * the field loses focus.
     */
    private var localCardNumValue: String = ""

    /**
     * Registered in a property initialiser, so registration happens while the fragment is
     * constructed, before it is started, as the result API requires.
     */
    private val barcodeResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                var cardNumber = ""
                if (result.data != null) {
                    // A missing extra yields an empty string, which leaves the field empty.
                    cardNumber = result
                        .data!!
                        .getStringExtra(profileCompletionOutwardNavigator.barcodeCaptureActivityExtraResult) ?: ""
                }

                /*
                 * If the barcode starts with 0, truncate to remove it.
                 */
                if (cardNumber.isNotEmpty() && cardNumber.startsWith(ZERO)) {
                    // Only one leading zero is removed. For example, a scan of "0123456789012"
                    // becomes "123456789012", while "00123" becomes "0123" and the watcher then
                    // shows the leading-zero error.
                    cardNumber = cardNumber
                        .substring(1)
                }
                // Setting the text also fires altIdTextWatcher, so its length and zero checks run
                // before the validateForm call below.
                binding!!.profileAltIdInput.setText(cardNumber)
                GUIUtil.hideSoftKeyboard(binding!!.profileAltIdInput)
                validateForm()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Resets state kept in the shared view model before any listener or observer is attached.
        viewModel.resetProfileState()
        initialiseListeners()
        updateStatusBar()
        setFocusChangeListeners()
        // Observers are attached last, with viewLifecycleOwner, so they stop when the view is
        // destroyed.
        observerAll()
    }

    private fun initialiseListeners() {
        binding!!.createAccountButton.setSafeOnClickListener {
            // Checks again at click time: both name views must have children, and the card must be
            // valid or blank. A card of only spaces passes isBlank here, whereas toggleButtonState
            // checks isEmpty.
            if (binding!!.firstName.childCount != 0 &&
                binding!!.lastName.childCount != 0 &&
                (isValid || binding!!.profileAltIdInput.text.isBlank())
            ) {
                proceedToSaveNameAndPlusCard()
            }
        }
        binding!!.profileLoyaltyCardScanButton.setSafeOnClickListener { openBarcodeScanner() }
        // Both name fields share one watcher, which only recomputes the button state.
        binding!!.firstName.addTextChangedListener(editNameActionWatcher)
        binding!!.lastName.addTextChangedListener(editNameActionWatcher)

        /*
         * On clicking close shows the confirm skip dialog
         */
        binding!!.buttonClose.setSafeOnClickListener { this.viewModel.showConfirmSkipDialog() }

        // These labels pass resource strings through the view model's banner methods, so the card
        // wording follows the current banner.
        binding!!.profileLoyaltyCardScanButton.contentDescription =
            viewModel.bannerizeCardName(getString(R.string.scan_plus_card))
        binding!!.headerText1.text =
            this.viewModel.bannerizeCardName(getString(R.string.plus_card_or_alt_id))
        binding!!.cardSubHeader.text =
            this.viewModel.bannerizeCardName(getString(R.string.plus_card_or_alt_id_heading))
        binding!!.cardSubHeaderText.text =
            this.viewModel.bannerizeAddYourCardText(getString(R.string.plus_card_or_alt_id_desc))
    }

    /**
     * Acts only when hosted by an AppCompatActivity: it hides the action bar and makes the
     * background transparent. onDestroyView undoes both.
     */
    private fun updateStatusBar() {
        val activity: Activity? = getActivity()
        if (activity is AppCompatActivity) {
            val actionBar = activity.supportActionBar
            actionBar?.hide()
            activity.setBackgroundTransparent()
        }
    }

    /**
     * Updates the create account button state while the names are typed
     */
    private val editNameActionWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        // Fires on every change to either name field. Name validity itself is read from each
        // field's isValid in toggleButtonState.
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            toggleButtonState()
        }
    }

    /**
     * Sets focus change listener for the view
     */
    private fun setFocusChangeListeners() {
        // Attaches the card field's watcher, editor action and focus listeners and sets its hint.
        with(binding!!) {
            profileAltIdInput
                .addTextChangedListener(altIdTextWatcher)
            profileAltIdInput
                .setOnEditorActionListener(altIdOnEditorActionListener)
            profileAltIdInput
                .onFocusChangedListener(altIdOnFocusChangedListener)
            profileAltIdInput
                .setHintText(
                    viewModel
                        .bannerizeCardName(getString(R.string.hint_enter_alt_id_or_plus_card))
                )
            // The button starts disabled until toggleButtonState enables it.
            createAccountButton.disable()
        }
    }

    /**
     * To handle action once some button or something performed on edittext
     */
    private val altIdOnEditorActionListener =
        TextView.OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // On the keyboard's Done action, the keyboard is hidden and validity is
                // recomputed. Returning true consumes the action.
                hideSoftKeyboards()
                validateForm()
                return@OnEditorActionListener true
            }
            // Other actions are not consumed, so default handling still applies.
            false
        }

    /**
     * Used in editText's validation with the help of TextWatcherAdapter class
     */
    private val altIdTextWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        // afterTextChanged runs after onTextChanged for the same edit. So validateForm can raise
        // isValid back to true after the checks below lowered it, if the validator accepts the
        // text.
        override fun afterTextChanged(editable: Editable) {
            validateForm()
            toggleButtonState()
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Null text is stored as an empty string.
            localCardNumValue = charSequence?.toString() ?: ""
            with(binding!!) {
                // Clears any previous message and error background first, so an edit that passes
                // both checks leaves the field with no error.
                profileAltIdInput.showValidationMessage(false)
                var valError: String
                profileAltIdInput.setBackgroundStateToError(false)
                if (charSequence != null) {
                    if (charSequence.isNotEmpty() &&
                        charSequence.startsWith("0")
                    ) {
                        // The leading-zero check comes first. For example, "0123456789" shows the
                        // zero error even though its length is 10.
                        isValid = false
                        // hideStoreBasedFeatures picks between two zero-error strings; only the
                        // second goes through banner naming.
                        valError = if (viewModel.hideStoreBasedFeatures) {
                            getString(R.string.error_ocado_card_cannot_start_with_zero)
                        } else {
                            viewModel
                                .bannerizeCardName(
                                    getString(R.string.error_card_cannot_start_with_zero)
                                )
                        }
                        showAltIdValidation(
                            true,
                            ValidationMessageState.ERROR,
                            valError,
                            true
                        )
                    } else if (charSequence.isNotEmpty() && charSequence.length < ALT_ID_NUMBER_LENGTH) {
                        // Non-empty text shorter than 10 characters is marked invalid, for example
                        // "123456789" with 9. Text of 10 or more characters leaves isValid
                        // unchanged here.
                        isValid = false
                        // A banner check picks which of two card validation strings is shown.
                        val error = if (viewModel.isHarrisTeeterBanner()) {
                            R.string.card_validation_error_ht
                        } else {
                            R.string.card_validation_error
                        }
                        valError = getString(error)
                        showAltIdValidation(
                            true,
                            ValidationMessageState.ERROR,
                            valError,
                            true
                        )
                    }
                }
                // Recomputes the button with the updated flag. afterTextChanged recomputes it
                // again after validateForm.
                toggleButtonState()
            }
        }
    }

    /**
     * Listen's to the focus change in edit text
     */
    private val altIdOnFocusChangedListener =
        View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            with(binding!!) {
                // On losing focus, only the short-length case is reported again, since the watcher
                // has already reported a leading zero.
                if (!hasFocus) {
                    if (localCardNumValue.isNotEmpty() &&
                        localCardNumValue.startsWith("0")
                    ) {
                        // Leaves the error shown by the watcher in place.
                        return@OnFocusChangeListener
                    } else if (localCardNumValue.isNotEmpty() &&
                        localCardNumValue.length < ALT_ID_NUMBER_LENGTH
                    ) {
                        isValid = false
                        val error = if (viewModel.isHarrisTeeterBanner()) {
                            R.string.card_validation_error_ht
                        } else {
                            R.string.card_validation_error
                        }
                        showAltIdValidation(
                            true,
                            ValidationMessageState.ERROR,
                            getString(error),
                            true
                        )
                    }
                } else {
                    // On gaining focus, validateForm may set isValid to true for valid or blank
                    // input, and the message is hidden.
                    validateForm()
                    profileAltIdInput.showValidationMessage(false)
                }
            }
        }

    /**
     * Handles the outcome of the validateCard call made in proceedToSaveNameAndPlusCard.
     */
    private fun observerAll() {
        viewModel.loyaltyValidationResult.observe(
            viewLifecycleOwner
        ) { loyaltyResult: ProfileCompletionViewModel.LoyaltyResult ->
            hideProgressDialog()
            // Any of the three failure results keeps the user on this screen and shows the
            // not-available message with a customer service link. A result that matches no branch
            // only hides the dialog.
            if (loyaltyResult == ProfileCompletionViewModel.LoyaltyResult.ALTIDNotAvailable ||
                loyaltyResult == ProfileCompletionViewModel.LoyaltyResult.PlusCarNotAvailable ||
                loyaltyResult == ProfileCompletionViewModel.LoyaltyResult.GenericError
            ) {
                // The link builds a dial intent for the banner support number and passes whether
                // the device reports the telephony feature.
                val listener = View.OnClickListener {
                    with(binding!!) {
                        startActivity(
                            IntentUtil.buildIntentForDialingPhoneNumber(
                                requireContext().packageManager?.hasSystemFeature(
                                    PackageManager.FEATURE_TELEPHONY
                                ) == true,
                                viewModel.bannerSupportPhone
                            )
                        )
                    }
                }
                binding!!.profileAltIdInput.setMessageLabel(
                    getString(R.string.loyalty_card_not_available_message)
                )
                binding!!.profileAltIdInput.setMessageState(ValidationMessageState.ERROR)
                binding!!.profileAltIdInput.setMessageLink(CONTACT_CUSTOMER_SERVICE)
                binding!!.profileAltIdInput.setOnMessageLinkClickListener(listener)
                binding!!.profileAltIdInput.showValidationMessage(true)
                binding!!.profileAltIdInput.setBackgroundStateToError(true)
            } else if (loyaltyResult == ProfileCompletionViewModel.LoyaltyResult.EmptyAltId) {
                // Empty and available alt ID results both save with true as the third argument,
                // while the card result below passes false. In every case the names and card are
                // trimmed.
                viewModel
                    .updateProfileNameAndCard(
                        binding!!.firstName.text.trim().toString(),
                        binding!!.lastName.text.trim().toString(),
                        true,
                        binding!!.profileAltIdInput.text.trim().toString()
                    )
            } else if (loyaltyResult == ProfileCompletionViewModel.LoyaltyResult.ALTIDAvailable) {
                viewModel
                    .updateProfileNameAndCard(
                        binding!!.firstName.text.trim().toString(),
                        binding!!.lastName.text.trim().toString(),
                        true,
                        binding!!.profileAltIdInput.text.trim().toString()
                    )
            } else if (loyaltyResult == ProfileCompletionViewModel.LoyaltyResult.PlusCarAvailable) {
                viewModel
                    .updateProfileNameAndCard(
                        binding!!.firstName.text.trim().toString(),
                        binding!!.lastName.text.trim().toString(),
                        false,
                        binding!!.profileAltIdInput.text.trim().toString()
                    )
            }
        }
    }

    /**
     * Enabled only when both names are valid and the card is valid or empty. For example, valid
     * names with an empty card field enable the button even if isValid is false.
     */
    private fun toggleButtonState() {
        with(binding!!) {
            if (firstName.isValid && lastName.isValid &&
                (isValid || profileAltIdInput.text.isEmpty())
            ) {
                createAccountButton.enable()
            } else {
                createAccountButton.disable()
            }
        }
    }

    /**
     * Marks the form valid when the alt ID / card number is valid, or is blank with a valid last name
     */
    private fun validateForm() {
        // This method only ever sets isValid to true. Setting it back to false happens only in the
        // alt ID watcher and the focus listener. With a valid last name it also becomes true for a
        // blank card number, but not for one that does not validate.
        with(binding!!) {
            // The text is trimmed before validation, so surrounding spaces are ignored.
            val altIdValidator =
                LoyaltyValidatorString(profileAltIdInput.text.trim().toString())
            // For a blank field, the last name must be valid. For example, "   " with a valid last
            // name sets isValid to true.
            if (altIdValidator.isValidLoyaltyOrAltId ||
                (lastName.isValid && profileAltIdInput.text.isBlank())
            ) {
                isValid = true
            }
        }
    }

    /**
     * Used to show validation state for the edit text
     */
    private fun showAltIdValidation(
        setStateToError: Boolean,
        validationMessageState: ValidationMessageState,
        messageLabelId: String,
        setValidationMessage: Boolean
    ) {
        // Sets background, message state, label and visibility together, so the four stay
        // consistent.
        with(binding!!) {
            profileAltIdInput.setBackgroundStateToError(setStateToError)
            profileAltIdInput.setMessageState(validationMessageState)
            profileAltIdInput.setMessageLabel(messageLabelId)
            profileAltIdInput.showValidationMessage(setValidationMessage)
        }
    }

    /**
     * Used by the card field's Done action.
     */
    private fun hideSoftKeyboards() {
        GUIUtil.hideSoftKeyboard(binding!!.lastName)
        GUIUtil.hideSoftKeyboard(binding!!.profileAltIdInput)
    }

    /**
     * Used to open up barcode scanner
     */
    private fun openBarcodeScanner() {
        // Does nothing when the fragment has no context. The scanner's result comes back to
        // barcodeResult.
        context?.let {
            barcodeResult.launch(
                profileCompletionOutwardNavigator.navigateToBarCodeScanner(
                    it
                )
            )
        }
    }

    /**
     * Called on create account button click; shows a progress dialog and validates
     * the entered card against the last name
     */
    internal fun proceedToSaveNameAndPlusCard() {
        // The dialog is hidden in the loyaltyValidationResult observer, so it stays up until the
        // view model posts a result.
        val message = getString(R.string.common_please_wait)
        showProgressDialog(message)
        // Passes the trimmed card text and last name. The card text may be empty.
        viewModel.validateCard(
            binding!!.profileAltIdInput.text.trim().toString(),
            binding!!.lastName.text.trim().toString()
        )
    }

    /**
     * Restores the action bar and sets a full-screen primary colour background, reversing
     * updateStatusBar.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        val activity: Activity? = getActivity()
        if (activity is AppCompatActivity) {
            val actionBar = activity.supportActionBar
            actionBar?.show()
            activity.setFullScreenBackground(
                R.color.kds_brand_color_taltelin_primary
            )
        }
    }

    public companion object {
        /**
         * Link text shown with the not-available message.
         */
        private const val CONTACT_CUSTOMER_SERVICE = "Contact Customer Service."
        /**
         * Minimum card text length. The watcher and focus listener reject shorter non-empty input.
         */
        private const val ALT_ID_NUMBER_LENGTH = 10
        /**
         * Prefix stripped once from scanned barcodes.
         */
        private const val ZERO = "0"
    }
}
