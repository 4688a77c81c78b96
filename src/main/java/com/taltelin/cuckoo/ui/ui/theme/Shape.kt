/*
 * Exposes Material's default shape set for CuckooTheme to pass through.
 */
package com.taltelin.cuckoo.ui.ui.theme

import androidx.compose.material.Shapes

val Shapes = Shapes()
