package com.taltelin.mobile.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Makes the element clickable without a ripple; [accessibilityLabel] tells what the click does. */
fun Modifier.clickableNoIndication(accessibilityLabel: String? = null, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClickLabel = accessibilityLabel,
        onClick = onClick,
    )
}
