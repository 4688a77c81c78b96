/*
 * Collects customer feedback in a form, validates it and sends it through a view model shared with
 * the hosting activity, then shows a success dialog that closes the activity. onViewCreated
 * registers the LiveData observers and click and text listeners, and onResume refreshes the reason
 * list and store text. The profile observer fills the form either from the snapshot onPause left
 * in viewModel.customerFields or from the customer profile. Submit runs validateAllFields, then
 * submitProcessing builds a CustomerCommentsRequest. The send result LiveData drives the success
 * dialog or the error message, and the fragment acknowledges each result so it is not handled
 * again.
 */
package com.taltelin.mobile.customerfeedback.impl.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.mobile.Build
import com.taltelin.mobile.communications.domain.CustomerCommentsRequest
import com.taltelin.mobile.communications.domain.CustomerFeedbackDeviceInformation
import com.taltelin.mobile.communications.domain.CustomerFeedbackStore
import com.taltelin.mobile.communications.domain.SelectedBanner
import com.taltelin.mobile.communications.domain.SelectedReason
import com.taltelin.mobile.communications.service.CustomerCommunicationServiceManager
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.customerfeedback.impl.OnBackPressListener
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.databinding.ContactUsFragmentBinding
import com.taltelin.mobile.customerfeedback.impl.domain.CustomerServiceFields
import com.taltelin.mobile.customerfeedback.impl.domain.CustomerServiceView
import com.taltelin.mobile.customerfeedback.impl.domain.DeviceInfoAlertDialogFragment
import com.taltelin.mobile.customerfeedback.impl.domain.FeedbackReasons
import com.taltelin.mobile.customerfeedback.impl.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.TextViewHelper
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * Feedback reporting view/controller.
 */

