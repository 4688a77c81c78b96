package com.taltelin.mobile.krogerpay

import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/** The shopper as Taltelin Pay sees them: an account created on this device is new (registration marks it so). */
class TaltelinPayUser @Inject constructor(private val preferencesManager: TaltelinPreferencesManager) {

    fun isNewUser(): Boolean = preferencesManager.getBoolean(IS_NEW_USER, false)

    private companion object {
        /** The key that RegistrationViewModel.setIsNewUser writes. */
        const val IS_NEW_USER = "IS_NEW_USER"
    }
}
