package com.taltelin.mobile.compose

import androidx.compose.ui.Modifier

/**
 * This is a function that allows for conditional application of modifiers to composables.
 * @param condition specifies whether the modifier should be applied
 * @param modifier provides the modifier to use to apply conditionally, built on an empty [Modifier]
 * @return the resultant modifier
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier) =
    if (condition) this.then(modifier(Modifier)) else this
