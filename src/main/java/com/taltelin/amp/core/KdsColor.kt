/*
 * Wraps a Compose color, white by default, decoded through KdsColorDeserializer.
 */
package com.taltelin.amp.core

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.Serializable

@Serializable(with = KdsColorDeserializer::class)
class KdsColor(val color: Color = Color.White) {}
