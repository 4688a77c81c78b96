package com.taltelin.mobile.wallet.ui.eprotect

/**
 * Provides callbacks when using EProtect.
 */
interface EProtectListener {
    /**
     * Called when the user dismisses the PIN entry modal.
     */
    fun dismissed()

    /**
     * Called when the PIN entry produces a result.
     */
    fun onPinReceived(result: EProtectPinEntryResult)
}
