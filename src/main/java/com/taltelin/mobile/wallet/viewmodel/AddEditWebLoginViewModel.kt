/*
 * Gives the add/edit card web login screen its URLs and tells it which page a loaded URL is.
 * initialize copies the holder's add/edit completion URL onto the URL helper. The other calls read
 * URLs from the holder or ask the helper to match or parse a loaded URL.
 */
package com.taltelin.mobile.wallet.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.wallet.util.WalletUrlHelper
import com.taltelin.mobile.wallet.util.WebUrlJsHolder
import javax.inject.Inject

/**
 * View model for the add/edit card web login screen
 */
internal class AddEditWebLoginViewModel @Inject constructor(
    private val customerProfileRepository: CustomerProfileRepository,
    private val webUrlJsHolder: WebUrlJsHolder,
    private val walletUrlHelper: WalletUrlHelper
) : ViewModel() {
    var loggedIn = false
        private set

    fun initialize() {
        walletUrlHelper.addEditCardCompleteUrl = webUrlJsHolder.addEditCardCompleteUrl
    }

    fun addCardUrl(fromPharmacy: Boolean, autoSaveCards: Boolean) =
        webUrlJsHolder.getAddCardUrl(autoSaveCards, fromPharmacy)

    fun editCardUrl(fromPharmacy: Boolean, cardId: String) =
        webUrlJsHolder.getEditCardUrl(cardId, fromPharmacy)

    fun getSignInUrl() = webUrlJsHolder.signInUrl
    /**
     * Returns an empty string when there is no active profile.
     */
    fun getEmailAddress() = customerProfileRepository.getActiveProfile()?.emailAddress ?: ""

    fun getCardIdFromUrl(url: String) = walletUrlHelper.getCardIdFromAddEditCompleteUrl(url)
    /**
     * A null URL is checked as an empty string, so the helper's match methods never receive null.
     */
    fun matchesHome(url: String?) = walletUrlHelper.matchesHome(url ?: "")
    fun matchesSignIn(url: String?) = walletUrlHelper.matchesSignIn(url ?: "")
    fun matchesComplete(url: String?) = walletUrlHelper.matchesAddEditComplete(url ?: "")
}
