package com.taltelin.mobile.pharmacy.impl.notifications.util

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.impl.notifications.serivce.NotificationsService
import com.taltelin.mobile.pharmacy.impl.notifications.serivce.model.NotificationItem
import com.taltelin.mobile.pharmacy.impl.notifications.serivce.model.UserNotification
import javax.inject.Inject

/**
 * Notifications Manager responsible for turning raw data from the network into a more consumable object.
 */
class NotificationsManager @Inject constructor(
    private val notificationsService: NotificationsService
) {

    /**
     * Get the user's notifications for each of the associated pharmacy patients.
     */
    @WorkerThread
    suspend fun getNotifications(): NotificationsResult {
        // Only the response code is passed on for a failure; any other failure detail from the
        // service is dropped here.
        return when (val result = notificationsService.getNotifications()) {
            is NotificationsService.NotificationServiceResult.Success -> buildNotificationList(result)
            is NotificationsService.NotificationServiceResult.Failure -> NotificationsResult.Failure(result.responseCode)
        }
    }

    /**
     * Produces at most one Notifications entry per patient account in the response.
     */
    private fun buildNotificationList(
        result: NotificationsService.NotificationServiceResult.Success
    ): NotificationsResult {
        val notificationsList = mutableListOf<Notifications>()

        // Sort the accounts by relationship order, then by patient name
        val accountsWithNotifications: List<UserNotification> =
            result.response.userNotifications.sortedWith(
                compareBy(
                    { it.relationshipType.order },
                    { it.patientName }
                )
            )

        // Iterating the sorted list keeps the output in relationship order, then patient name.
        accountsWithNotifications.forEach { patientAccount ->
            val notItemList = patientAccount.notifications

            // Patients whose notification list is null or empty are skipped, so they never appear
            // in the result.
            if (notItemList?.isNotEmpty() == true) {
                notificationsList +=
                    Notifications(
                        patientNumber = patientAccount.patientNumber,
                        patientName = patientAccount.patientName,
                        notificationItemList = patientAccount.notifications
                    )
            }
        }

        // Empty is returned when every patient was skipped, including when the response has no
        // patients at all; this keeps "nothing to show" apart from a service Failure.
        return if (notificationsList.isEmpty()) {
            NotificationsResult.Empty
        } else {
            NotificationsResult.Success(notificationsList)
        }
    }

    /**
     * Notifications results.
     */
    sealed class NotificationsResult {
        /**
         * User's combined notifications for all pharmacy patients.
         *
         * @property notificationsList
         *      The notifications for all pharmacy patients.
         */
        data class Success(val notificationsList: List<Notifications>) : NotificationsResult()

        /**
         * Error occurred while attempting to load a user's notifications.
         *
         * @property responseCode
         *      The response code associated with the error.
         */
        data class Failure(val responseCode: Int) : NotificationsResult()

        /**
         * Could not find any notifications for any associated patients.
         */
        object Empty : NotificationsResult()
    }

    /**
     * Notification model per specific patient.
     *
     * @property patientNumber
     *      The patient number.
     * @property patientName
     *      The name of the patient.
     * @property notificationItemList
     *      The list of notifications for the associated patient.
     */
    data class Notifications(
        val patientNumber: String,
        val patientName: String,
        val notificationItemList: List<NotificationItem>
    )
}
