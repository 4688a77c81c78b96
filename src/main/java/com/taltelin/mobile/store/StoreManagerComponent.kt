/*
 * Stores the preferred store as one JSON string under a single preferences key. Writing serializes
 * the store with Gson, and reading parses it back.
 */
package com.taltelin.mobile.store

import com.google.gson.Gson
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.store.model.PreferredStore
import javax.inject.Inject

/**
 * Keeps the customer's preferred store in the app's preferences.
 */
class StoreManagerComponent @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {
    private val gson = Gson()

    /**
     * An empty stored string means no store, so the result is null.
     */
    fun getPreferredStore(): PreferredStore? =
        preferencesManager.getString(KEY_PREFERRED_STORE).takeIf { it.isNotEmpty() }?.let {
            // Text that Gson cannot parse also gives null instead of throwing.
            runCatching { gson.fromJson(it, PreferredStore::class.java) }.getOrNull()
        }

    fun setPreferredStore(preferredStore: PreferredStore) =
        preferencesManager.setString(KEY_PREFERRED_STORE, gson.toJson(preferredStore))

    private companion object {
        const val KEY_PREFERRED_STORE = "preferred_store"
    }
}
