package com.taltelin.mobile.storeordering.view.viewmodels

import androidx.lifecycle.ViewModel
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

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

    private val destinationChannel = Channel<Destination>(Channel.UNLIMITED)

    /**
     * Each screen asked for, once and in order, even the same one again; one asked for while
     * nothing collects waits for the collector.
     */
    val destination: Flow<Destination> = destinationChannel.receiveAsFlow()

    fun navigateToItemSelection(
        productId: String,
        categoryIds: List<String>,
        fallbackTitle: StringResult,
        fromSearchTerm: String? = null
    ) {
        destinationChannel.trySend(Destination.ItemSelection(productId, categoryIds, fallbackTitle, fromSearchTerm))
    }

    fun navigateToCategoryItems(itemCategoryIds: List<String>) {
        destinationChannel.trySend(Destination.CategoryItems(itemCategoryIds))
    }
}
