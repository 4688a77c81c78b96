/*
 * Holds the background color for a list container.
 */
package com.taltelin.amp.listcontainer

import androidx.compose.ui.graphics.Color

data class ListContainerColors(
    val backgroundColor: Color
)
