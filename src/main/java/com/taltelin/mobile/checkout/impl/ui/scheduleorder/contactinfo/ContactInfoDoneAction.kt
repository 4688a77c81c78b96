/*
 * Handles the keyboard Done action for the contact info fields: raises the shared validation flag,
 * then clears focus from the current field.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keyboard action that requests validation and clears the focus
 */
internal class ContactInfoDoneAction(
    private val validateContactInfo: MutableStateFlow<Boolean>,
    private val keyboard: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        // A StateFlow ignores equal values, so this emits only when the flag was false.
        validateContactInfo.value = true
        keyboard.clearFocus()
    }
}
