/*
 * Holds resend and submit tap callbacks, both defaulting to no-ops.
 */
package com.taltelin.mobile.registration.ui

class VerifyEmailHandler(
    val onResendBtnTapped: (Boolean) -> Unit = {},
    val onSubmitTapped: (String) -> Unit = {},
)
