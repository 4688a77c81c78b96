package com.taltelin.mobile.payments.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [ListPaymentConfig] is used to encapsulate details of whether to show the list of payment methods
 * UI which will be loaded in a webview against a provided url.
 * Also used to highlight a specific payment method.
 * @property [selectedCardId] id of the card to preselect, if any
 */
@Parcelize
data class ListPaymentConfig(
    val selectedCardId: String? = null
) : Parcelable
