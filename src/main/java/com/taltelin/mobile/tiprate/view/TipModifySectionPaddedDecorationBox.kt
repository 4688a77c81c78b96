/*
 * Holds a decoration box lambda whose type, a composable that takes a composable, is the shape a
 * text field's decorationBox parameter expects. It wraps the given inner field in a start-aligned,
 * vertically centred Row with 4dp horizontal padding.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Decoration box placing the inner text field in a horizontally padded row
 */
@Suppress("ktlint:standard:function-naming", "PropertyName")
internal val TipModifySectionPaddedDecorationBox: @Composable (@Composable () -> Unit) -> Unit =
    { innerTextField ->
        Row(
            modifier = Modifier
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner field has to be called exactly once here, or the text field has no input
            // area.
            innerTextField()
        }
    }
