/*
 * Holds an internal mutable composable lambda that draws the filled back-arrow icon, labelled
 * "Back" for accessibility.
 */
package com.taltelin.amp.assets.page

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Suppress("VariableNaming")
internal var `lambda-1`: @Composable () -> Unit = { ->
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back"
    )
}
