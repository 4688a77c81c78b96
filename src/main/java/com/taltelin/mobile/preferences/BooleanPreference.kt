/*
 * Backs a delegated Boolean property with one TaltelinPreferencesManager key; nothing is cached,
 * so every read and write reaches the manager.
 */
package com.taltelin.mobile.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val key: String,
    private val defaultValue: Boolean,
    private val preferencesManager: TaltelinPreferencesManager,
) : ReadWriteProperty<Any, Boolean> {

    /**
     * The owner and property are ignored; only the key picks the entry.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferencesManager.getBoolean(
            key,
            defaultValue
        )

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
        preferencesManager.setBoolean(
            key,
            value
        )
}
