package com.taltelin.configuration.resolver

/**
 * Turns a configuration's raw string value into its typed value; [inputType] is the
 * android.text.InputType that the editor offers for typing a raw value.
 */
interface ConfigurationResolver<T> {
    val inputType: Int
    fun getValue(rawValue: String?): T?
}
