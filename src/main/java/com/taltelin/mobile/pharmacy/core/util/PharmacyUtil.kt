package com.taltelin.mobile.pharmacy.core.util

import android.os.Parcelable
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationship
import com.taltelin.mobile.pharmacy.core.model.PharmacyMenuResponse
import com.taltelin.mobile.pharmacy.core.model.StatusSummaryWrapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

@Singleton
class PharmacyUtil @Inject constructor() {

    private var sessionToken: String? = null

    private val patientsList: MutableList<PatientProfile> = ArrayList()
    /**
     * Declared after patientsList and sessionToken because it reads both. At construction the list
     * is empty, so this always starts as false.
     */
    private val _pharmacyUserSignInState = MutableStateFlow(isUserSignedIn())
    val pharmacyUserSignInState: StateFlow<Boolean> = _pharmacyUserSignInState
    private var statusSummaryWrapper: StatusSummaryWrapper? = null

    fun signOutOfPharmacy() {
        clearSessionToken()
        changeUserAuthorizationState(false)
        patientsList.clear()
        clearStatusSummary()
    }

    /**
     * Change user authorization state.
     *
     * @param signedIn
     */
    fun changeUserAuthorizationState(signedIn: Boolean) {
        _pharmacyUserSignInState.value = signedIn
    }

    /**
     * Check if user is logged in.
     *
     * @return pharmacy sign in status
     */
    @JvmName("isUserSignedIn")
    fun isUserSignedIn(): Boolean {
        return patientsList.isNotEmpty() && !sessionToken.isNullOrBlank()
    }

    fun setSessionToken(sessionToken: String) {
        this.sessionToken = sessionToken
    }

    fun getSessionToken(): String? = sessionToken

    /**
     * Clear Session Token.
     */
    fun clearSessionToken() {
        sessionToken = null
    }

    /**
     * Set Patient Profiles.
     *
     * @param patientProfileList list of available patients
     */
    fun setPatientProfiles(patientProfileList: List<PatientProfile>) {
        // The published state follows only whether the list is non-empty, not the token. It can
        // read true while isUserSignedIn() is still false until a token is set.
        changeUserAuthorizationState(patientProfileList.isNotEmpty())
        patientsList.clear()
        patientsList.addAll(patientProfileList)
    }

    /**
     * Get available patients sorted by relationship order and then first name.
     *
     * @return list of patients
     */
    fun getPatientProfilesSorted(): List<PatientProfile> {
        // Returns a sorted copy; the stored order is unchanged.
        return patientsList.sortedWith(
            compareBy({ it.relationshipType.order }, { it.firstName })
        )
    }

    /**
     * Get the patient by patient ID or get the default patient.
     *
     * @param patientId string patient id
     * @return Patient Profile
     */
    fun getPatientOrDefault(patientId: String?): PatientProfile? = getPatientById(patientId).orElse(
        getDefaultPatient()
    )

    /**
     * Get the user profile of the patient by ID.
     *
     * @param patientId string patient id
     * @return Patient Profile
     */
    fun getPatientById(patientId: String?): PatientProfile? =
        patientsList.find { it.patientId == patientId }

    /**
     * Get the default patient: self, else primary, else the first one.
     *
     * @return Patient Profile
     */
    fun getDefaultPatient(): PatientProfile? =
        patientsList.firstOrNull({
            // Self wins over isPrimary, which wins over list order. Returns null only when the
            // list is empty.
            it.relationshipType == PersonInfoRelationship.Self
        }) ?: patientsList.firstOrNull({
            it.isPrimary
        }) ?: patientsList.firstOrNull()

    fun getPharmacySessionData(): PharmacySessionData {
        return PharmacySessionData(
            patientsList, sessionToken, System.currentTimeMillis() + PHARMACY_DATA_CACHE_DURATION
        )
    }

    /**
     * Restore the Patient Profile list and session token
     */
    fun setPharmacySessionData(sessionData: PharmacySessionData) {
        // timeStamp is an expiry time, the save time plus 15 minutes, not a creation time. Data is
        // restored up to and including that instant.
        if (System.currentTimeMillis() <= sessionData.timeStamp) {
            // A live session is never overwritten by restored data.
            if (isUserSignedIn()) {
                return
            }
            // Profiles are set before the token, so observers may see true before the token is
            // restored. A null sessionId leaves any current token as it is.
            setPatientProfiles(sessionData.patients)
            sessionData.sessionId?.let {
                setSessionToken(it)
            }
        }
    }

    fun getValidStatusSummary(): PharmacyMenuResponse? {
        return statusSummaryWrapper?.takeIf { it.isValid() }?.response
    }

    fun setStatusSummary(pharmacyMenuResponse: PharmacyMenuResponse) {
        statusSummaryWrapper = StatusSummaryWrapper(pharmacyMenuResponse)
    }

    fun clearStatusSummary() {
        statusSummaryWrapper = null
    }

    @Parcelize
    data class PharmacySessionData(
        val patients: List<PatientProfile>,
        val sessionId: String?,
        val timeStamp: Long

    ) : Parcelable

    companion object {

        /**
         * 15 * 60 * 1000 = 900000 ms.
         */
        private const val PHARMACY_DATA_CACHE_DURATION: Int = 15 * 60 * 1000 // 15 min
    }
}
