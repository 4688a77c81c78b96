package com.taltelin.mobile.wallet.util

import com.taltelin.mobile.wallet.ui.WalletFrom
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The pages of the banner's website that the add/edit card web view goes through (sign in, then the
 * add or edit card form, then its completion page), and the script that reads the saved card back.
 *
 * @param baseUrl the website of the current environment
 */
class WebUrlJsHelperV2 @Inject constructor(private val baseUrl: HttpUrl) {

    fun getSignInUrl(): String = page(SIGN_IN_PATH).addQueryParameter(REDIRECT_URL, HOME_PATH).build().toString()

    fun getAddCardUrl(alwaysSaveCard: Boolean, from: WalletFrom?): String =
        page(ADD_CARD_PATH).addQueryParameter(ALWAYS_SAVE, alwaysSaveCard.toString()).from(from).build().toString()

    fun getAddEBTCardUrl(alwaysSaveCard: Boolean): String =
        page(ADD_EBT_CARD_PATH).addQueryParameter(ALWAYS_SAVE, alwaysSaveCard.toString()).build().toString()

    fun getEditCardUrl(cardId: String, vaultCardId: String, from: WalletFrom?): String =
        page("$EDIT_CARD_PATH/$cardId").addQueryParameter(VAULT_CARD_ID, vaultCardId).from(from).build().toString()

    /** The page that the card forms lead to once a card is saved. */
    fun getAddEditCompleteUrl(): String = page(COMPLETE_PATH).build().toString()

    /** The page where a credit card or an EBT card can be added. */
    fun getAddEitherCarUrl(): String = page(ADD_EITHER_CARD_PATH).build().toString()

    fun matchesSignInUrl(url: String): Boolean = pathOf(url) == SIGN_IN_PATH

    fun matchesHomeUrl(url: String): Boolean = pathOf(url) == HOME_PATH

    fun matchesAddCardUrl(url: String): Boolean = pathOf(url) == ADD_CARD_PATH

    fun matchesAddEBTCardUrl(url: String): Boolean = pathOf(url) == ADD_EBT_CARD_PATH

    fun matchesEditCardUrl(url: String, cardId: String): Boolean = pathOf(url) == "$EDIT_CARD_PATH/$cardId"

    fun matchesAddEditCompleteUrl(url: String): Boolean = pathOf(url) == COMPLETE_PATH

    /** The id of the card that the completion page names, or null when it names none. */
    fun getCardIdFromCompleteUrl(url: String): String? =
        url.toHttpUrlOrNull()?.queryParameter(CARD_ID)?.takeIf { it.isNotBlank() }

    /** Reads the saved card (Base64 JSON) that the completion page leaves in the session storage. */
    fun getSessionStorageJavascriptStr(): String = "sessionStorage.getItem('$CARD_V2_KEY');"

    private fun page(path: String): HttpUrl.Builder = baseUrl.newBuilder().encodedPath(path)

    private fun HttpUrl.Builder.from(from: WalletFrom?) = apply { from?.let { addQueryParameter(FROM, it.name) } }

    /** The path of [url] when it is on the website, else null. */
    private fun pathOf(url: String): String? =
        url.toHttpUrlOrNull()?.takeIf { it.host == baseUrl.host && it.port == baseUrl.port }?.encodedPath

    companion object {
        const val SIGN_IN_PATH = "/signin"
        const val HOME_PATH = "/"
        const val ADD_CARD_PATH = "/mypayments/add"
        const val ADD_EBT_CARD_PATH = "/mypayments/add-ebt"
        const val ADD_EITHER_CARD_PATH = "/mypayments/add-either"
        const val EDIT_CARD_PATH = "/mypayments/edit"
        const val COMPLETE_PATH = "/mypayments/complete"
        const val CARD_ID = "cardId"
        const val CARD_V2_KEY = "cardV2"
        private const val REDIRECT_URL = "redirectUrl"
        private const val ALWAYS_SAVE = "alwaysSave"
        private const val VAULT_CARD_ID = "vaultCardId"
        private const val FROM = "from"
    }
}
