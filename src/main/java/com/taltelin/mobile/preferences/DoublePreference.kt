/*
 * Maps a delegated Double property onto a single TaltelinPreferencesManager key, with no caching,
 * so each access goes straight to the manager.
 */
package com.taltelin.mobile.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DoublePreference(
    private val key: String,
    private val defaultValue: Double,
    private val preferencesManager: TaltelinPreferencesManager,
) : ReadWriteProperty<Any, Double> {

    /**
     * Neither thisRef nor property is used; the stored key decides what is read.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Double =
        preferencesManager.getDouble(
            key,
            defaultValue
        )

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Double) =
        preferencesManager.setDouble(
            key,
            value
        )
}
