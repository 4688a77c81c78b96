package com.taltelin.mobile.pharmacy.impl.notifications.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.core.util.capitalizeWords
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.notifications.serivce.model.NotificationItem
import com.taltelin.mobile.pharmacy.impl.notifications.util.NotificationsAnalyticEvent
import com.taltelin.mobile.pharmacy.impl.notifications.util.NotificationsHelper
import com.taltelin.mobile.pharmacy.impl.notifications.util.NotificationsManager
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model for the notifications screen.
 * It's responsible for passing on notification data as well
 * as recording UI events through the telemeter.
 */
class NotificationsViewModel @Inject constructor(
    private val helper: NotificationsHelper,
    private val telemeter: Telemeter,
    private val pharmacyUtil: PharmacyUtil
) : ViewModel() {
    /**
     * Stays Loading until init's fetch completes.
     */
    private val _notificationViewState = MutableStateFlow<NotificationsViewState>(NotificationsViewState.Loading)
    internal val notificationsViewState: StateFlow<NotificationsViewState> = _notificationViewState

    /**
     * Initialize the view model with the data necessary
     */
    fun init() {
        // Each call starts a new fetch and records the init event again. The state is not reset to
        // Loading first, so a repeated call keeps showing the previous result until the new one
        // arrives.
        viewModelScope.launch {
            // Recorded before the fetch, so it is sent whatever the result turns out to be,
            // including failures.
            fireInitAppAnalytics()
            when (val result = helper.getNotifications()) {
                is NotificationsManager.NotificationsResult.Success -> {
                    _notificationViewState.value = NotificationsViewState.Success(
                        notificationList = buildUserNotificationWrapperList(result.notificationsList)
                    )
                }

                is NotificationsManager.NotificationsResult.Failure -> {
                    // 401: the pharmacy session is no longer valid
                    if (result.responseCode == 401) {
                        // Sign-out runs before Unauthorized is published, so anything reacting to
                        // that state already finds the pharmacy session cleared.
                        pharmacyUtil.signOutOfPharmacy()
                        _notificationViewState.value = NotificationsViewState.Unauthorized
                    } else {
                        // Every failure other than 401 ends up here, and its error action closes
                        // the activity rather than offering a retry.
                        _notificationViewState.value = NotificationsViewState.Failure(
                            PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
                        )
                    }
                }

                // Empty is its own state. A Success carrying an empty list still becomes Success
                // with no rows.
                NotificationsManager.NotificationsResult.Empty -> {
                    _notificationViewState.value = NotificationsViewState.Empty
                }
            }
        }
    }

    /**
     * Computes a list of user notifications to display.
     * We display a patient name followed by related notifications, then another patient name
     * followed by its related notifications, and so on...
     */
    private fun buildUserNotificationWrapperList(
        notificationList: List<NotificationsManager.Notifications>
    ): List<UserNotificationWrapper> {
        val wrapperList = mutableListOf<UserNotificationWrapper>()
        // Rows keep the input order, with each patient row followed by that patient's items. A
        // patient with no items yields only the name row.
        notificationList.forEach { notification ->
            wrapperList.add(
                UserNotificationWrapper.NotificationPatientInfo(
                    patientName = notification.patientName.capitalizeWords(),
                    patientNumber = notification.patientNumber
                )
            )

            // Index and position restart for each patient. For three items: positions 1, 2, 3,
            // header corner on the first, footer corner on the third. A single item gets both
            // corners.
            notification.notificationItemList.forEachIndexed { index, item ->
                wrapperList.add(
                    UserNotificationWrapper.NotificationItemWrapper(
                        showHeaderCorner = index == 0,
                        showFooterCorner = index == notification.notificationItemList.lastIndex,
                        item = item,
                        patientNumber = notification.patientNumber,
                        analyticsPosition = index + 1
                    )
                )
            }
        }

        return wrapperList
    }

    private fun fireInitAppAnalytics() {
        telemeter.record(NotificationsAnalyticEvent.NotificationsInitAppEvent)
    }

    /**
     * Records a navigation tracking event to telemeter
     */
    fun fireStartNavigateScenario(usageContext: String, destination: String, position: Int) {
        // Position is passed through unchanged. Item rows supply their 1-based analyticsPosition.
        telemeter.record(
            NotificationsAnalyticEvent.NotificationsTrackingEvent(
                usageContext = usageContext,
                destination = destination,
                position = position
            )
        )
    }

    /**
     * Represents the different view states for the notifications screen as well as the data to display
     */
    internal sealed class NotificationsViewState {
        object Loading : NotificationsViewState()
        object Empty : NotificationsViewState()
        object Unauthorized : NotificationsViewState()
        data class Failure(val pharmacyGenericError: PharmacyGenericError) : NotificationsViewState()
        data class Success(val notificationList: List<UserNotificationWrapper>) : NotificationsViewState()
    }

    /**
     * Wrapper class for the entries of the notifications list
     */
    internal sealed class UserNotificationWrapper {
        /**
         * [NotificationPatientInfo] to display patient name
         *
         * @property patientName Patient name to display
         * @property patientNumber Patient Id number
         */
        data class NotificationPatientInfo(
            val patientName: String,
            val patientNumber: String
        ) : UserNotificationWrapper()

        /**
         * [NotificationItemWrapper] to display patient notification items
         *
         * @property showHeaderCorner to display rounded upper corner or not
         * @property showFooterCorner to display rounded bottom corner or not
         * @property item a notification data class
         * @property patientNumber Patient Id number
         * @property analyticsPosition position to send to analytics
         */
        data class NotificationItemWrapper(
            val showHeaderCorner: Boolean,
            val showFooterCorner: Boolean,
            val item: NotificationItem,
            val patientNumber: String,
            val analyticsPosition: Int
        ) : UserNotificationWrapper()
    }
}
