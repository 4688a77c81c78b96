/*
 * Publishes, as observable state, the cart items matching a list of UPCs for one modality: start()
 * posts Loading, fetches through CartHelper inside viewModelScope, then posts the result as Items.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuoteItemsViewModel @Inject constructor(
    private val cartHelper: CartHelper
) : ViewModel() {
    private val _stateLiveData = MutableLiveData<QuoteItemState>()
    internal val stateLiveData: LiveData<QuoteItemState> = _stateLiveData
    /**
     * Lookup in flight, kept so the next start() can cancel it; without cancelling, an older
     * lookup finishing late could post its items over a newer request.
     */
    private var loadJob: Job? = null

    /**
     * Loading is posted first so observers drop the previous items. Each call launches its own
     * lookup, cancelling the previous one, and the items come back sorted by displayTitle.
     */
    fun start(upcs: List<String>, modalityType: ModalityType) {
        _stateLiveData.postValue(QuoteItemState.Loading)

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val items = cartHelper.getCartItemsByUpc(upcs, modalityType)
            _stateLiveData.postValue(QuoteItemState.Items(items.sortedBy { it.displayTitle }))
        }
    }

    /**
     * Loading carries no data; an empty lookup still ends in Items with an empty list, never back
     * in Loading.
     */
    sealed class QuoteItemState {
        object Loading : QuoteItemState()

        data class Items(val items: List<CartItem>): QuoteItemState()
    }

    data class QuoteAdapterItem(
        val quantityToBeExcluded: Int?,
        val cartItem: CartItem
    )
}
