package com.taltelin.mobile.onboarding.impl.modality

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.onboarding.impl.analytics.DefaultedModalityEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * View model for [DefaultedModalityDialogFragment]
 */
@StabilityInferred(parameters = 0)
internal class DefaultedModalityDialogViewModel @Inject constructor(
    private val telemeter: Telemeter
) : ViewModel() {

    /**
     * sends analytics on defaulted modality dialog shown
     * @param [alertMessage] message displayed in the dialog
     */
    fun sendDialogShownAnalytic(alertMessage: String) {
        // The event carries the text as passed in. The fragment passes a localized string
        // resource, so the recorded value follows the device language.
        telemeter.record(DefaultedModalityEvent.DisplayModalityAlert(alertMessage))
    }

    /**
     * sends analytics on button clicked
     * @param [usageContext] usage context in which we redirected user to navigate modality drawer
     */
    fun sendButtonClickedAnalytic(usageContext: String) {
        // Records the button label passed by the fragment, not a fixed identifier.
        telemeter.record(DefaultedModalityEvent.StartNavigateModality(usageContext))
    }
}
