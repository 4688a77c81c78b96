/*
 * Backs a delegated Long property with one TaltelinPreferencesManager key; each access reaches the
 * manager directly, because nothing is cached.
 */
package com.taltelin.mobile.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val key: String,
    private val defaultValue: Long,
    private val preferencesManager: TaltelinPreferencesManager,
) : ReadWriteProperty<Any, Long> {

    /**
     * Neither thisRef nor property is consulted; only the key matters.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferencesManager.getLong(
            key,
            defaultValue
        )

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
        preferencesManager.setLong(
            key,
            value
        )
}
