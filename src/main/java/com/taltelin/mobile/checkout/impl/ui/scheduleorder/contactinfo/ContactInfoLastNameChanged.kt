package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stores the entered last name, updates its validity and requests validation when it is valid
 */
internal class ContactInfoLastNameChanged(
    private val validateContactInfo: MutableStateFlow<Boolean>,
    private val lastNameState: MutableState<String>,
    private val lastNameValidState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(newState: String) {
        // The typed text is stored even when invalid, so the field always shows what was entered.
        lastNameState.value = newState
        val valid = isNameValid(newState)
        lastNameValidState.value = valid

        // Invalid input only clears its own flag. It never resets the shared validation request
        // raised by earlier valid input.
        if (valid) {
            validateContactInfo.value = true
        }
    }
}
