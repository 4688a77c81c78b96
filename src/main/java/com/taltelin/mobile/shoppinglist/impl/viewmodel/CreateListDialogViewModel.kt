package com.taltelin.mobile.shoppinglist.impl.viewmodel

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.ui.dialog.CreateListDialog
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogMode
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListAction
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The list name dialog (create, rename, duplicate): a name may be used when it is not blank and no
 * list has it yet; Done hands it to the list library as the matching [ListAction].
 */
class CreateListDialogViewModel @Inject constructor(
    private val listActionInteractor: ListStateController,
    private val shoppingListInteractor: ShoppingListInteractor
) : ViewModel() {

    private val _dialogMode = MutableLiveData<DialogMode>()
    val dialogMode: LiveData<DialogMode> = _dialogMode

    private val _textValidation = MutableLiveData(false)
    val textValidation: LiveData<Boolean> = _textValidation

    /** [mode] is one of CreateListDialog's CREATE, RENAME and DUPLICATE; another changes nothing. */
    fun setDialogMode(mode: Int, listName: String, fromCart: Boolean) {
        _dialogMode.value = when (mode) {
            CreateListDialog.CREATE -> DialogMode.Create(fromCart)
            CreateListDialog.RENAME -> DialogMode.Rename(listName)
            CreateListDialog.DUPLICATE -> DialogMode.Duplicate(listName)
            else -> return
        }
    }

    fun handleOnTextChanged(text: String) = viewModelScope.launch {
        val name = text.trim()
        val isTaken = shoppingListInteractor.getAllShoppingLists().any { it.name.equals(name, ignoreCase = true) }
        _textValidation.value = name.isNotEmpty() && !isTaken
    }

    fun performDoneClick(text: Editable?) {
        val name = text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) return
        val action = when (val mode = _dialogMode.value) {
            is DialogMode.Create -> ListAction.CreateList(name, mode.fromCart)
            is DialogMode.Rename -> ListAction.RenameList(name)
            is DialogMode.Duplicate -> ListAction.DuplicateList(name)
            null -> return
        }
        listActionInteractor.updateAction(action)
    }
}
