/*
 * Keeps the location consent screen's state and leaves the preference lookup and consent saving to
 * subclasses. The current LocationConsentData is held in a nullable StateFlow, and activity
 * results go through a channel exposed as a flow. Both setters launch on viewModelScope with the
 * injected dispatcher, so they return before the value is delivered, and pending work is cancelled
 * when the ViewModel is cleared.
 */
package com.taltelin.mobile.locationconsent.pub.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.customerprofile.domain.ConsentPreference
import com.taltelin.mobile.customerprofile.domain.CustomerPreference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class LocationConsentViewModel(
    val dispatcher: CoroutineDispatcher
) : ViewModel() {

    open val isAuthenticated: Boolean = false

    open val bannerPrivacyUri: String = ""

    open val isConsentRequired: Boolean = false

    abstract suspend fun getCustomerPreference(preferenceName: String): CustomerPreference?

    abstract fun updateOrSaveConsent(optedIn: Boolean, navigateToPermissionsScreen: () -> Unit = {}): Job

    private val _locationConsentData = MutableStateFlow<LocationConsentData?>(null)
    val locationConsentData: StateFlow<LocationConsentData?> = _locationConsentData

    fun isPermissionScreenRequired(): Boolean {
        // True when no data is set yet or the stored preference name differs from OPT_UP's, so
        // null data also asks for the permission screen.
        return locationConsentData.value?.customerPreference?.name != ConsentPreference.OPT_UP.preferenceName
    }

    fun setLocationConsentData(locationConsentData: LocationConsentData?): Job {
        return viewModelScope.launch(dispatcher) {
            _locationConsentData.emit(locationConsentData)
        }
    }

    /**
     * Rendezvous channel: each send suspends until a collector receives it, and receiveAsFlow
     * hands each result to only one collector.
     */
    private val _resultChannel = Channel<LocationConsentActivityResult>()

    val resultChannel: Flow<LocationConsentActivityResult> = _resultChannel.receiveAsFlow()

    fun sendActivityResult(result: LocationConsentActivityResult): Job {
        return viewModelScope.launch(dispatcher) {
            _resultChannel.send(result)
        }
    }
}
