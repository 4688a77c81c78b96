/*
 * Backs the shopping list screen by exposing spinner state, one-shot messages, items and a
 * last-list flag as LiveData, written from coroutines in viewModelScope. Deleting the active list
 * and removing checked items each pick ShoppingListRepository or ShoppingListRepo by
 * isRoomMigrationToggleEnabled, do the work, then reload the list names and views. The private
 * backing fields can only be written inside the class and are read through their LiveData getters.
 * Print data is built on demand from the last item list held in mutableShoppingListItems.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.viewmodel.ProductPriceViewModel
import kotlinx.coroutines.launch

/**
 * Holds two repositories side by side; each action asks isRoomMigrationToggleEnabled which one to
 * use.
 */
@StabilityInferred(parameters = 0)
internal class ShoppingListViewModel(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val shoppingListWebServiceInteractor: ShoppingListWebServiceInteractor,
    private val storeModeStatus: StoreModeStatus,
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListRepo: ShoppingListRepo,
    private val activeModalityType: ModalityType
) : ViewModel() {

    // =========== SPINNER STATUS ================================================
    val isSpinnerOn: LiveData<Int> get() = _spinnerStatus

    /**
     * A SingleLiveEvent, so observers get each spinner value as a one-shot event; deleteList posts
     * 0 before its work and 1 on every exit path.
     */
    @Suppress("VariableNaming")
    private val _spinnerStatus = SingleLiveEvent<Int>()

    // =========== ERROR MESSAGE DATA =========================
    val messageData: LiveData<String>
        get() = mutableMessageData
    /**
     * Also a SingleLiveEvent, so each error message is delivered as a one-shot event.
     */
    private val mutableMessageData = SingleLiveEvent<String>()

    // =========== SHOPPING LIST ITEM ARRAY DATA ===============
    val shoppingListItems: LiveData<List<ShoppingListItem>>
        get() = mutableShoppingListItems
    private val mutableShoppingListItems = MutableLiveData<List<ShoppingListItem>>()

    // =========== IS LAST LIST DATA ===============
    val shoppingListCheck: LiveData<Boolean>
        get() = isLastShoppingList
    private val isLastShoppingList = MutableLiveData<Boolean>()

    // =========== CHECK FOR REMOVING LIST ===============
    private fun updateLastListValue() = viewModelScope.launch {
        // The flag is true only for exactly one list, so zero lists also give false.
        val allList = shoppingListRepo.getAllLists()
        // is this the only list?
        isLastShoppingList.postValue(allList.size == 1)
    }

    // =========== GET PRINT LIST  ===============
    fun getPrintListData(): List<DefaultPrintItem>? = mutableShoppingListItems.value?.map {
        val productViewModel = it.getProductViewModel(activeModalityType)
        // The price model comes from the product view model for the active modality.
        val productPriceViewModel = ProductPriceViewModel(it.getProductViewModel(activeModalityType).priceModel)

        DefaultPrintItem(
            name = it.name,
            aisleDescription = it.aisleDescription,
            itemCount = it.quantity,
            checked = it.isChecked,
            productViewModel = productViewModel,
            containedProduct = it.containedProduct,
            itemType = it.itemType,
            shoppingListItem = it,
            productPriceViewModel = productPriceViewModel
        )
    }

    // =========== DELETE LIST ACTION  ======================
    fun deleteList() = viewModelScope.launch {
        _spinnerStatus.postValue(0)
        // The toggle decides which repository supplies the active list, and later which one
        // removes it.
        val shoppingList: ShoppingList = if(!isRoomMigrationToggleEnabled()){
            shoppingListRepository.activeList
        }else{
            shoppingListRepo.getActiveShoppingList()
        }

        // With no shoppingListId there is no web call, so the result is null and the else branch
        // turns the spinner off and reloads the views.
        val result = shoppingList.shoppingListId?.let {
            shoppingListWebServiceInteractor.deleteShoppingList(
                shoppingListId = it
            )
        }

        // Handle error
        if (result is ShoppingListWebServiceResult.Error) {
            _spinnerStatus.postValue(1)
            // setValue is allowed here because viewModelScope coroutines run on the main
            // dispatcher by default.
            mutableMessageData.value = result.errorMessage
            loadShoppingListNames()
            loadListViews()
            return@launch
        }

        // Handle non-success ie. exception
        @Suppress("WhenWithOnlyElse")
        when (result) {
            is ShoppingListWebServiceResult.Success -> {
                _spinnerStatus.postValue(1)
                if(!isRoomMigrationToggleEnabled()){
                    // activeList is read again after removal, so updateMapUI gets whatever the
                    // repository reports as active at that point.
                    shoppingListRepository.removeList(shoppingListRepository.activeList)

                    // Handle success
                    shoppingListRepository.activeList.let {
                        storeModeStatus.updateMapUI(it)
                    }
                }else{
                    shoppingListRepo.removeShoppingList(shoppingList)
                    // This starts its own coroutine, so shoppingListCheck may update after the
                    // reloads below have started.
                    updateLastListValue()
                    storeModeStatus.updateMapUI(shoppingListRepo.getActiveShoppingList())
                }
                loadShoppingListNames()
                loadListViews()
            }
            else -> {
                // Every non-success, non-error result, including null, still resets the spinner
                // and reloads.
                _spinnerStatus.postValue(1)
                loadShoppingListNames()
                loadListViews()
            }
        }
    }

    // =========== REMOVE ITEMS ACTION  ======================
    fun removeCheckedItemsConfirmed() = viewModelScope.launch {
        val currentList = activeList()
        if(isRoomMigrationToggleEnabled()){
            // Both repositories get the list and its current itemCount; loadListViews runs only
            // after the deletion call returns.
            shoppingListRepo.deleteAllCheckedItems(currentList, currentList.itemCount)
        }else{
            shoppingListRepository.deleteAllCheckedItems(currentList, currentList.itemCount)
        }
        loadListViews()
    }

    private suspend fun executeRemoveCompletedItems() {
        val currentList = activeList()
        // Checked items are collected before deletion so the same items can be queued for sync
        // afterwards.
        val items = getItemsForList(currentList).filter { it.isChecked }
        shoppingListInteractor.deleteCompletedItems(currentList, items.size)
        // Each removed item is queued with a DELETE action; the views are then reloaded without a
        // sync.
        addToInFlightQueue(ShoppingListItemSyncAction.DELETE, items)
        loadViewsWithoutSync()
    }
}
