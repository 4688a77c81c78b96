/*
 * Renders one suggested department card per lazy list index, built from that department's name and
 * sub-categories and the category listener passed through to the card.
 */
package com.taltelin.mobile.storeordering.view.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltelin.mobile.storeordering.model.ItemCategory
import com.taltelin.mobile.storeordering.view.fragments.adapter.StoreOrderingCategoryPreviewAdapter

private class SuggestedDepartmentCarouselItem(
    private val departmentList: List<ItemCategory>,
    private val listener: StoreOrderingCategoryPreviewAdapter.StoreOrderingCategoryPreviewAdapterListener
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * The index must be within departmentList, and that department must have at least one
     * sub-category, since first() throws NoSuchElementException on an empty list.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The card shows the first sub-category's image and links to all sub-category ids.
        SuggestedDepartmentCard(
            departmentList[index].name,
            departmentList[index].itemSubCategories.first().imageUrl,
            departmentList[index].itemSubCategories.map { it.id },
            listener
        )
    }
}
