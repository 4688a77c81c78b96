/*
 * Backs a delegated Set<String> property with one TaltelinPreferencesManager key, passing reads
 * and writes straight through.
 */
package com.taltelin.mobile.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringSetPreference(
    private val key: String,
    private val defaultValue: Set<String>,
    private val preferencesManager: TaltelinPreferencesManager,
) : ReadWriteProperty<Any, Set<String>> {

    /**
     * The elvis fallback turns a null result from the manager into the default, so readers never
     * get null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Set<String> =
        preferencesManager.getStringSet(
            key,
            defaultValue
        ) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>) =
        preferencesManager.setStringSet(
            key,
            value
        )
}
