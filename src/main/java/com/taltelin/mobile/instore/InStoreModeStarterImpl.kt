/*
 * Implements the modality starter by forwarding startInStoreMode to the injected in-store
 * switcher, adding no logic of its own.
 */
package com.taltelin.mobile.instore

import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.InStoreModeStarter

import javax.inject.Inject

public class InStoreModeStarterImpl @Inject constructor(
    public val inStoreSwitcher: InStoreSwitcher
): InStoreModeStarter {
    override fun startInStoreMode() {
        inStoreSwitcher.startInStoreMode()
    }
}
