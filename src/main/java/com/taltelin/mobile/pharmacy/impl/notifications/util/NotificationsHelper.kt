/*
 * Runs notification fetching from NotificationsManager on the IO dispatcher.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.util

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wrapper class for NotificationsManager class
 */
class NotificationsHelper @Inject constructor(private val manager: NotificationsManager) {

    /**
     * Suspends the caller until the manager returns, then passes its result through.
     */
    suspend fun getNotifications(): NotificationsManager.NotificationsResult =
        withContext(Dispatchers.IO) {
            manager.getNotifications()
        }
}
