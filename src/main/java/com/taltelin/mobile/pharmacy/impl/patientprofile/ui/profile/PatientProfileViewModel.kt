/*
 * Backs the patient profile screen: it loads one patient from the pharmacy cache, turns it into a
 * screen state, and validates, saves or imports that patient's loyalty card number. All screen
 * states go out through viewState as Loading, Success, Error, UnauthorizedUser, SendResultBack or
 * ImportedLoyaltyCard. Card validation results go out through validationState instead, so they
 * never replace what the screen is showing. A save runs in viewModelScope. If it succeeds, the
 * cached profiles are replaced and then either SendResultBack is posted or getProfile reloads the
 * profile.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationship
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.PatientProfileAnalytics
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileHelper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class PatientProfileViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val exceptionLogger: CrashlyticsLoggerDelegate,
    private val build: Build,
    private val helper: UpdatePatientProfileHelper,
    private val patientAnalytics: PatientProfileAnalytics,
    private val banner: TaltelinBanner,
    private val customerProfileRepository: CustomerProfileRepository
) : ViewModel() {

    /**
     * Every state is set with postValue, so callers may be off the main thread. LiveData keeps
     * only the last value posted before the main thread runs, so a Loading posted just before a
     * result may never be seen.
     */
    private val _viewState = MutableLiveData<PatientProfileViewState>()
    internal val viewState: LiveData<PatientProfileViewState> = _viewState

    private val _validationState = SingleLiveEvent<LoyaltyCardValidation>()
    internal val validationState: LiveData<LoyaltyCardValidation> = _validationState

    /**
     * Passing null leaves the choice of patient to getPatientOrDefault.
     */
    fun init() {
        patientAnalytics.fireInitPage(AppPageName.MyprescriptionsPatientprofile)
        getProfile(null)
    }

    /**
     * A null profile and a thrown exception both post the same Error, with updateError false and a
     * FinishActivity action, so the screen closes either way.
     */
    fun getProfile(profileId: String?) {
        _viewState.postValue(PatientProfileViewState.Loading)
        try {
            val userProfile = pharmacyUtil.getPatientOrDefault(profileId)
            if (userProfile != null) {
                _viewState.postValue(buildSuccessViewState(userProfile))
            } else {
                _viewState.postValue(
                    PatientProfileViewState.Error(
                        PharmacyGenericError(
                            errorMessage = Resource(
                                com.taltelin.mobile.pharmacy.impl.R.string.profile_contact_to_update
                            ),
                            action = PharmacyGenericErrorAction.FinishActivity
                        ),
                        updateError = false
                    )
                )
            }
        } catch (e: Exception) {
            _viewState.postValue(
                PatientProfileViewState.Error(
                    PharmacyGenericError(
                        errorMessage = Resource(
                            com.taltelin.mobile.pharmacy.impl.R.string.profile_contact_to_update
                        ),
                        action = PharmacyGenericErrorAction.FinishActivity
                    ),
                    updateError = false
                )
            )
            // The Error is posted before this branch. Debug and QA builds then rethrow the
            // exception, and other builds only log it.
            if (build.isDebug() || build.isQA()) {
                throw e
            } else {
                exceptionLogger.log(e)
            }
        }
    }

    /**
     * Does nothing if the patient is not found or the number is unchanged. A missing stored number
     * counts as "", so a stored null and a new "" are treated as equal and no request is made.
     */
    fun saveRewardsNo(profileId: String, newRewardNo: String, toUpdateLoyaltyCard: Boolean) {
        val patient = pharmacyUtil.getPatientById(profileId)
        if (patient != null && (patient.loyaltyCardNumber ?: "") != newRewardNo) {
            viewModelScope.launch {
                _viewState.postValue(PatientProfileViewState.Loading)
                // The "save" analytics scenario fires before the update request, whatever its
                // outcome.
                fireStartNavigateScenario("save")
                when (val result = helper.updateLoyaltyCardNumber(newRewardNo, profileId)) {
                    is UpdatePatientProfileManager.PatientProfileUpdateResultWrapper.Success -> {
                        // The refreshed profiles are stored first so that the default-patient
                        // check below reads the updated data.
                        pharmacyUtil.setPatientProfiles(result.patientProfiles)
                        // SendResultBack is posted only if the caller asked for it and the default
                        // patient now has a non-blank card. Otherwise the edited profile is
                        // reloaded, which posts Loading again.
                        if (toUpdateLoyaltyCard && !pharmacyUtil.getDefaultPatient()?.loyaltyCardNumber.isNullOrBlank())
                            _viewState.postValue(PatientProfileViewState.SendResultBack)
                        else
                            getProfile(profileId)
                    }

                    is UpdatePatientProfileManager.PatientProfileUpdateResultWrapper.Failure -> {
                        // A rejected alternate ID gets its own message. updateError true marks
                        // this as a failed save rather than a failed load.
                        val msg = if (result.invalidAltId)
                            Resource(com.taltelin.mobile.pharmacy.impl.R.string.invalid_alt_id_error)
                        else
                            Resource(com.taltelin.mobile.pharmacy.impl.R.string.pharmacy_checkout_generic_error)

                        _viewState.postValue(
                            PatientProfileViewState.Error(
                                PharmacyGenericError(errorMessage = msg),
                                updateError = true
                            )
                        )
                    }

                    // Both outcomes sign the user out of pharmacy before the screen is told the
                    // user is unauthorized.
                    UpdatePatientProfileManager.PatientProfileUpdateResultWrapper.Unauthorized,
                    is UpdatePatientProfileManager.PatientProfileUpdateResultWrapper.ProfilesFailure -> {
                        pharmacyUtil.signOutOfPharmacy()
                        _viewState.postValue(PatientProfileViewState.UnauthorizedUser)
                    }
                }
            }
        }
    }

    /**
     * For a valid number, save is enabled only when it differs from the stored one. For example,
     * stored "1234567890" with the same input gives false. If the patient is not found, nothing is
     * posted.
     */
    fun validateLoyalty(profileId: String, newLoyaltyCardNumber: String) {
        if (isLoyaltyNumberValid(newLoyaltyCardNumber)) {
            pharmacyUtil.getPatientById(profileId)?.let {
                val enableSave = newLoyaltyCardNumber != (it.loyaltyCardNumber ?: "")
                _validationState.postValue(LoyaltyCardValidation(enableSave, null, false))
            }
        } else {
            // An invalid length, for example a 5-character input, disables save and shows a
            // message that includes the banner's loyalty program name.
            _validationState.postValue(
                LoyaltyCardValidation(
                    enableSaveBtn = false,
                    validationMessage = Formatted(com.taltelin.mobile.pharmacy.impl.R.string.pharmacy_profile_shopper_card_alt_id_error, banner.loyaltyCardProgramName),
                    showValidationMessage = true
                )
            )
        }
    }

    fun fireStartNavigateScenario(usageContext: String) {
        patientAnalytics.firePatientProfileNavigationScenario(usageContext)
    }

    /**
     * Posts ImportedLoyaltyCard and fires analytics only when there is an active customer profile
     * and its card number is not null.
     */
    fun importShopperCard(usageContext: String) {
        // importing data from imported shopper account
        customerProfileRepository.getActiveProfile()?.let {
            val loyaltyCardNumber = it.loyaltyCardNumber
            if (loyaltyCardNumber != null) {
                fireStartNavigateScenario(usageContext)
                _viewState.postValue(PatientProfileViewState.ImportedLoyaltyCard(loyaltyCardNumber))
            }
        }
    }

    /**
     * Rewards can be edited for every relationship except OtherAdult and Unknown. patientType
     * falls back to "" when getGenderType returns null.
     */
    private fun buildSuccessViewState(userProfile: PatientProfile): PatientProfileViewState.Success {
        val enabledEditRewards = (userProfile.relationshipType != PersonInfoRelationship.OtherAdult &&
                userProfile.relationshipType != PersonInfoRelationship.Unknown)
        return PatientProfileViewState.Success(
            patientNumber = userProfile.patientId,
            patientName = userProfile.fullName,
            patientType = (userProfile.relationshipType.getGenderType(userProfile.gender) ?: ""),
            patientDOB = userProfile.dob,
            insurance = userProfile.insuranceInfo.isNullOrEmpty().not(),
            allergiesCount = getAllergiesCount(userProfile),
            showBillingInformation = !userProfile.billingInfo.isNullOrEmpty(),
            showImportShopperAccount = showImportShopperCard(enabledEditRewards, userProfile.userName, userProfile.loyaltyCardNumber),
            enabledEditRewards = enabledEditRewards,
            rewardsHeader = Formatted(com.taltelin.mobile.pharmacy.impl.R.string.pharmacy_profile_shopper_card_header_number, listOf(banner.loyaltyCardProgramName)),
            rewardsSubHeaderText = Formatted(com.taltelin.mobile.pharmacy.impl.R.string.pharmacy_profile_shopper_card_subheader_new_message, listOf(banner.loyaltyCardProgramName)),
            rewardsNo = userProfile.loyaltyCardNumber
        )
    }

    /**
     * True only when rewards are editable, the patient's userName matches the active profile's
     * email ignoring case, the active profile has a non-blank card, and the patient has no card or
     * a blank one. A null userName or a missing active profile gives false.
     */
    private fun showImportShopperCard(enabledEditRewards: Boolean, userName: String?, existingLoyaltyNumber: String?): Boolean {
        return enabledEditRewards &&
                customerProfileRepository.getActiveProfile().let { profile ->
                    userName?.equals(profile?.emailAddress, ignoreCase = true) == true
                } &&
                customerProfileRepository.getActiveProfile()?.loyaltyCardNumber.isNullOrBlank().not() &&
                existingLoyaltyNumber.isNullOrBlank()
    }

    /**
     * A list whose only entry is NO_KNOWN_ALLERGIES, in any case, counts as 0. ["Peanut"] gives 1.
     * Two or more entries are counted in full, even if one of them is that marker. A null list
     * gives 0.
     */
    private fun getAllergiesCount(userProfile: PatientProfile) = userProfile.allergies.let {
        val size = it?.size ?: 0
        when {
            size > 1 -> size
            size == 1 -> if (it?.getOrNull(0)?.equals(NO_KNOWN_ALLERGIES, true) == true) 0 else size
            size < 1 -> 0
            else -> 0
        }
    }

    // An empty number is accepted; otherwise it must be 10 to 13 characters long
    private fun isLoyaltyNumberValid(loyaltyNumber: String): Boolean =
        loyaltyNumber.isEmpty() || loyaltyNumber.length in 10..13

    /**
     * Screen states posted to viewState. Only Success carries the fields the profile screen
     * renders.
     */
    sealed class PatientProfileViewState {
        object Loading : PatientProfileViewState()
        /**
         * rewardsNo is nullable because a patient may have no loyalty card. The header texts are
         * formatted with the banner's program name when the state is built.
         */
        data class Success(
            val patientNumber: String,
            val patientName: String,
            val patientType: String,
            val patientDOB: String,
            val insurance: Boolean,
            val allergiesCount: Int,
            val showBillingInformation: Boolean,
            val showImportShopperAccount: Boolean,
            val enabledEditRewards: Boolean,
            val rewardsHeader: StringResult,
            val rewardsSubHeaderText: StringResult,
            val rewardsNo: String?
        ) : PatientProfileViewState()
        /**
         * updateError is false when loading fails and true when saving fails.
         */
        data class Error(val pharmacyGenericError: PharmacyGenericError, val updateError: Boolean) : PatientProfileViewState()
        object UnauthorizedUser : PatientProfileViewState()
        /**
         * Posted after a successful save when the caller asked for the result and the default
         * patient ends up with a card.
         */
        object SendResultBack : PatientProfileViewState()
        data class ImportedLoyaltyCard(val loyaltyNumber: String) : PatientProfileViewState()
    }

    /**
     * Result of validateLoyalty. validationMessage is null whenever the number passes the length
     * check.
     */
    data class LoyaltyCardValidation(
        val enableSaveBtn: Boolean,
        val validationMessage: StringResult?,
        val showValidationMessage: Boolean
    )

    companion object {
        /**
         * Compared ignoring case against a single allergy entry in getAllergiesCount.
         */
        private const val NO_KNOWN_ALLERGIES = "NO KNOWN ALLERGIES"
    }
}
