package com.taltelin.mobile.shoppinglist.impl.viewmodel

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.domain.LoadingStatus
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The first-list prompt: the customer names a list, which is created on the server and becomes the
 * active list.
 */
class CreateNewShoppingListViewModel @Inject constructor(
    private val shoppingListInteractor: ShoppingListInteractor
) : ViewModel() {

    private val nameValidity = MutableLiveData<Boolean>()

    /** Emits once a validity is set: a valid name enables the button in the accent colour. */
    val buttonState: LiveData<ButtonState> = nameValidity.map { valid ->
        ButtonState(if (valid) R.attr.accentLessProminent else R.attr.textColorSecondary, valid)
    }

    private val loadingStatus = MutableLiveData<Int>()

    /** [LoadingStatus.LOADING] while the list is being created, then [LoadingStatus.SUCCESS]. */
    val liveDataLoadingStatus: LiveData<Int> = loadingStatus

    fun setNameValidity(isValid: Boolean) {
        if (nameValidity.value != isValid) {
            nameValidity.value = isValid
        }
    }

    fun createDefaultListCall(listName: Editable) = viewModelScope.launch {
        loadingStatus.value = LoadingStatus.LOADING
        shoppingListInteractor.createShoppingList(listName.toString())
        loadingStatus.value = LoadingStatus.SUCCESS
    }
}
