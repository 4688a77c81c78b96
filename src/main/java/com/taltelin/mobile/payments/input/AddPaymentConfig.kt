package com.taltelin.mobile.payments.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [AddPaymentConfig] is used to encapsulate details of whether to show the add payment method UI
 * which will be shown as a webview tile to interact with the add payment methods card pane call WS.
 *
 * @property [requiresAuth] to communicate whether the consumer should handle auth before showing
 * the add payment UI or if this library should manage it.
 * @property [addCardUrl] to communicate a url to override with locally hosted web assets
 * with an override from the caller.
 */
@Parcelize
data class AddPaymentConfig(
    val requiresAuth: Boolean = true,
    val addCardUrl: String?
) : Parcelable
