package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listeners to handle first name changes
 *
 * @property validateContactInfo validateContactInfo
 * @property firstNameState firstNameState
 * @property firstNameValidState firstNameValidState
 */
internal class FirstNameChangeListener(
    private val validateContactInfo: MutableStateFlow<Boolean>,
    private val firstNameState: MutableState<String>,
    private val firstNameValidState: MutableState<Boolean>
) : (String) -> Unit {

    /**
     * The value is stored before validation, so the field shows exactly what was typed, valid or
     * not.
     */
    override fun invoke(it: String) {
        // update first name state
        firstNameState.value = it

        // check to see if first name is valid
        val validName = isNameValid(it)

        // update local first name valid state
        firstNameValidState.value = validName

        // set contact info validation state to true
        if (validName) {
            // Only ever set to true here; an invalid name leaves this flow unchanged.
            validateContactInfo.value = true
        }
    }
}
