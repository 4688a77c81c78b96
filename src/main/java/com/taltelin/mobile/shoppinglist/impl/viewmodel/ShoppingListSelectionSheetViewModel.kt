/*
 * Backs a sheet for choosing a shopping list: a cold flow supplies the lists, and product details
 * for display are published through LiveData, which changes only when a product is given.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.ui.model.ProductDisplayDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShoppingListSelectionSheetViewModel @Inject constructor(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val lafSelectors: LAFSelectors
) : ViewModel() {
    private val _productDisplayDetails = MutableLiveData<ProductDisplayDetails>()
    val productDisplayDetails: LiveData<ProductDisplayDetails> =
        _productDisplayDetails

    /**
     * Each collection queries the interactor again and emits once; the stable sort puts true flags
     * before false and keeps the original order among equal flags.
     */
    fun getAllShoppingLists(): Flow<List<ShoppingList>> = flow {
        val list = shoppingListInteractor.getAllShoppingLists()
        // Active list comes first
        emit(list.sortedByDescending { it.activeList })
    }

    /**
     * A null product leaves the previous details unchanged; otherwise the quantity shown is one
     * more than listQuantity, so 2 becomes 3, and the default modality is used when none is
     * active.
     */
    fun setProductData(enrichedProduct: EnrichedProduct?, listQuantity: Int) {
        enrichedProduct?.let {
            _productDisplayDetails.value = ProductDisplayDetails(
                enrichedProduct,
                listQuantity + 1,
                lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType
            )
        }
    }
}
