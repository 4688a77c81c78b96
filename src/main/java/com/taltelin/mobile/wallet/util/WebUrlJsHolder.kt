package com.taltelin.mobile.wallet.util

import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The website pages of the add/edit card web login flow (sign in, the card forms and their
 * completion page), from [WebUrlJsHelperV2].
 */
class WebUrlJsHolder @Inject constructor(private val website: WebUrlJsHelperV2) {
    val signInUrl: String get() = website.getSignInUrl()

    val addEditCardCompleteUrl: String get() = website.getAddEditCompleteUrl()

    fun getAddCardUrl(autoSaveCards: Boolean, fromPharmacy: Boolean): String =
        website.getAddCardUrl(autoSaveCards, null).fromPharmacy(fromPharmacy)

    fun getEditCardUrl(cardId: String, fromPharmacy: Boolean): String =
        website.getEditCardUrl(cardId, "", null).fromPharmacy(fromPharmacy)

    /** Tells the form that a pharmacy screen asked for it. */
    private fun String.fromPharmacy(fromPharmacy: Boolean): String =
        if (fromPharmacy) toHttpUrl().newBuilder().addQueryParameter(FROM_PHARMACY, "true").build().toString() else this

    private companion object {
        const val FROM_PHARMACY = "fromPharmacy"
    }
}
