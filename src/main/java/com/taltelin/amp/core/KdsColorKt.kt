/*
 * Overloads Modifier.background for a nullable KdsColor, returning the modifier unchanged when
 * null.
 */
@file:JvmName("KdsColorKt")

package com.taltelin.amp.core

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

fun Modifier.background(backgroundColor: KdsColor?): Modifier {
    return if (backgroundColor != null) this.background(backgroundColor.color) else this;
}
