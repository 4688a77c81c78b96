package com.taltelin.mobile.vendorinbox.model

import android.os.Parcelable
import com.taltelin.mobile.typeadapters.V3Date
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/** The messages between the customer and one marketplace [seller] about an order. */
@Parcelize
data class Conversation(
    val id: String,
    val seller: Seller,
    val messages: List<VendorInboxMessage>,
) : Parcelable {
    val numberOfSellerMessages: Int get() = messages.count { it.from.type == FromType.SHOP_USER }
}

@Parcelize
data class Seller(val name: String) : Parcelable

/** One message: when it was sent, its text and who sent it. */
@Parcelize
data class VendorInboxMessage(
    @V3Date val date: ZonedDateTime,
    val body: String,
    val from: From,
) : Parcelable

@Parcelize
data class From(val name: String, val type: FromType) : Parcelable

/** The seller's people (SHOP_USER) or the customer. */
enum class FromType { SHOP_USER, CUSTOMER }
