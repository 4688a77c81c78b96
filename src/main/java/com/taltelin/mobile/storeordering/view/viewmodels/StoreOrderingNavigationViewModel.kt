package com.taltelin.mobile.storeordering.view.viewmodels

import androidx.lifecycle.ViewModel
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Where store ordering goes next. Its fragments share it through their activity: they ask for a
 * screen, and the activity that hosts them follows [destination].
 */
class StoreOrderingNavigationViewModel @Inject constructor() : ViewModel() {

    /** A store ordering screen and what it shows. */
    sealed class Destination {
        /** The choices of one menu item; [fallbackTitle] names it until its details load. */
        data class ItemSelection(
            val productId: String,
            val categoryIds: List<String>,
            val fallbackTitle: StringResult,
            val fromSearchTerm: String?
        ) : Destination()

        /** The items of the given sub-categories. */
        data class CategoryItems(val itemCategoryIds: List<String>) : Destination()
    }

    private val destinationFlow = MutableStateFlow<Destination?>(null)

    /** The screen last asked for, null before any. */
    val destination: StateFlow<Destination?> get() = destinationFlow

    fun navigateToItemSelection(
        productId: String,
        categoryIds: List<String>,
        fallbackTitle: StringResult,
        fromSearchTerm: String? = null
    ) {
        destinationFlow.value = Destination.ItemSelection(productId, categoryIds, fallbackTitle, fromSearchTerm)
    }

    fun navigateToCategoryItems(itemCategoryIds: List<String>) {
        destinationFlow.value = Destination.CategoryItems(itemCategoryIds)
    }
}
