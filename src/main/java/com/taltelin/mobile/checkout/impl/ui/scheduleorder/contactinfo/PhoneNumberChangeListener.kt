package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for when the phone number local string state changed
 *
 * @property validateContactInfo validateContactInfo
 * @property phoneNumberState phoneNumberState
 * @property phoneNumberValidState phoneNumberValidState
 */
internal class PhoneNumberChangeListener(
    private val validateContactInfo: MutableStateFlow<Boolean>,
    private val phoneNumberState: MutableState<String>,
    private val phoneNumberValidState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(it: String) {
        // The raw text is stored even when invalid, so the field always shows what was typed.
        phoneNumberState.value = it

        // see if phone number is valid
        val validPhoneNumber = isPhoneNumberValid(it)

        // update local phone number valid state
        phoneNumberValidState.value = validPhoneNumber

        // set contact info validation state to true
        if (validPhoneNumber) {
            // Only ever set to true here; an invalid number leaves this flow unchanged rather than
            // resetting it.
            validateContactInfo.value = true
        }
    }
}
