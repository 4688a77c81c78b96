/*
 * Pairs a success flag with an optional UI error message from validation.
 */
package com.taltelin.mobile.wallet.krdc.validation

import com.taltelin.mobile.wallet.krdc.ui.UiText

data class ValidationResult(
    val successful: Boolean,
    val errorMessage: UiText? = null
)
