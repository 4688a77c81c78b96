package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.runtime.MutableState

/**
 * Listener for when the sms opt in checked local state changed
 *
 * @property contactInfoInterface contactInfoInterface
 * @property smsOptInCheckedState smsOptInCheckedState
 * @property phoneNumberValidState phoneNumberValidState
 * @property phoneNumberState phoneNumberState
 * @property showValidationErrorState showValidationErrorState
 */
internal class SmsOptInCheckedChangeListener(
    private val contactInfoInterface: ContactInfoInterface,
    private val smsOptInCheckedState: MutableState<Boolean>,
    private val phoneNumberValidState: MutableState<Boolean>,
    private val phoneNumberState: MutableState<String>,
    private val showValidationErrorState: MutableState<Boolean>
) : (Boolean) -> Unit {

    /**
     * The checked value is stored before validation, so the box reflects the tap even when the
     * number is invalid.
     */
    override fun invoke(checked: Boolean) {
        // the opt-in value checked value from the ui, this is
        // set so that the ui is updated reflecting the checked value
        smsOptInCheckedState.value = checked
        // The interface is called only with a valid number; otherwise no callback happens, and the
        // error flag is raised but never cleared here.
        if (phoneNumberValidState.value == true) {
            // alert calling view that opt in was checked
            // along with the latest phone number
            contactInfoInterface.handleOptInCheckBoxClicked(
                checked,
                phoneNumberState.value
            )
        } else {
            // if phone number validation fails, set it to state
            // so that the validation error is shown on screen
            showValidationErrorState.value = true
        }
    }
}
