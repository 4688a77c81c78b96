package com.taltelin.mobile.wallet.util

import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Tells the pages of the add/edit card web login flow apart as the web view reaches them.
 */
class WalletUrlHelper @Inject constructor(private val website: WebUrlJsHelperV2) {
    /** The completion page that the card forms lead to once a card is saved. */
    var addEditCardCompleteUrl: String = ""

    fun matchesHome(url: String): Boolean = website.matchesHomeUrl(url)

    fun matchesSignIn(url: String): Boolean = website.matchesSignInUrl(url)

    fun matchesAddEditComplete(url: String): Boolean {
        val complete = addEditCardCompleteUrl.toHttpUrlOrNull() ?: return false
        val page = url.toHttpUrlOrNull() ?: return false
        return page.host == complete.host && page.port == complete.port && page.encodedPath == complete.encodedPath
    }

    /** The saved card's id that the completion page names, or null when it names none. */
    fun getCardIdFromAddEditCompleteUrl(url: String): String? = website.getCardIdFromCompleteUrl(url)
}
