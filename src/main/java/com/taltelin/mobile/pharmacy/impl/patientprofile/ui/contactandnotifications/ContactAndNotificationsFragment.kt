/*
 * Shows and edits a patient's contact details and notification preferences. In onViewCreated it
 * wires every input to validateFields, observes the view model's validation and view-state
 * LiveData, and then asks the view model to load the settings. Each ViewState decides which
 * containers are visible: Success fills the fields from the loaded settings, and error states open
 * dialogs. The save button starts disabled, and only a validation result can enable it. Saving
 * sends the current field values to the view model, which may answer with SendResultBack to close
 * the activity with RESULT_OK. The patient id and the auto-refill flag come from the arguments set
 * by build.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.components.extensions.textChanges
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PatientContactAndNotificationsFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications.ContactAndNotificationsViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class ContactAndNotificationsFragment : ViewBindingFragment<PatientContactAndNotificationsFragmentBinding>(
    PatientContactAndNotificationsFragmentBinding::inflate,
) {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate pulls this
     * factory on first access, which happens in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the fragment, so the same instance survives configuration changes while the view
     * is rebuilt.
     */
    private val viewModel: ContactAndNotificationsViewModel by viewModels {
        viewModelFactory
    }
    companion object {
        const val TAG = "ContactAndNotificationsFragment"
        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
        private const val EXTRA_FOR_AUTO_REFILL_UPDATE = "EXTRA_FOR_AUTO_REFILL_UPDATE"
        /**
         * Debounce window in milliseconds. If "555" is typed quickly, only one validation runs,
         * 300 ms after the last keystroke.
         */
        private const val TIME_OUT_300MS = 300L

        /**
         * Arguments go into a Bundle so they survive fragment recreation, and the lazy properties
         * below read them back.
         */
        fun build(patientId: String, forAutoRefillUpdate: Boolean) = ContactAndNotificationsFragment().apply {
            val bundle = Bundle()
            bundle.putString(EXTRA_PATIENT_ID, patientId)
            bundle.putBoolean(EXTRA_FOR_AUTO_REFILL_UPDATE, forAutoRefillUpdate)
            arguments = bundle
        }
    }

    /**
     * Set on every resume so the title is restored when the user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        activity?.setTitle(R.string.pharmacy_profile_notification_settings)
    }

    /**
     * Null if the fragment was created without build; the value is passed to the view model
     * unchanged.
     */
    private val patientId: String? by lazy {
        arguments?.getString(EXTRA_PATIENT_ID)
    }

    private val forAutoRefillUpdate: Boolean by lazy {
        // Falls back to false both when the key is absent and when there are no arguments at all.
        arguments?.getBoolean(EXTRA_FOR_AUTO_REFILL_UPDATE, false) ?: false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Watchers are attached before init, so they are already in place when the loaded values
        // are written into the fields.
        setupTextWatcher()
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // handlers never touch a binding from a destroyed view.
        viewModel.notificationsValidation.observe(this@ContactAndNotificationsFragment.viewLifecycleOwner) { validationWrapper ->
            handleValidationWrapper(validationWrapper)
        }
        viewModel.viewState.observe(this@ContactAndNotificationsFragment.viewLifecycleOwner) { viewState ->
            handleViewState(viewState)
        }
        // The settings reload, and the page view is reported, every time the view is created,
        // including after the view is recreated.
        viewModel.init(patientId = patientId, fireAnalytics = true)
    }

    /**
     * Each text field emits only real changes, and the emissions are debounced. The flows run in
     * the view lifecycle scope, so they are cancelled together with the view.
     */
    private fun setupTextWatcher() {
        binding.apply {
            contactInfo.apply {
                etMobilePhone.apply {
                    textChanges()
                        .distinctUntilChanged()
                        .debounce(TIME_OUT_300MS)
                        .onEach { validateFields() }
                        .launchIn(this@ContactAndNotificationsFragment.viewLifecycleOwner.lifecycleScope)
                }
                etHomePhone.apply {
                    textChanges()
                        .distinctUntilChanged()
                        .debounce(TIME_OUT_300MS)
                        .onEach { validateFields() }
                        .launchIn(this@ContactAndNotificationsFragment.viewLifecycleOwner.lifecycleScope)
                }
                etEmail.apply {
                    textChanges()
                        .distinctUntilChanged()
                        .debounce(TIME_OUT_300MS)
                        .onEach { validateFields() }
                        .launchIn(this@ContactAndNotificationsFragment.viewLifecycleOwner.lifecycleScope)
                }
            }
            notificationPreferences.run {
                // Switch changes validate immediately, without the debounce applied to text.
                // Setting isChecked from code also fires this listener when the state actually
                // changes.
                emailNotificationSwitch.setOnCheckedChangeListener { _, _ ->
                    validateFields()
                }

                // Only a real selection triggers validation; onNothingSelected is ignored.
                phoneNotificationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            validateFields()
                        }
                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }
            }
        }
    }

    private fun handleViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                binding.apply {
                    contactNotificationsContentContainer.visibility = GONE
                    btnContainer.visibility = GONE
                    progressBar.visibility = VISIBLE
                }
            }
            is ViewState.Success -> {
                binding.apply {
                    progressBar.visibility = GONE
                    contactNotificationsContentContainer.visibility = VISIBLE
                    btnContainer.visibility = VISIBLE
                    // Disabled right after the stored values are shown. Only a later result in
                    // handleValidationWrapper can enable it again.
                    notificationSettingsSaveBtn.disable()

                    viewState.settings.let { contactNotifications ->
                        contactInfo.apply {
                            etHomePhone.setText(contactNotifications.homePhone)
                            etMobilePhone.setText(contactNotifications.mobilePhone)
                            etEmail.setText(contactNotifications.email)
                        }
                        notificationPreferences.run {
                            phoneNotificationSpinner.setSelection(contactNotifications.notificationPreference.notificationIndex)
                            emailNotificationSwitch.isChecked = contactNotifications.isNotifyByEmail
                        }
                    }
                }

                // Registered again on each Success, replacing the previous listener. Field values
                // are read at click time, not when the listener is set.
                binding.notificationSettingsSaveBtn.apply {
                    setSafeOnClickListener {
                        binding.apply {
                            // The spinner's selected item is sent as text, while Success selects
                            // it by notificationPreference.notificationIndex.
                            viewModel.saveNewContactAndNotifications(
                                email = contactInfo.etEmail.text.toString(),
                                homePhone = contactInfo.etHomePhone.text.toString(),
                                mobilePhone = contactInfo.etMobilePhone.text.toString(),
                                notifyByEmail = notificationPreferences.emailNotificationSwitch.isChecked,
                                patientId = patientId,
                                phoneNotification = notificationPreferences.phoneNotificationSpinner.selectedItem.toString(),
                                forAutoRefillUpdate = forAutoRefillUpdate
                            )
                        }
                    }
                }
            }

            is ViewState.Failure -> {
                binding.apply {
                    progressBar.visibility = GONE
                    // Only the progress bar is hidden. The content containers keep whatever
                    // visibility they had before.
                    showErrorDialog(pharmacyGenericError = viewState.pharmacyGenericError)
                }
            }

            // A profile failure is handled exactly like an unauthorized session: the
            // session-expired dialog is shown.
            ViewState.ProfileFailure,
            ViewState.Unauthorized -> {
                binding.apply {
                    progressBar.visibility = GONE
                    PharmacySessionExpiredDialog.show(childFragmentManager)
                }
            }
            // The result is set before finish, so the launching screen receives RESULT_OK.
            ViewState.SendResultBack -> {
                activity?.apply {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * First enables or disables save from enableSaveBtn. Then each invalid entry shows its message
     * and an error background, and each valid entry clears them.
     */
    private fun handleValidationWrapper(validationWrapper: ContactAndNotificationsViewModel.NotificationsValidationWrapper) {
        binding.apply {
            notificationSettingsSaveBtn.apply {
                setEnabledState(validationWrapper.enableSaveBtn)
            }

            // Only fields present in the map are updated; any field not listed keeps its previous
            // validation display.
            validationWrapper.validationMap.forEach { (key, wrapper) ->
                val isValid = wrapper.valid
                val errorMessage = wrapper.errorMessage

                when (key) {
                    ContactAndNotificationsViewModel.EditTextField.HOME_PHONE -> {
                        contactInfo.etHomePhone.run {
                            showValidationMessage(!isValid)
                            setBackgroundStateToError(!isValid)
                            setMessageLabel(errorMessage)
                        }
                    }

                    ContactAndNotificationsViewModel.EditTextField.MOBILE_PHONE -> {
                        contactInfo.etMobilePhone.run {
                            showValidationMessage(!isValid)
                            setBackgroundStateToError(!isValid)
                            setMessageLabel(errorMessage)
                        }
                    }

                    ContactAndNotificationsViewModel.EditTextField.EMAIL -> {
                        contactInfo.etEmail.run {
                            showValidationMessage(!isValid)
                            setBackgroundStateToError(!isValid)
                            setMessageLabel(errorMessage)
                        }
                    }

                    ContactAndNotificationsViewModel.EditTextField.NOTIFICATION_SPINNER -> {
                        notificationPreferences.phoneNotificationSpinner.run {
                            showValidationMessage(!isValid)
                            setBackgroundStateToError(!isValid)
                            setMessageLabel(errorMessage)
                        }
                    }
                }
            }
        }
    }

    private fun showErrorDialog(pharmacyGenericError: PharmacyGenericError) {
        // The dialog is shown only while the fragment has a context; otherwise the error is
        // dropped.
        context?.let {
            pharmacyGenericError.show(
                childFragmentManager,
                it,
                activity
            )
        }
    }

    /**
     * Collects each field's current text and its own isValid flag, plus the switch and spinner
     * state. handleValidationWrapper then reacts to whatever the view model publishes on
     * notificationsValidation.
     */
    private fun validateFields() {
        binding.apply {
            viewModel.runValidation(
                homePhone = contactInfo.etHomePhone.text.toString(),
                homePhoneIsValid = contactInfo.etHomePhone.isValid,
                mobilePhone = contactInfo.etMobilePhone.text.toString(),
                mobilePhoneIsValid = contactInfo.etMobilePhone.isValid,
                phoneNotification = notificationPreferences.phoneNotificationSpinner.selectedItem.toString(),
                email = contactInfo.etEmail.text.toString(),
                emailIsValid = contactInfo.etEmail.isValid,
                emailNotificationSwitch = notificationPreferences.emailNotificationSwitch.isChecked,
                patientId = patientId
            )
        }
    }
}
