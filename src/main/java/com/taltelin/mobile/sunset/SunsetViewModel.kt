/*
 * Checks Play's AppUpdateManager when the view model is created, turns the result into a ViewState
 * and publishes it through a StateFlow for the sunset screen. UI callbacks then move that state
 * along. updateApp goes from AppUpdateAvailable to InAppUpdating, or from NoAppUpdateAvailable to
 * PlayStoreUpdating. onStartInAppUpdate then starts the immediate update flow, and a cancel sends
 * the state back to Loading with a fresh check. Failed or unexpected update checks are recorded
 * through the telemeter.
 */
package com.taltelin.mobile.sunset

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.stringresult.Resource
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class SunsetViewModel @Inject constructor(
    private val appUpdateManager: AppUpdateManager,
    private val banner: TaltelinBanner,
    private val telemeter: Telemeter
) : ViewModel() {
    /**
     * Stays Loading until the check launched from init replaces it.
     */
    private val _viewState = MutableStateFlow<ViewState>(Loading)
    val viewState: StateFlow<ViewState> = _viewState

    companion object {
        /**
         * The activity passed to onStartInAppUpdate receives the update flow's result under this
         * request code.
         */
        const val UPDATE_REQUEST_CODE = 42
    }

    init {
        checkForAppUpdate()
    }

    private fun checkForAppUpdate() {
        // Runs in viewModelScope, so a check still pending when the view model is cleared is
        // cancelled.
        viewModelScope.launch {
            _viewState.value = stateFromAppUpdateCheck()
        }
    }

    fun onStartInAppUpdate(resultReceiver: Activity) {
        // Acts only from InAppUpdating. The state drops back to AppUpdateAvailable before the flow
        // starts, so a second call does nothing and onUpdateCanceled can trigger a recheck.
        if (viewState.value is InAppUpdating) {
            val state = viewState.value as InAppUpdating
            _viewState.value = AppUpdateAvailable(state.updateInfo)
            appUpdateManager.startUpdateFlowForResult(
                state.updateInfo,
                AppUpdateType.IMMEDIATE,
                resultReceiver,
                UPDATE_REQUEST_CODE
            )
        }
    }

    /**
     * Any other state, such as Loading or InAppUpdating, throws IllegalStateException.
     */
    fun updateApp() {
        when (viewState.value) {
            is AppUpdateAvailable ->
                _viewState.value = InAppUpdating((viewState.value as AppUpdateAvailable).updateInfo)
            is NoAppUpdateAvailable ->
                _viewState.value = PlayStoreUpdating(
                    "market:details?id=${banner.packageName}",
                    "https://play.google.com/store/apps/details?id=${banner.packageName}"
                )
            else -> throw IllegalStateException("Should not have pressed that button")
        }
    }

    /**
     * Returns to NoAppUpdateAvailable once the store has been opened, so the links are not emitted
     * again.
     */
    fun onNavigateToPlayStore() {
        if (viewState.value is PlayStoreUpdating) {
            _viewState.value = NoAppUpdateAvailable
        }
    }

    /**
     * Acts only from AppUpdateAvailable, the state onStartInAppUpdate leaves behind.
     */
    fun onUpdateCanceled() {
        if (viewState.value is AppUpdateAvailable) {
            _viewState.value = Loading
            checkForAppUpdate()
        }
    }

    fun onUpdateError() {
        _viewState.value = UpdateError(
            Resource(R.string.sunset_update_error_title),
            Resource(R.string.sunset_update_error_message)
        )
    }

    /**
     * After this, updateApp sends the user to the Play Store.
     */
    fun onErrorShown() {
        _viewState.value = NoAppUpdateAvailable
    }

    /**
     * A null info from a failed fetch, and any availability value not handled here, both give
     * NoAppUpdateAvailable. For example, UPDATE_AVAILABLE where only flexible updates are allowed
     * records a failure event and gives NoAppUpdateAvailable.
     */
    private suspend fun stateFromAppUpdateCheck(): ViewState =
        fetchAppUpdate()?.let {
            when (it.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        AppUpdateAvailable(it)
                    } else {
                        telemeter.record(AppUpdateFailureEvent("Immediate update not allowed"))
                        NoAppUpdateAvailable
                    }
                }
                // An immediate update that was already in progress resumes as InAppUpdating.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                    InAppUpdating(it)
                UpdateAvailability.UNKNOWN -> {
                    telemeter.record(AppUpdateFailureEvent("Unknown failure response"))
                    NoAppUpdateAvailable
                }
                UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    telemeter.record(AppUpdateFailureEvent("No update available"))
                    NoAppUpdateAvailable
                }
                else -> NoAppUpdateAvailable
            }
        } ?: NoAppUpdateAvailable

    /**
     * Awaits the Play task; any Throwable is recorded and becomes null.
     */
    private suspend fun fetchAppUpdate(): AppUpdateInfo? =
        try {
            appUpdateManager.appUpdateInfo.await()
        } catch (t: Throwable) {
            telemeter.record(AppUpdateFailureEvent(t))
            null
        }
}