class ContactUsFragment() : ViewBindingFragment<ContactUsFragmentBinding>(
    ContactUsFragmentBinding::inflate
),OnBackPressListener {

    /**
     * Must be injected before viewModel is first read, because the delegate below calls this
     * factory lazily on first access, which happens in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so customerFields and the send result outlive this
     * fragment's view, for example while the store locator is shown.
     */
    private val viewModel: CustomerServiceViewModel by activityViewModels { viewModelFactory }

    /**
     * Read only in submitProcessing, to fill the app version into the device information.
     */
    @Inject
    public lateinit var build: Build


    /**
     * Each dialog reference is non-null only while this fragment has shown that dialog and not yet
     * paused; onPause dismisses the dialog and nulls the reference.
     */
    private var cancelConfirmDialog: AlertDialogFragment? = null
    private var deviceInfoDialog: DeviceInfoAlertDialogFragment? = null
    /**
     * A non-null value also stops the success dialog from being built twice when onResume and the
     * result observer both see Success.
     */
    private var successDialog: AlertDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GUIUtil.hideSoftKeyboard(view)
        setupObservers()
        initListeners()
        // Hides the store section, and populateFields also cuts the reason list down to e-commerce
        // reasons whenever this flag is true.
        if (viewModel.getHideStoreBasedFeatures()) {
            binding.storeInformationHeader.visibility = View.GONE
            binding.customerServiceStoreIdSelector.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the store text reflects a store chosen while this fragment was
        // paused.
        populateFields()
        // After a pause, LiveData does not redeliver a value the observer already saw, so a
        // Success that is still unacknowledged has its dialog rebuilt here.
        if (successDialog == null &&
            viewModel.getCustomerServiceSendResultLiveData().value == CustomerCommunicationServiceManager.CustomerServiceSendResult.Success
        ) {
            showFeedbackSuccessDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // Snapshots the form into the view model so the profile observer restores it instead of
        // overwriting it with profile data when the view is recreated.
        viewModel.customerFields = binding.run {
            CustomerServiceFields(
                customerServiceFirstNameField.text.toString(),
                customerServiceLastNameField.text.toString(),
                customerServiceEmailField.text.toString(),
                customerServiceCardNumberField.text,
                customerServicePhoneField.text.toString(),
                customerServiceReasonSpinner.selectedItemPosition,
                customerServiceCommentField.text
            )
        }
        // Dialogs are dismissed on pause; an unacknowledged success dialog comes back through
        // onResume, but the device info and back confirmation dialogs do not.
        deviceInfoDialog?.apply {
            dismiss()
            deviceInfoDialog = null
        }
        cancelConfirmDialog?.apply {
            dismiss()
            cancelConfirmDialog = null
        }
        successDialog?.apply {
            dismiss()
            successDialog = null
        }
    }


    private fun populateFields() {
        binding.run {
            customerServiceReasonSpinner.setItemsArray(
                FeedbackReasons.values().filter {
                    // With store features hidden, only reasons flagged eCommerceOnly are offered;
                    // otherwise every FeedbackReasons value is listed in enum order.
                    when (viewModel.getHideStoreBasedFeatures()) {
                        true -> it.eCommerceOnly
                        false -> true
                    }
                }.map { it.displayName }
            )

            // Capture content which should be clickable in the share info explanation view
            TextViewHelper.createThemedTappableTextView(
                customerServiceShareDeviceInfoExplanationId,
                R.string.feedback_share_device_information,
                R.string.feedback_share_device_information_clickable_portion
            ) {
                // Kept in deviceInfoDialog so onPause can dismiss it.
                deviceInfoDialog = DeviceInfoAlertDialogFragment.build()
                deviceInfoDialog?.showIn(requireActivity())
            }

            setStoreText(viewModel.customerFeedbackStore())
            // Joins the current store text and the change-store label with no separator; if the
            // store is null, setStoreText leaves the earlier text in place.
            customerServiceStoreIdSelector.contentDescription =
                customerServiceStoreIdSelector.text.toString() + this@ContactUsFragment.getString(R.string.ada_customer_service_change_store_button)
        }
    }

    /**
     * Called only from the profile observer when a snapshot exists. The spinner position is
     * restored by index, so it is right only if the reason list has the same filtered order as
     * when it was saved.
     */
    private fun populateFromSavedFields() {
        // populate it with what you stored in onPause()
        binding.run {
            viewModel.customerFields?.apply {
                customerServiceFirstNameField.setText(this.firstName)
                customerServiceLastNameField.setText(this.lastName)
                customerServiceEmailField.setText(this.email)
                customerServiceCardNumberField.setText(this.loyaltyID)
                customerServicePhoneField.setText(this.phoneNumber)
                customerServiceReasonSpinner.setSelection(this.reasonSpinnerPos)
                customerServiceCommentField.setText(this.commentText)
            }
        }
    }

    private fun initListeners() {
        binding.run {
            customerServiceSubmit.setOnClickListener {
                sendFeedback()
            }

            customerServiceStoreIdSelector.setOnClickListener {
                viewModel.navigateTo(CustomerServiceView.StoreLocator)
            }
            // Re-checks the card number on every edit so its error appears while the user deletes
            // characters, not only on submit.
            customerServiceCardNumberField.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Elvis binds tighter than <, so this is (length or 0) < 5. The error shows
                    // only for a deletion or replacement (before != 0) not starting at 0. For
                    // example, deleting the last character of "12345" gives start 4, before 1 and
                    // length 4, so the error shows; plain typing gives before 0 and hides the
                    // message.
                    if (s?.length ?: 0 < 5 && before != 0 && start != 0) {
                        showAltIdErrorMessage()
                    } else {
                        binding.customerServiceCardNumberField.showValidationMessage(false)
                    }
                }
            })
            customerServiceCommentField.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Same rule as the card number field: the comment error appears when an edit
                    // that removes text away from the start leaves fewer than 5 characters.
                    if (s?.length ?: 0 < 5 && before != 0 && start != 0) {
                        showMinCharacterError()
                    } else {
                        binding.customerServiceCommentField.showValidationMessage(false)
                    }
                }
            })
        }
    }

    /**
     * Each show helper sets the label text, switches the field to the ERROR state and then makes
     * the message visible; validateAllFields calls each one for the fields that fail.
     */
    private fun showInvalidFirstNameField() {
        binding.run {
            customerServiceFirstNameField.setMessageLabel(getString(R.string.customer_service_first_name_error))
            customerServiceFirstNameField.setMessageState(ValidationMessageState.ERROR)
            customerServiceFirstNameField.showValidationMessage(true)
        }
    }

    private fun showInvalidLastNameField() {
        binding.run {
            customerServiceLastNameField.setMessageLabel(getString(R.string.customer_service_last_name_error))
            customerServiceLastNameField.setMessageState(ValidationMessageState.ERROR)
            customerServiceLastNameField.showValidationMessage(true)
        }
    }

    private fun showPhoneErrorMessage() {
        binding.run {
            customerServicePhoneField.setMessageLabel(getString(R.string.customer_service_phone_error))
            customerServicePhoneField.setMessageState(ValidationMessageState.ERROR)
            customerServicePhoneField.showValidationMessage(true)
        }
    }

    private fun showAltIdErrorMessage() {
        binding.run {
            customerServiceCardNumberField.setMessageLabel(getString(R.string.customer_service_invalid_card_number_error_message))
            customerServiceCardNumberField.setMessageState(ValidationMessageState.ERROR)
            customerServiceCardNumberField.showValidationMessage(true)
        }
    }

    private fun showInvalidEmailField() {
        binding.run {
            customerServiceEmailField.setMessageLabel(getString(R.string.customer_service_email_address_error))
            customerServiceEmailField.setMessageState(ValidationMessageState.ERROR)
            customerServiceEmailField.showValidationMessage(true)
        }
    }

    private fun showMinCharacterError() {
        binding.run {
            customerServiceCommentField.setMessageLabel(getString(R.string.customer_service_comment_error))
            customerServiceCommentField.setMessageState(ValidationMessageState.ERROR)
            customerServiceCommentField.showValidationMessage(true)
        }
    }

    private fun sendFeedback() {
        // A failed validation has already marked every bad field, so the snackbar only adds a
        // general required-fields notice.
        when (validateAllFields()) {
            true -> submitProcessing()
            false -> KdsSnackbar(
                this,
                binding.customerServiceRootView,
                getString(R.string.customer_service_all_fields_required_error),
                -1
            ).noAction()
        }
    }

    private fun setupObservers() {
        viewModel.run {
            // LiveData redelivers its latest value to a new view observer. An error result is
            // acknowledged right after it is handled; a success result once its dialog is confirmed.
            getCustomerServiceSendResultLiveData().observe(viewLifecycleOwner) {
                when (it) {
                    CustomerCommunicationServiceManager.CustomerServiceSendResult.Success -> {
                        // Acknowledgement of Success is deferred to the dialog's positive click,
                        // so a recreated view meets Success again and shows the dialog once.
                        if (successDialog == null) showFeedbackSuccessDialog()
                    }
                    is CustomerCommunicationServiceManager.CustomerServiceSendResult.Error -> {
                        GUIUtil.displayMessage(requireContext(), it.message)
                        viewModel.acknowledgeCustomerServiceSendResult()
                    }
                    else -> Unit
                }
            }
            // Fires when the view starts observing, including after recreation. A saved snapshot
            // takes precedence so the user's edits survive; otherwise each profile value fills its
            // field only when non-null and non-empty, leaving existing text alone.
            getCustomerProfileLiveData().observe(viewLifecycleOwner) { profile ->
                if (viewModel.customerFields != null) {
                    populateFromSavedFields()
                } else {
                    profile?.apply {
                        binding.run {
                            this@apply.firstName?.let {
                                if (it.isNotEmpty()) customerServiceFirstNameField.setText(it)
                            }
                            this@apply.lastName?.let {
                                if (it.isNotEmpty()) customerServiceLastNameField.setText(it)
                            }
                            this@apply.emailAddress?.let {
                                if (it.isNotEmpty()) customerServiceEmailField.setText(it)
                            }
                            this@apply.loyaltyCardNumber?.let {
                                if (it.isNotEmpty()) customerServiceCardNumberField.setText(it)
                            }
                            this@apply.mobilePhoneNumber?.let {
                                if (it.isNotEmpty()) customerServicePhoneField.setText(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the Job from sendCustomerServiceFeedback; the result comes back through the send
     * result observer, not through this Job.
     */
    private fun submitProcessing(): Job =
        binding.run {
            GUIUtil.hideSoftKeyboard(customerServiceFirstNameField)

            // Device information is attached only when the share checkbox is ticked, and its app
            // version comes from the injected build.
            val deviceInfo =
                if (customerServiceShareDeviceInfoId.isChecked) CustomerFeedbackDeviceInformation()
                else null
            deviceInfo?.apply {
                appVersion = this@ContactUsFragment.build.versionName()
            }

            val selectedReason =
                FeedbackReasons.values().first {
                    it.displayName == customerServiceReasonSpinner.selectedItem
                }

            viewModel.sendCustomerServiceFeedback(
                CustomerCommentsRequest(
                    comment = customerServiceCommentField.text,
                    customerEmailAddress = customerServiceEmailField.text.toString(),
                    firstName = customerServiceFirstNameField.text.toString(),
                    lastName = customerServiceLastNameField.text.toString(),
                    loyaltyCardIdentifier = customerServiceCardNumberField.text,
                    phoneCheck =
                    viewModel.getCustomerProfileLiveData().value?.isMobilePhoneVerified ?: false,
                    phoneDaytime = scrubNumber(customerServicePhoneField.text.toString()),
                    selectedBanner = SelectedBanner(
                        banner = viewModel.getBannerKey(),
                        displayName = viewModel.getBannerDisplayText()
                    ),
                    selectedReason = SelectedReason(
                        code = selectedReason.id,
                        display = selectedReason.displayName
                    ),
                    store = viewModel.customerFeedbackStore(),
                    deviceInfo = deviceInfo
                )
            )
        }

    private fun showFeedbackSuccessDialog() {
        // Not cancelable, so the OK button is the only way out of the dialog.
        successDialog = AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok),
            viewModel.customerServiceMessage()
        ).withTitle(getString(R.string.feedback_submit_successful_header))
            .withCancelable(false)
            .withClickListener({ _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Acknowledged before finishing so the Success result is not delivered again
                    // to a later observer of the shared view model.
                    viewModel.acknowledgeCustomerServiceSendResult()
                    requireActivity().finish()
                }
            }, 0).build()
        successDialog?.showIn(requireActivity())
    }

    /**
     * Handles a back press forwarded from the hosting activity; asks for confirmation when any field has input.
     */

    override fun onBackPressed(): Boolean {
        // Only the six text fields count as input; the reason spinner and the share checkbox are
        // ignored.
        if (areAnyFieldsPopulated()) {
            promptForDoYouReallyWantToGoBack()
        } else {
            viewModel.navigateTo(CustomerServiceView.CustomerService)
        }
        // Returns true in both branches, so the back press is always consumed here.
        return true
    }

    private fun areAnyFieldsPopulated(): Boolean {
        return binding.run {
            customerServiceFirstNameField.text.isNotEmpty() || customerServiceLastNameField.text.isNotEmpty() || customerServiceEmailField.text.isNotEmpty() ||
                    customerServiceCommentField.text.isNotEmpty() || customerServicePhoneField.text.isNotEmpty() || customerServiceCardNumberField.text.isNotEmpty()
        }
    }

    private fun setStoreText(customerFeedbackStore: CustomerFeedbackStore?) {
        // A null store leaves the selector text unchanged, while a store with a null addressLine1
        // blanks it.
        customerFeedbackStore?.apply {
            binding.customerServiceStoreIdSelector.text = addressLine1 ?: ""
        }
    }


    private fun promptForDoYouReallyWantToGoBack() {
        // Only the positive "yes" button navigates away; cancel or dismissal keeps the form and
        // its input.
        cancelConfirmDialog = AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_yes),
            getString(R.string.feedback_back_button_pressed_text)
        ).withCancelable(true).withCancelButton(getString(R.string.common_cancel))
            .withClickListener({ _, which -> if (which == DialogInterface.BUTTON_POSITIVE) viewModel.navigateTo(CustomerServiceView.CustomerService) }, 0)
            .build()
        cancelConfirmDialog?.showIn(requireActivity())
    }

    /**
     * Works out every field's validity first, then marks every failing field, not just the first.
     * It also rebuilds the submit button's accessibility description: a form-errors prefix if
     * anything failed, one phrase per failing field in form order, then the submit label. With
     * only the email and comment invalid, that reads prefix, email error, feedback error, submit.
     */
    private fun validateAllFields(): Boolean {
        var hasError = false

        binding.run {
            val pieces = StringBuilder()
            val validFirstName = customerServiceFirstNameField.isValid
            val validLastName = customerServiceLastNameField.isValid
            val validEmail = customerServiceEmailField.isValid
            val validPhoneNumber = customerServicePhoneField.isValid
            // The comment and the card number need at least 5 characters; the name, email and
            // phone fields rely on each field's own isValid. The card number is therefore required
            // as well.
            val validComment = customerServiceCommentField.text.length >= 5
            val altNumber = customerServiceCardNumberField.text.length >= 5

            hasError =
                !(validFirstName && validLastName && validEmail && validPhoneNumber && altNumber && validComment)

            if (hasError) {
                pieces.append(getString(R.string.ada_form_errors))
            }
            if (!validFirstName) {
                showInvalidFirstNameField()
                pieces.append(getString(R.string.ada_customer_service_firstname_error))
            }
            if (!validLastName) {
                showInvalidLastNameField()
                pieces.append(getString(R.string.ada_customer_service_lastname_error))
            }
            if (!validEmail) {
                showInvalidEmailField()
                pieces.append(getString(R.string.ada_customer_service_email_error))
            }
            if (!validPhoneNumber) {
                showPhoneErrorMessage()
                pieces.append(getString(R.string.ada_customer_service_phone_error))
            }
            if (!altNumber) {
                showAltIdErrorMessage()
                pieces.append(getString(R.string.ada_customer_service_alternate_error))
            }
            if (!validComment) {
                showMinCharacterError()
                pieces.append(getString(R.string.ada_customer_service_feedback_error))
            }
            pieces.append(getString(R.string.common_submit_string))
            customerServiceSubmit.contentDescription = pieces.toString()
        }
        return !hasError
    }

    private fun scrubNumber(phoneNumber: String): String =
        when (phoneNumber.isEmpty()) {
            true -> phoneNumber
            false ->
                phoneNumber.replace("\\D".toRegex(), "").run {
                    if (length == 11) substring(1) else this
                }
        }

    companion object {
        const val FRAGMENT_TAG = "ContactUsFragment"
    }

}
