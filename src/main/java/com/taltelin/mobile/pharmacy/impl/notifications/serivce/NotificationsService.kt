/*
 * Runs the notifications call and folds its outcome into a success or failure result, so callers
 * never see exceptions from it.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.impl.notifications.serivce.model.NotificationsResponse
import javax.inject.Inject

/**
 * Class for interacting with the notifications service.
 */
class NotificationsService @Inject constructor(
    private val api: NotificationsApi
) {
    /**
     * Result for a notifications retrieval.
     */
    sealed class NotificationServiceResult {
        data class Success(val response: NotificationsResponse) : NotificationServiceResult()
        /**
         * Holds a status code: the error body's status when present, otherwise the HTTP code, or
         * -1 when the call threw.
         */
        data class Failure(val responseCode: Int) : NotificationServiceResult()
    }

    /**
     * Gets the notifications for the current user.
     */
    @WorkerThread
    fun getNotifications(): NotificationServiceResult {
        // Any exception from executing the call ends as Failure(-1); the annotation marks this
        // method for a background thread, not the main thread.
        return try {
            val response = api.getPatientNotifications().execute()
            if (response.isSuccessful) {
                NotificationServiceResult.Success(
                    response.body()
                )
            } else {
                NotificationServiceResult.Failure(
                    response.error()?.httpStatus ?: response.code()
                )
            }
        } catch (exception: Exception) {
            NotificationServiceResult.Failure(-1)
        }
    }
}
