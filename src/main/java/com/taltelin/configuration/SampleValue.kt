package com.taltelin.configuration

/**
 * A value paired with a label that describes it.
 *
 * @param T The type of the labelled value.
 * @property label The label that describes the sample value.
 * @property value The value associated with the label.
 *
 * @constructor Creates an instance of [SampleValue] with the specified label and value.
 */
data class SampleValue<out T>(val label: String, val value: T)
