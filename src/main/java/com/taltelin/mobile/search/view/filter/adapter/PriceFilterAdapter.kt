package com.taltelin.mobile.search.view.filter.adapter

import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.service.PriceRange

/**
 * Adapter to display and interact column view price filter attribute
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
class PriceFilterAdapter(
    private val fetchValuesOnCollapse: (PriceRange, Boolean, String) -> Unit,
    headerTitle: String = "",
    onSectionExpanded: (ExpandableFilterHeaderAdapter<PriceRange>) -> Unit = {},
    onSectionCollapsed: () -> Unit = {}
) : ExpandableFilterHeaderAdapter<PriceRange>(headerTitle, onSectionExpanded, onSectionCollapsed) {

    /**
     * Maintenance of  PriceFilterAdapter data
     */
    private var shouldShowPriceFilterAdapter = false
    private var isZeroResult = false
    private var priceRange = PriceRange()
    private var defaultPriceRange = PriceRange()
    private var isClearApplied = mutableStateOf(false)

    /**
     * Populating data for header
     */
    private var isCollapse = mutableStateOf(true)

    /**
     * To identify Error
     */
    private var isError = mutableStateOf(false)

    /**
     * Maintaining error Data
     */
    private var errorMessage = mutableStateOf("")

    /**
     *  Keeping constant value to identify actual list
     */
    override fun getCustomItemViewType(position: Int): Int {
        // Every row uses the same custom view type, so onCreateCustomViewHolder can ignore
        // viewType.
        return 1
    }

    /**
     *  Over ridden function to show occurrence of list item
     */
    override fun getItemCount(): Int {
        // Two rows while the section is shown and none when hidden, so hiding it removes the whole
        // section from the list.
        return if (shouldShowPriceFilterAdapter) 2 else 0
    }

    /**
     *  Function to bind data to a view
     */
    @ExperimentalMaterialApi
    @ExperimentalAnimationApi
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Refresh the collapsed flag from the header state on every bind so the composable sees
        // the current expansion state.
        isCollapse.value = isCollapsed()
        when (holder) {
            is PriceFilterViewHolder -> holder.bind(
                isCollapse,
                isError,
                errorMessage,
                priceRange,
                defaultPriceRange,
                isClearApplied,
                isZeroResult,
            )
        }
    }

    /**
     * On CreateViewHolder
     * we are creating the inner holder
     */
    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not checked because only one custom type exists.
        return PriceFilterViewHolder(parent.context, fetchValuesOnCollapse)
    }

    /**
     *  Function to set filter data
     */

    @SuppressWarnings("LongParameterList")
    fun updateData(
        shouldShowPriceFilterAdapter: Boolean,
        isClear: MutableState<Boolean>,
        isZeroResult: Boolean,
        priceRange: PriceRange,
        defaultPriceRange: PriceRange
    ) {
        // These plain fields are not observed by the UI, so a change appears only after the rows
        // are rebound.
        this.shouldShowPriceFilterAdapter = shouldShowPriceFilterAdapter
        this.isZeroResult = isZeroResult
        this.priceRange = priceRange
        this.defaultPriceRange = defaultPriceRange
        // The caller's state object is kept rather than copied, so writes to the clear flag are
        // seen by both the caller and the view.
        isClearApplied = isClear
    }

    /**
     * Function to set Error Data
     */
    fun updateError(
        isError: MutableState<Boolean>,
        errorMessage: MutableState<String>
    ) {
        // Holders bound earlier keep the previous state objects until they are bound again.
        this.isError = isError
        this.errorMessage = errorMessage
    }
}
