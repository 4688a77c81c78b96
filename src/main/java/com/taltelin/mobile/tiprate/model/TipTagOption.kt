package com.taltelin.mobile.tiprate.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A tag option paired with a numeric value.
 * @property tag
 *      Text of the tag
 * @property value
 *      Numeric value associated with the tag
 */
@StabilityInferred(parameters = 0)
public data class TipTagOption(val tag: String, val value: Double)
