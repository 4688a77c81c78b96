package com.taltelin.mobile.storeordering.view.fragments.adapter

/** The order-ahead departments with a preview of their sub-categories. */
class StoreOrderingCategoryPreviewAdapter {

    /** Hears the taps on a department's "see all" and on one of its previewed sub-categories. */
    interface StoreOrderingCategoryPreviewAdapterListener {
        fun onCategorySeeAllClicked(categoryName: String, itemCategoryIds: List<String>, position: Int)

        fun onCategoryPreviewItemClicked(categoryName: String, itemCategoryName: String, itemCategoryId: String, position: Int)
    }
}
