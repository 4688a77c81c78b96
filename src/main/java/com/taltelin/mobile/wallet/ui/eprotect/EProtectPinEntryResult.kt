package com.taltelin.mobile.wallet.ui.eprotect

/**
 * Used to give back the PIN entered by the user.
 */
sealed class EProtectPinEntryResult {
    /**
     * Holds the pin value typed in by the user.
     */
    data class Pin(val pin: String) : EProtectPinEntryResult()

    /**
     * Holds the error message to display to the user.
     */
    data class Error(val errorMessage: String) : EProtectPinEntryResult()
}
