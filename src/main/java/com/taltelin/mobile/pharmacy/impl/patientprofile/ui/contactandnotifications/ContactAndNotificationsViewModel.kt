/*
 * Backs a screen that edits a pharmacy patient's contact numbers, email and notification choice.
 * init looks the patient up through pharmacyUtil and posts either the current settings or a
 * back-press error on viewState. runValidation checks the form fields against the selected
 * notification type, compares the form with the stored profile and posts the result on
 * notificationsValidation. saveNewContactAndNotifications sends the form through the helper,
 * writes the returned profiles back into pharmacyUtil, then either reloads through init or posts
 * SendResultBack.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.model.NotificationPreference
import com.taltelin.mobile.pharmacy.core.model.NotificationSettings
import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.core.model.PhoneNumber
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.PatientProfileAnalytics
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileHelper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileManager.PatientProfileUpdateResultWrapper
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for the patient profile Contact & Notifications screen
 */
class ContactAndNotificationsViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val helper: UpdatePatientProfileHelper,
    private val patientAnalytics: PatientProfileAnalytics,
) : ViewModel() {
    /**
     * Posted by init and by the save flow. postValue is used because the save flow posts from
     * inside a coroutine.
     */
    private val _viewState = SingleLiveEvent<ViewState>()
    internal val viewState: LiveData<ViewState> = _viewState

    /**
     * Fed only by runValidation. It carries per-field validity plus whether the save button should
     * be enabled.
     */
    private val _notificationsValidation = SingleLiveEvent<NotificationsValidationWrapper>()
    internal val notificationsValidation: LiveData<NotificationsValidationWrapper> = _notificationsValidation

    fun init(
        patientId: String?,
        fireAnalytics: Boolean = false,
    ) {
        // The save flow calls init with false, so reloading after a save does not fire the page
        // analytics again.
        if (fireAnalytics) {
            patientAnalytics.fireInitPage(AppPageName.MyprescriptionsPatientprofileNotificationSettings)
        }
        // A null or unknown id makes getPatient return null, which posts a Failure with a
        // BackPress action instead of settings.
        getPatient(patientId)?.let { patientProfile ->
            _viewState.postValue(ViewState.Success(Notifications.build(patientProfile)))
        } ?: run {
            _viewState.postValue(ViewState.Failure(PharmacyGenericError(action = PharmacyGenericErrorAction.BackPress)))
        }
    }

    /**
     * Reads the profiles held by pharmacyUtil, the same store the save flow refreshes through
     * setPatientProfiles.
     */
    private fun getPatient(patientId: String?) = pharmacyUtil.getPatientById(patientId)

    /**
     * Posts one wrapper with all four field results. Save is enabled only when every field passes
     * and the form differs from the stored profile.
     */
    fun runValidation(
        homePhone: String,
        homePhoneIsValid: Boolean,
        mobilePhone: String,
        mobilePhoneIsValid: Boolean,
        phoneNotification: String,
        email: String,
        emailIsValid: Boolean,
        emailNotificationSwitch: Boolean,
        patientId: String?,
    ) {
        // With no patient id nothing is validated. The screen gets a back-press failure instead.
        if (patientId.isNullOrEmpty()) {
            _viewState.postValue(ViewState.Failure(PharmacyGenericError(action = PharmacyGenericErrorAction.BackPress)))
            return
        }
        val validationMap = hashMapOf<EditTextField, NotificationsValidation>()
        val selectedNotificationType = NotificationType.getNotificationType(phoneNotification)
        // A phone is required only when the chosen type needs it. For example, "Home Voice
        // Notifications" with an empty home phone gives allowEmpty(HOME_PHONE) false, so the field
        // fails even when homePhoneIsValid is true.
        val isHomePhoneValid = homePhoneIsValid && (selectedNotificationType.allowEmpty(EditTextField.HOME_PHONE) || homePhone.isNotEmpty())
        val isMobilePhoneValid = mobilePhoneIsValid && (selectedNotificationType.allowEmpty(EditTextField.MOBILE_PHONE) || mobilePhone.isNotEmpty())
        // Email may be empty unless the email switch is on.
        val isEmailValid = emailIsValid && !(emailNotificationSwitch && email.isEmpty())
        // At least one channel must be chosen: a phone type other than NO_NOTIFICATIONS, or the
        // email switch.
        val optionSelected = selectedNotificationType != NotificationType.NO_NOTIFICATIONS || emailNotificationSwitch
        validationMap[EditTextField.HOME_PHONE] = NotificationsValidation(isHomePhoneValid, R.string.patient_profile_enter_valid_phone)
        validationMap[EditTextField.MOBILE_PHONE] = NotificationsValidation(isMobilePhoneValid, R.string.patient_profile_enter_valid_phone)
        validationMap[EditTextField.EMAIL] = NotificationsValidation(isEmailValid, R.string.patient_profile_enter_valid_email)
        validationMap[EditTextField.NOTIFICATION_SPINNER] =
            NotificationsValidation(optionSelected, R.string.patient_profile_notification_settings_must_select_one_option_text)
        // The map always holds the four entries set above, so the result comes from the all-valid
        // check.
        val isFormValid = validationMap.values.isEmpty() || validationMap.values.all { it.valid }
        if (isFormValid) {
            val patientProfile = getPatient(patientId)
            // If the profile cannot be found, this is null, so any valid form counts as changed
            // and enables save.
            val patientNotification = patientProfile?.let { Notifications.build(it) }
            val currentNotifications = Notifications(
                email,
                homePhone,
                mobilePhone,
                emailNotificationSwitch,
                NotificationPreference.getType(phoneNotification, mobilePhone, homePhone),
            )
            // Data class equality compares all five fields, so re-entering the stored values
            // leaves save disabled.
            val enableSaveBtn = currentNotifications != patientNotification
            _notificationsValidation.postValue(NotificationsValidationWrapper(validationMap, enableSaveBtn))
        } else {
            // An invalid form always disables save, whatever was changed.
            _notificationsValidation.postValue(NotificationsValidationWrapper(validationMap, false))
        }
    }

    /**
     * Saves the new contact and notification settings for the patient
     */
    fun saveNewContactAndNotifications(
        email: String,
        homePhone: String,
        mobilePhone: String,
        notifyByEmail: Boolean,
        patientId: String?,
        phoneNotification: String,
        forAutoRefillUpdate: Boolean,
    ) {
        // Loading is posted before the coroutine runs, even when the id is empty and a Failure
        // follows at once.
        _viewState.postValue(ViewState.Loading)
        viewModelScope.launch {
            if (patientId.isNullOrEmpty()) {
                _viewState.postValue(ViewState.Failure(PharmacyGenericError(action = PharmacyGenericErrorAction.BackPress)))
                return@launch
            }

            // A phone string that buildFromString cannot parse is sent as PhoneNumber(null, null,
            // ""). The spinner text is sent as its type code, with unknown text becoming
            // noPhoneNotifications.
            val notificationSettings = NotificationSettings(
                patientId,
                PhoneNumber.buildFromString(homePhone) ?: PhoneNumber(null, null, ""),
                PhoneNumber.buildFromString(mobilePhone) ?: PhoneNumber(null, null, ""),
                email,
                notifyByEmail,
                NotificationType.getNotificationTypeCode(phoneNotification),
            )
            // Fired before the request, so it counts attempts whatever the outcome.
            patientAnalytics.fireSaveNotificationsScenario()
            when (val result = helper.updateContactAndNotifications(notificationSettings)) {
                is PatientProfileUpdateResultWrapper.Success -> {
                    // The store is refreshed first so that the init call below builds the view
                    // state from the updated profile.
                    pharmacyUtil.setPatientProfiles(result.patientProfiles)
                    // When the flag is set, the caller receives SendResultBack in place of a
                    // reloaded Success state.
                    if (forAutoRefillUpdate) {
                        _viewState.postValue(ViewState.SendResultBack)
                    } else {
                        init(patientId, false)
                    }
                }
                is PatientProfileUpdateResultWrapper.Failure -> _viewState.postValue(ViewState.Failure(PharmacyGenericError()))
                is PatientProfileUpdateResultWrapper.Unauthorized -> {
                    // Both the Unauthorized and ProfilesFailure outcomes sign out of the pharmacy
                    // before posting their state.
                    pharmacyUtil.signOutOfPharmacy()
                    _viewState.postValue(ViewState.Unauthorized)
                }
                is PatientProfileUpdateResultWrapper.ProfilesFailure -> {
                    pharmacyUtil.signOutOfPharmacy()
                    _viewState.postValue(ViewState.ProfileFailure)
                }
            }
        }
    }

    /**
     * View (UI) State
     */
    sealed class ViewState {
        object Loading : ViewState()

        /**
         * Holds the settings built from the stored profile, used to fill the form.
         */
        data class Success(val settings: Notifications) : ViewState()

        object ProfileFailure : ViewState()

        object Unauthorized : ViewState()

        object SendResultBack : ViewState()

        data class Failure(val pharmacyGenericError: PharmacyGenericError) : ViewState()
    }

    /**
     * Model that wraps [PatientProfile] showing the current notification settings for the patient
     */
    data class Notifications(
        val email: String,
        val homePhone: String,
        val mobilePhone: String,
        val isNotifyByEmail: Boolean,
        val notificationPreference: NotificationPreference,
    ) {
        /**
         * build turns null email and phone values into empty strings, so they compare equal to
         * empty form fields in runValidation.
         */
        companion object {
            /**
             * Builds a [Notifications] from a [PatientProfile]
             */
            fun build(patientProfile: PatientProfile): Notifications {
                return Notifications(
                    patientProfile.email ?: "",
                    patientProfile.homePhoneNotifications ?: "",
                    patientProfile.mobilePhoneNotifications ?: "",
                    patientProfile.isNotifyByEmail,
                    patientProfile.notificationPreference,
                )
            }
        }
    }

    /**
     * Data model used wrap a map of edit text field validations and a boolean flag that represents if the UI that
     * save is enable or not
     * @property validationMap the hash map of [NotificationsValidation]
     * @property enableSaveBtn a boolean value that determines if the save button is enable or not
     */
    data class NotificationsValidationWrapper(
        val validationMap: HashMap<EditTextField, NotificationsValidation>,
        val enableSaveBtn: Boolean,
    )

    /**
     * Data model used to represent if a notifications edit text field is valid or not
     * @property valid boolean value that determines if the edit text field is valid or we should prompt for error
     * @property errorMessage a string resource to retrieve the [errorMessage]
     */
    data class NotificationsValidation(
        val valid: Boolean,
        @StringRes val errorMessage: Int,
    )

    /**
     * Keys of validationMap, one per validated input on the screen.
     */
    enum class EditTextField {
        MOBILE_PHONE,
        HOME_PHONE,
        EMAIL,
        NOTIFICATION_SPINNER,
    }

    /**
     * The types of notifications we support, and the code used for each type
     */
    enum class NotificationType(val typeStringCode: String, val typeString: String) {
        /**
         * typeString is matched case-insensitively against the spinner text, and typeStringCode is
         * what goes into NotificationSettings.
         */
        MOBILE_TEXT("textToMobileNotifications", "Mobile Text Notifications"),
        MOBILE_VOICE("voiceToMobileNotifications", "Mobile Voice Notifications"),
        HOME_VOICE("voiceToHomeNotifications", "Home Voice Notifications"),
        NO_NOTIFICATIONS("noPhoneNotifications", "No Phone Notifications");

        /**
         * The mobile number may be empty unless MOBILE_TEXT or MOBILE_VOICE is selected, and the
         * home number unless HOME_VOICE is selected. Any other field is never allowed to be empty.
         */
        fun allowEmpty(field: EditTextField): Boolean {
            return when (field) {
                EditTextField.MOBILE_PHONE -> {
                    this != MOBILE_TEXT && this != MOBILE_VOICE
                }
                EditTextField.HOME_PHONE -> {
                    this != HOME_VOICE
                }
                else -> {
                    false
                }
            }
        }

        companion object {
            /**
             * Text that matches no typeString falls back to NO_NOTIFICATIONS. For example, "mobile
             * text notifications" matches MOBILE_TEXT despite its case.
             */
            fun getNotificationType(typeString: String) =
                values().firstOrNull { it.typeString.equals(typeString, ignoreCase = true) }
                    ?: NO_NOTIFICATIONS

            /**
             * For example, "Home Voice Notifications" gives "voiceToHomeNotifications".
             */
            fun getNotificationTypeCode(typeString: String) =
                getNotificationType(typeString).typeStringCode
        }
    }
}
