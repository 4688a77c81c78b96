package com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment

import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentViewModel.ContactAndNotificationData
import javax.inject.Inject

/**
 * Handles the maintaining of data that is needed to be carried over during the enrollment flow as
 * preferences are changed and saved.
 */
class AutoRefillEnrollmentDataManager @Inject constructor() {
    /**
     * Starts empty, so isValid stays false until both setters have run.
     */
    private var dataManager: AutoRefillEnrollmentDataWrapper = AutoRefillEnrollmentDataWrapper()

    /**
     * Holds the enrollment choices made so far
     */
    data class AutoRefillEnrollmentDataWrapper(
        val notificationType: ContactAndNotificationData? = null,
        val facilityId: String? = null
    )

    /**
     * Sets the notification data
     */
    fun setNotificationType(notificationType: ContactAndNotificationData?) {
        // copy keeps any facility id already stored. Passing null clears the notification choice,
        // so isValid turns false again.
        dataManager = dataManager.copy(
            notificationType = notificationType
        )
    }

    /**
     * Sets the pharmacy facility id
     */
    fun setFacilityId(facilityId: String) {
        dataManager = dataManager.copy(facilityId = facilityId)
    }

    /**
     * Gets the current set [facilityId] or null
     */
    fun getFacilityId(): String? = dataManager.facilityId

    /**
     * returns true if the manager has valid data
     */
    fun isValid(): Boolean {
        // Valid only when both choices are set. A facility id that is blank or only whitespace
        // counts as unset.
        return (dataManager.notificationType != null &&
            dataManager.facilityId != null &&
            dataManager.facilityId?.isNotBlank() == true)
    }
}
