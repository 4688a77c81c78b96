/*
 * Drives the auto-refill enrollment screen by resolving a patient profile, fetching that patient's
 * enrollment info through the helper and mapping each outcome to a view state posted on
 * enrollState. The chosen pharmacy's facility id and the derived notification data are handed to
 * the data manager. Enrollment later reads the facility id back from it, and button validation
 * combines its isValid check with the terms checkbox. Pharmacy selection and notification
 * refreshes post partial-update states instead of reloading the screen. Unauthorized results sign
 * the user out of the pharmacy before the Unauthorized state is posted.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerize
import com.taltelin.mobile.pharmacy.core.model.NotificationPreference
import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.PharmacyAutoRefillWarning
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillAnalytics
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillHelper
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Constructor-injected. Apart from the two LiveData streams, the selection and notification data
 * it builds are kept in dataManager, not in this class.
 */
class AutoRefillEnrollmentViewModel @Inject constructor(
    private val helper: AutoRefillHelper,
    private val pharmacyUtil: PharmacyUtil,
    private val banner: TaltelinBanner,
    private val dataManager: AutoRefillEnrollmentDataManager,
    private val autoRefillAnalytics: AutoRefillAnalytics,
    private val configurationManager: ConfigurationManager
) :
    ViewModel() {

    /**
     * Each subclass is one event for the screen to render. Several flows post Loading first and
     * then a result state.
     */
    sealed class AutoRefillViewState {
        object Loading : AutoRefillViewState()
        object Unauthorized : AutoRefillViewState()
        /**
         * Posted by init with an empty endpoint and a response code of -1 when the patient id
         * matches no profile. Enrollment failures fill in the real endpoint and code.
         */
        data class Failure(
            val genericError: PharmacyGenericError,
            val endPoint: String,
            val responseCode: Int
        ) : AutoRefillViewState()
        /**
         * pharmacyDetail is null when the service returned no pharmacy, and contactAndNotification
         * is null when no phone-based notification preference exists. btnWrapper then switches to
         * the select-location variant.
         */
        data class EnrollRequired(
            val warning: String?,
            val pharmacyDetail: PharmacyDetail?,
            val contactAndNotification: ContactAndNotificationData?,
            val btnWrapper: ButtonWrapper
        ) : AutoRefillViewState()
        /**
         * Only produced by a failed enroll-info lookup in init. It carries the endpoint and code
         * so the screen can report them through sendAnalyticsForServiceFailure.
         */
        data class ServiceFailure(
            val title: StringResult,
            val errMsg: StringResult,
            val responseCode: Int,
            val endPoint: String
        ) : AutoRefillViewState()
        data class AlreadyEnrolled(val patientId: String) : AutoRefillViewState()
        data class ShowTermsAndConditions(
            val title: StringResult,
            val terms: StringResult
        ) : AutoRefillViewState()
        /**
         * Partial update, so only the notification section is refreshed.
         */
        data class UpdateNotifications(val settings: ContactAndNotificationData?) :
            AutoRefillViewState()
        /**
         * Partial update after the user picks a new store. It recomputes the button and the
         * warning.
         */
        data class UpdatePharmacyLocation(
            val pharmacy: PharmacyDetail?,
            val btnWrapper: ButtonWrapper,
            val warning: String?
        ) : AutoRefillViewState()
        data class FailureDueToRegulations(val errMsg: StringResult) : AutoRefillViewState()
    }

    data class PharmacyDetail(
        val facilityId: String,
        val name: StringResult,
        val line1: String,
        val line2: String?,
        val phone: String?
    ) {
        companion object {
            /**
             * Always uses the fixed location label as name, never the store's own name. line2
             * joins city, state and zip, for example city Akron, state OH and zip 44308 give
             * "Akron, OH 44308".
             */
            fun build(autoRefillPharmacy: PharmacyStoreDetails): PharmacyDetail {
                return PharmacyDetail(
                    autoRefillPharmacy.facilityId,
                    Resource(R.string.auto_refill_pharmacy_location_text),
                    autoRefillPharmacy.address.address1,
                    "${autoRefillPharmacy.address.city}, ${autoRefillPharmacy.address.state} " +
                        autoRefillPharmacy.address.zipCode,
                    autoRefillPharmacy.phoneNumber
                )
            }
        }
    }

    data class ContactAndNotificationData(
        val phoneTitle: StringResult?,
        val phone: StringResult?,
        val email: String?,
        val notificationPref: List<StringResult>
    )

    /**
     * buildBtnWrapper passes 0 here instead of a drawable when a pharmacy is already set.
     */
    data class ButtonWrapper(@DrawableRes val drawableRes: Int, val btnText: StringResult)

    /**
     * postValue lets coroutines post from any thread. If two values are posted before the main
     * thread runs, observers may only see the latest one.
     */
    private val _enrollState = MutableLiveData<AutoRefillViewState>()
    internal val enrollState: LiveData<AutoRefillViewState> = _enrollState
    private val _enrollBtnEnableState = MutableLiveData<Boolean>()
    internal val enrollBtnEnableState: LiveData<Boolean> = _enrollBtnEnableState

    /**
     * Also reached through retry. It always posts Loading before the lookup result.
     */
    fun init(patientId: String?) {
        // An unknown patient id skips the network call entirely and posts a Failure that finishes
        // the activity.
        pharmacyUtil.getPatientById(patientId)?.also { profile ->
            viewModelScope.launch {
                _enrollState.postValue(AutoRefillViewState.Loading)
                val state: AutoRefillViewState = when (val result =
                    helper.getEnrollInfo(profile.patientId)) {
                    is AutoRefillManager.GetEnrollInfoResult.AlreadyEnrolled -> {
                        AutoRefillViewState.AlreadyEnrolled(profile.patientId)
                    }
                    is AutoRefillManager.GetEnrollInfoResult.EnrollmentRequired -> {
                        val pharmacyDetail = result.pharmacy?.let { PharmacyDetail.build(it) }
                        // The facility id is stored only when a pharmacy exists. Without a store,
                        // enrollment cannot proceed until newPharmacyLocationSelected supplies
                        // one.
                        pharmacyDetail?.also { pharmacy ->
                            dataManager.setFacilityId(pharmacy.facilityId)
                        }

                        AutoRefillViewState.EnrollRequired(
                            buildWarningMessage(),
                            pharmacyDetail,
                            buildNotificationSettings(profile),
                            buildBtnWrapper(pharmacyDetail)
                        )
                    }
                    is AutoRefillManager.GetEnrollInfoResult.Failure -> {
                        AutoRefillViewState.ServiceFailure(
                            Resource(R.string.connection_failed),
                            Resource(R.string.auto_refill_service_failure_dialog_body),
                            result.responseCode,
                            result.endPoint
                        )
                    }
                    is AutoRefillManager.GetEnrollInfoResult.Unauthorized -> {
                        // Clears the pharmacy session before the screen reacts to Unauthorized.
                        pharmacyUtil.signOutOfPharmacy()
                        AutoRefillViewState.Unauthorized
                    }
                }

                _enrollState.postValue(state)
            }
        } ?: run {
            _enrollState.postValue(
                AutoRefillViewState.Failure(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.FinishActivity
                    ),
                    "",
                    -1
                )
            )
        }
    }

    /**
     * An unknown patient id posts nothing at all here, unlike init.
     */
    fun enrollInAutoRefill(patientId: String?) {
        pharmacyUtil.getPatientById(patientId)?.also { patient ->
            viewModelScope.launch {
                // Analytics fire before the request, so attempts are counted whatever the outcome.
                autoRefillAnalytics.fireEnrollScenario()
                _enrollState.postValue(AutoRefillViewState.Loading)
                // The facility id comes from dataManager, set earlier by init or by a pharmacy
                // selection. When it is null, no request is made and result stays null.
                val result =
                    dataManager.getFacilityId()?.let {
                        helper.enrollInAutoRefill(
                            patient.patientId,
                            it,
                            patient.relationshipType.type
                        )
                    }
                // Success reuses the AlreadyEnrolled state, so the screen handles it the same way
                // as a patient who was already enrolled.
                if (result is AutoRefillManager.EnrollPatientResult.Success) {
                    _enrollState.postValue(
                        AutoRefillViewState.AlreadyEnrolled(patient.patientId)
                    )
                } else if (result is AutoRefillManager.EnrollPatientResult.Failure) {
                    // A service-supplied message is shown verbatim. A null message falls back to
                    // the generic checkout error.
                    val message = result.errMsg?.let {
                        Literal(it)
                    } ?: Resource(R.string.pharmacy_checkout_generic_error)

                    _enrollState.postValue(
                        AutoRefillViewState.Failure(
                            PharmacyGenericError(errorMessage = message, action = PharmacyGenericErrorAction.FinishActivity),
                            result.endPoint,
                            result.responseCode
                        )
                    )
                } else if (result == AutoRefillManager.EnrollPatientResult.Unauthorized) {
                    // Matches the enroll-info Unauthorized handling in init.
                    pharmacyUtil.signOutOfPharmacy()
                    _enrollState.postValue(AutoRefillViewState.Unauthorized)
                } else if (result is AutoRefillManager.EnrollPatientResult.FailureDueToRegulations) {
                    // Uses the same message fallback as Failure, but the state carries no endpoint
                    // or code.
                    val message = result.errMsg?.let {
                        Literal(it)
                    } ?: Resource(R.string.pharmacy_checkout_generic_error)
                    _enrollState.postValue(
                        AutoRefillViewState.FailureDueToRegulations(
                            message
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the string resources are posted. The screen resolves and displays them.
     */
    fun showTermsAndConditions() {
        _enrollState.postValue(
            AutoRefillViewState.ShowTermsAndConditions(
                Resource(R.string.pharmacy_refills_auto_terms_and_conditions_actionbar_title),
                Resource(R.string.pharmacy_profile_auto_enroll_terms_and_conditions)
            )
        )
    }

    /**
     * Delegates to the banner extension. The result is returned directly and not posted as state.
     */
    fun bannerizeTermsAndConditions(textToBannerize: String): String =
        banner.bannerize(textToBannerize)

    /**
     * Rebuilds notification data from the current profile, which also overwrites the value stored
     * in dataManager.
     */
    fun updateNotificationSettings(patientId: String?) {
        pharmacyUtil.getPatientById(patientId)?.also { patient ->
            _enrollState.postValue(
                AutoRefillViewState.UpdateNotifications(
                    buildNotificationSettings(patient)
                )
            )
        }
    }

    fun retry(patientId: String?) {
        init(patientId)
    }

    /**
     * Email is listed when enabled, but the result is non-null only with a non-blank phone
     * preference. For example, email on plus MobileText with a number gives [email, text on
     * mobile] with the mobile title. Email on with no phone preference gives null.
     */
    private fun buildNotificationSettings(patientProfile: PatientProfile): ContactAndNotificationData? {
        var preferenceTitle: Resource? = null
        var preferencePhone: Literal? = null

        val notificationsStrings = mutableListOf<StringResult>()

        val email = if (patientProfile.isNotifyByEmail) {
            notificationsStrings.add(Resource(R.string.auto_refill_notification_settings_email))
            patientProfile.email
        } else null

        // Each branch repeats the type as an explicit cast because the property is not smart-cast
        // here. Blank or null numbers leave title and phone unset.
        when (patientProfile.notificationPreference) {
            is NotificationPreference.HomeVoice -> {
                (patientProfile.notificationPreference as NotificationPreference.HomeVoice).phoneNumber?.also { phone ->
                    if (phone.isNotBlank()) {
                        notificationsStrings.add(Resource(R.string.auto_refill_notification_settings_voice_on_home_phone))
                        preferenceTitle =
                            Resource(R.string.pharmacy_summary_home_phone_text)
                        preferencePhone = Literal(phone)
                    }
                }
            }
            is NotificationPreference.MobileText -> {
                (patientProfile.notificationPreference as NotificationPreference.MobileText).phoneNumber?.also { phone ->
                    if (phone.isNotBlank()) {
                        notificationsStrings.add(Resource(R.string.auto_refill_notification_settings_text_on_mobile))
                        preferenceTitle =
                            Resource(R.string.pharmacy_summary_mobile_phone_text)
                        preferencePhone = Literal(phone)
                    }
                }
            }
            is NotificationPreference.MobileVoice -> {
                (patientProfile.notificationPreference as NotificationPreference.MobileVoice).phoneNumber?.also { phone ->
                    if (phone.isNotBlank()) {
                        notificationsStrings.add(Resource(R.string.auto_refill_notification_settings_voice_on_mobile))
                        preferenceTitle =
                            Resource(R.string.pharmacy_summary_mobile_phone_text)
                        preferencePhone = Literal(phone)
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }

        // Title and phone are always set together, so checking both matches the phone branches
        // above.
        val dataObject =
            if (preferenceTitle == null || preferencePhone == null) {
                null
            } else {
                ContactAndNotificationData(
                    preferenceTitle,
                    preferencePhone,
                    email,
                    notificationsStrings
                )
            }
        // Stored even when null, replacing any earlier value held by the data manager.
        dataManager.setNotificationType(dataObject)

        return dataObject
    }

    /**
     * With a pharmacy, the button offers to change it and has no icon. Without one, it shows the
     * location icon and the select text.
     */
    private fun buildBtnWrapper(pharmacy: PharmacyDetail?): ButtonWrapper =
        pharmacy?.let {
            ButtonWrapper(0, Resource(R.string.auto_refill_change_pharmacy_location))
        } ?: ButtonWrapper(
            R.drawable.kds_icons_location_rx,
            Resource(R.string.auto_refill_select_pharmacy_location)
        )

    /**
     * A null store, for example when selection is cancelled, changes nothing. Otherwise it updates
     * the stored facility id before posting.
     */
    fun newPharmacyLocationSelected(store: PharmacyStoreDetails?) {
        store?.also { pharmacyStoreDetail ->
            PharmacyDetail.build(pharmacyStoreDetail).also { detail ->
                dataManager.setFacilityId(detail.facilityId)
                _enrollState.postValue(
                    AutoRefillViewState.UpdatePharmacyLocation(
                        detail,
                        buildBtnWrapper(detail),
                        buildWarningMessage()
                    )
                )
            }
        }
    }

    /**
     * Both conditions must hold. The data manager's verdict depends on the facility id and
     * notification data set by the other methods.
     */
    fun validateEnrollmentData(termsAndConditionsChecked: Boolean) {
        _enrollBtnEnableState.postValue(dataManager.isValid() && termsAndConditionsChecked)
    }

    fun sendStartNavigateAnalytics(usageContext: String) {
        autoRefillAnalytics.fireStartNavigateScenario(
            usageContext,
            AppPageName.MyprescriptionsAutorefillEnroll
        )
    }

    /**
     * Argument order differs from the analytics call: endpoint comes first there, then message,
     * then code.
     */
    fun sendAnalyticsForServiceFailure(errorMessage: String, endPoint: String, responseCode: Int) {
        autoRefillAnalytics.fireCustomerFacingServiceErrorScenario(
            endPoint,
            errorMessage,
            responseCode
        )
    }

    /**
     * substringAfter returns the whole string when the key is absent. So "x#MSG#Refills paused"
     * gives "Refills paused", and "Refills paused" stays unchanged. The result is null when the
     * configuration has no value.
     */
    private fun buildWarningMessage(): String? =
        configurationManager.getConfiguration(PharmacyAutoRefillWarning).value?.substringAfter(MSG_KEY)

    companion object {
        // Marker separating any prefix from the displayed warning text in the configuration value.
        private const val MSG_KEY = "#MSG#"
    }
}
