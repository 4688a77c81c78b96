/*
 * Signs in through the app's own pharmacy session and launches NotificationsActivity. It then
 * reaches the screen's view model through a ViewModelProvider scoped to the screen's fragment and
 * built with that fragment's factory. The test waits on the main looper until the state is
 * Success. It then splits the shown list into patient headers and notification items and checks
 * each.
 */
package com.taltelin.mobile.pharmacy.impl.notifications

import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.impl.notifications.serivce.model.NotificationType
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsActivity
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsFragment
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.NotificationsViewState
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.UserNotificationWrapper
import com.taltelin.mobile.pharmacy.signInTheAppsPharmacy
import com.taltelin.oktaauth.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The pharmacy menu's notifications entry in the running app (its own component, the patient signed in to the
 * app's pharmacy session): the screen lists the patient and what is ready for them to pick up.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyNotificationsScreenJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theScreenListsThePatientsPrescriptionsReadyForPickup() {
        signInTheAppsPharmacy(backend, context)
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java, NotificationsActivity.build(context)).setup().get()
        // The cast requires that setup added a NotificationsFragment under its TAG.
        val fragment = screen.supportFragmentManager.findFragmentByTag(NotificationsFragment.TAG) as NotificationsFragment
        // The same fragment as owner returns the view model the fragment already holds, not a new
        // one, so its state is the one the screen shows.
        val viewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[NotificationsViewModel::class.java]

        awaitMain { viewModel.notificationsViewState.value is NotificationsViewState.Success }
        val shown = (viewModel.notificationsViewState.value as NotificationsViewState.Success).notificationList
        // filterIsInstance keeps only the patient headers, and single() requires exactly one.
        assertEquals("Sam Shopper", shown.filterIsInstance<UserNotificationWrapper.NotificationPatientInfo>().single().patientName)
        // Only the notification items are kept: two, both ready for pickup.
        assertEquals(listOf(NotificationType.ReadyForPickup, NotificationType.ReadyForPickup),
            shown.filterIsInstance<UserNotificationWrapper.NotificationItemWrapper>().map { it.item.notificationType })
    }
}
