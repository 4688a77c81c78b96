/*
 * Maps a delegated Float property onto a single TaltelinPreferencesManager key; reads and writes
 * pass through unchanged, with nothing cached.
 */
package com.taltelin.mobile.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPreference(
    private val key: String,
    private val defaultValue: Float,
    private val preferencesManager: TaltelinPreferencesManager
) : ReadWriteProperty<Any, Float> {

    /**
     * thisRef and property play no part; only the key selects the stored value.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Float =
        preferencesManager.getFloat(
            key,
            defaultValue
        )

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) =
        preferencesManager.setFloat(
            key,
            value
        )
}
