/*
 * Drives a payment-card picker: it fetches cards through PharmacyWalletHelper, preselects one,
 * publishes screen state as a StateFlow and sends one-off navigation events through a
 * SingleLiveEvent. init, deleteCard and getCardListWithId each fetch a list and pass it to
 * handleGetCardsResult. That method refills the cached card list and stores the add and edit URLs.
 * addCard and editCard read those URLs, so they depend on an earlier Empty or Success result.
 * onBackPressed hands back the cached selected card, or an empty result.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.impl.wallet.service.DeletePharmacyCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.service.GetPharmacyCardsResult
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.wallet.R
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PharmacySelectCardViewModel @Inject constructor(
    private val pharmacyWalletHelper: PharmacyWalletHelper
) : ViewModel() {

    /**
     * Set only by Empty or Success results; reading it in addCard or editCard before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addCardUrl: String
    private lateinit var editCardUrl: String

    private val _selectCardState = MutableStateFlow<SelectCardState>(SelectCardState.Loading)
    internal val selectCardState: StateFlow<SelectCardState> = _selectCardState
    private val _selectCardNavigation = SingleLiveEvent<SelectCardNavigation>()
    internal val selectCardNavigation: LiveData<SelectCardNavigation> = _selectCardNavigation

    /**
     * Mirrors the last Success list for onBackPressed; after a Failure or Empty result it stays
     * empty, so back yields SetEmptyResult.
     */
    private val pharmacyPaymentCards: MutableList<PharmacyPaymentCard> = ArrayList()

    fun init(cardId: String?) {
        viewModelScope.launch {
            val cardList = pharmacyWalletHelper.getCardList()
            handleGetCardsResult(cardList, cardId)
        }
    }

    private fun handleGetCardsResult(getPharmacyCardsResult: GetPharmacyCardsResult, selectedCardId: String?) {
        // Cleared before the branch, so a failed reload also discards the previously cached cards.
        pharmacyPaymentCards.clear()
        when (getPharmacyCardsResult) {
            is GetPharmacyCardsResult.Failure -> {
                _selectCardState.value = SelectCardState.Error(
                    title = Resource(R.string.generic_error_title),
                    body = Resource(R.string.generic_error_message),
                    fromDelete = false
                )
            }
            is GetPharmacyCardsResult.Empty -> {
                addCardUrl = getPharmacyCardsResult.addCardUrl
                editCardUrl = getPharmacyCardsResult.editCardUrl
                _selectCardState.value = SelectCardState.Empty
            }
            is GetPharmacyCardsResult.Success -> {
                addCardUrl = getPharmacyCardsResult.addCardUrl
                editCardUrl = getPharmacyCardsResult.editCardUrl
                val cardList = getPharmacyCardsResult.cardList
                // Preselect the requested card, otherwise the valid default card
                if (!selectedCardId.isNullOrBlank()) {
                    cardList.firstOrNull { it.cardId == selectedCardId }?.selected = true
                } else {
                    // Example: card A is default but invalid and card B is valid; with no
                    // requested id, A fails this check and the fallback selects B.
                    cardList.firstOrNull { it.isDefault && it.isValid }?.selected = true
                }
                // Fall back to the first valid card when nothing is selected
                if (cardList.none { it.selected }) {
                    cardList.firstOrNull { it.isValid }?.selected = true
                }
                pharmacyPaymentCards.addAll(cardList)
                _selectCardState.value = SelectCardState.Success(
                    paymentCardList = cardList
                )
            }
        }
    }

    fun deleteCard(cardId: String, selectedCardId: String?) {
        viewModelScope.launch {
            // Loading is emitted before the delete call, so the screen is blocked while the
            // request and the reload run.
            _selectCardState.value = SelectCardState.Loading
            when (pharmacyWalletHelper.deleteCard(cardId)) {
                is DeletePharmacyCardResult.Failure ->
                    _selectCardState.value = SelectCardState.Error(
                        title = Resource(R.string.generic_error_title),
                        body = Resource(R.string.generic_error_message),
                        fromDelete = true
                    )
                // The reload reuses selectedCardId; if that was the deleted card, it no longer
                // matches and the default or first valid card is preselected.
                DeletePharmacyCardResult.Success -> {
                    // Posted before the reload, so the snackbar can appear while the state is
                    // still Loading.
                    _selectCardNavigation.postValue(SelectCardNavigation.ShowDeleteSnackBar)
                    val cardList = pharmacyWalletHelper.getCardList()
                    handleGetCardsResult(cardList, selectedCardId)
                }
            }
        }
    }

    fun addCard() {
        _selectCardNavigation.postValue(SelectCardNavigation.AddCard(addCardUrl = addCardUrl))
    }

    fun editCard(editCardId: String) {
        _selectCardNavigation.postValue(SelectCardNavigation.EditCard(editCardUrl = editCardUrl, cardId = editCardId))
    }

    /**
     * Does nothing when cardId is null; otherwise it fetches a list that includes that card and
     * preselects selectedCardId.
     */
    fun getCardListWithId(cardId: String?, selectedCardId: String?) {
        cardId?.let {
            viewModelScope.launch {
                _selectCardState.value = SelectCardState.Loading
                val cardList = pharmacyWalletHelper.getCardListIncludeCardId(cardId = it)
                handleGetCardsResult(cardList, selectedCardId)
            }
        }
    }

    /**
     * Returns the tapped card directly without marking it selected in the cached list.
     */
    fun cardSelected(pharmacyPaymentCard: PharmacyPaymentCard) {
        _selectCardNavigation.postValue(SelectCardNavigation.SetResult(paymentCard = pharmacyPaymentCard))
    }

    /**
     * The elvis branch runs only when no cached card is selected, because postValue returns Unit,
     * which is not null.
     */
    fun onBackPressed() {
        pharmacyPaymentCards.firstOrNull { it.selected }
            ?.let {
                _selectCardNavigation.postValue(SelectCardNavigation.SetResult(paymentCard = it))
            }
            ?: _selectCardNavigation.postValue(SelectCardNavigation.SetEmptyResult)
    }

    sealed class SelectCardState {
        object Loading : SelectCardState()
        object Empty : SelectCardState()
        data class Success(val paymentCardList: List<PharmacyPaymentCard>) : SelectCardState()
        /**
         * fromDelete is true only for a failed delete, letting the view tell that error apart from
         * a failed load.
         */
        data class Error(val title: StringResult, val body: StringResult, val fromDelete: Boolean) : SelectCardState()
    }

    sealed class SelectCardNavigation {
        object SetEmptyResult : SelectCardNavigation()
        object ShowDeleteSnackBar : SelectCardNavigation()
        data class AddCard(val addCardUrl: String) : SelectCardNavigation()
        data class EditCard(val editCardUrl: String, val cardId: String) : SelectCardNavigation()
        data class SetResult(val paymentCard: PharmacyPaymentCard) : SelectCardNavigation()
    }
}
