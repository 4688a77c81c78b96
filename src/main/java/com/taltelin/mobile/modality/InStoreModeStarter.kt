package com.taltelin.mobile.modality

/**
 * Allows the selection of in store mode.
 */
interface InStoreModeStarter {
    /**
     * Select and initialize in store mode.
     */
    fun startInStoreMode()
}
