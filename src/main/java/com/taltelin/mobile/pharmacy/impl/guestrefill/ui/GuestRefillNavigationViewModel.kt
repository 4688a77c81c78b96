/*
 * Sends navigation as one-shot events that the activity observes, maps back presses to the next
 * destination, and sends the confirmation analytics.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillAnalytics
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject

internal class GuestRefillNavigationViewModel @Inject constructor(
    private val analytics: GuestRefillAnalytics
) : ViewModel() {

    private val _navigation = SingleLiveEvent<Navigation>()
    val navigation: LiveData<Navigation> = _navigation

    fun moveTo(destination: Navigation) {
        // postValue may be called from any thread and delivers on the main thread; several posts
        // made before delivery keep only the last.
        _navigation.postValue(destination)
    }

    fun onBackPressed(currentDestination: Navigation) {
        // Back from submit returns to entry; back from entry or confirmation ends the flow with
        // Close.
        val destination = when (currentDestination) {
            Navigation.GuestRefillSubmit -> Navigation.GuestRefillEntry
            else -> Navigation.Close
        }
        _navigation.postValue(destination)
    }
    fun fireConfirmationAnalytics(numberOfRx: Int, isASAP: Boolean) {
        analytics.fireInitScenario(AppPageName.MyprescriptionsGuestrefillConfirmation)
        analytics.fireCompleteFlow(numberOfRx, isASAP)
    }

    /**
     * Sealed, so the activity's when covers every destination without an else branch.
     */
    sealed class Navigation {
        object GuestRefillEntry : Navigation()
        object GuestRefillSubmit : Navigation()
        data class GuestRefillConfirmation(
            val prescriptionCount: Int,
            val promiseDate: String,
            val asap: Boolean
        ) : Navigation()
        object Close : Navigation()
    }
}
