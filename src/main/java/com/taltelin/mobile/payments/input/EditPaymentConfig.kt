package com.taltelin.mobile.payments.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [EditPaymentConfig] is used to encapsulate details of whether to show the edit payment method UI
 * which will be shown as a webview tile to interact with the card pane call WS.
 * @property [requiresAuth] to communicate whether the consumer should handle auth before showing
 * the edit payment UI or if this library should manage it.
 * @property [editCardUrl] to communicate a url to override with locally hosted web assets
 * with an override from the caller.
 * @property [userId] to communicate a userId is needed for requests to the server
 */
@Parcelize
class EditPaymentConfig(
    val requiresAuth: Boolean = true,
    val editCardUrl: String?,
    val userId: String?
) : Parcelable
