/*
 * Bundles the recommendation titles, a mutable product list and savings data into one Parcelable
 * value; the list and savings arguments have no defaults.
 */
package com.taltelin.amp.kpfproductrecs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProdRecViewContent(
    val productRecTitle: String? = null,
    val anchorLinkTitle: String? = null,
    val anchorLinkNav: String? = null,
    val paymentModelList: MutableList<PaymentModel>,
    val viewSavingsTitle: String?,
    val savingsUrls: SavingsUrls?,
) : Parcelable
