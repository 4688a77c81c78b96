package com.taltelin.mobile.coupon.list.preferences.view

import com.taltelin.mobile.search.view.model.FilterCategory

/**
 * Exclusion list click listener methods.
 */
public interface CouponExclusionsClickListener {

    /**
     * Callback to handle back arrow click.
     */
    public fun onBackClick()

    /**
     * Callback to handle dismiss click.
     */
    public fun onDismissClick()

    /**
     * Callback to handle save click.
     */
    public fun onSaveClick(filterCategories: List<FilterCategory>)
}
