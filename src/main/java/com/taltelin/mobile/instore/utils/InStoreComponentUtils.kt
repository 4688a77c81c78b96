package com.taltelin.mobile.instore.utils

import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Whether the shopper is in in-store mode (the flag that in-store mode keeps in the preferences,
 * as analytics read it).
 */
class InStoreComponentUtils @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {
    fun isInStoreActive(): Boolean = preferencesManager.getBoolean("IN_STORE_ACTIVE", false)
}
