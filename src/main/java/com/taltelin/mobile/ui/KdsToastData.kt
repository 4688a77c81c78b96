package com.taltelin.mobile.ui

import com.taltelin.design.components.ToastState

/**
 * A toast to show: its [toastState] (success, error...), its [headline], and a value that takes the
 * place of the headline's placeholder.
 */
data class KdsToastData(
    val toastState: ToastState,
    val headline: String,
    val replacingValue: String? = null
)
