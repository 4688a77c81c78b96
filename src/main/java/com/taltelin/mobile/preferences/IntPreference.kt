/*
 * Backs a delegated Int property with one TaltelinPreferencesManager key, passing reads to
 * getInteger and writes to setInteger without caching.
 */
package com.taltelin.mobile.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(
    private val key: String,
    private val defaultValue: Int,
    private val preferencesManager: TaltelinPreferencesManager,
) : ReadWriteProperty<Any, Int> {

    /**
     * The owner and property are unused; the key alone picks the entry.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
        preferencesManager.getInteger(
            key,
            defaultValue
        )

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
        preferencesManager.setInteger(
            key,
            value
        )
}
