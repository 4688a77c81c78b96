/*
 * Turns the product variant data emitted by the data manager into per-criteria option groups for
 * the UI and keeps the user's chosen value for each criteria code. Each emission with a wrapper
 * stores it, seeds the selection from the item whose gtin13 equals the product upc, and publishes
 * the groups; an emission without one hides the view. Each selectNewVariant call updates the
 * selection and then either asks the data manager to load the fully matching item or moves on to
 * the next group. It relies on `productVariantsWrapper` having been set by an emission before any
 * selection arrives.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.domains.VariantCriteria
import com.taltelin.mobile.commons.domains.VariantItem
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.pdp.impl.model.ProductVariant
import com.taltelin.mobile.pdp.impl.model.ProductVariantGroup
import com.taltelin.mobile.pdp.impl.model.ProductVariantsWrapper
import com.taltelin.mobile.pdp.impl.model.SelectNewProductWrapper
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProductVariantsViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager
) : ViewModel() {

    /**
     * Starts as Hide, so nothing is shown until a wrapper with non-empty criteria has been
     * processed.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Hide)

    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * Read by selectNewVariant and checkItemVisibilityForOption; reading it before the first
     * wrapper arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var productVariantsWrapper: ProductVariantsWrapper
    /**
     * Maps each criteria code to its chosen option value. An empty string marks a group whose
     * choice was cleared, which getHeaderSelectionValue and isItemVisibleForCriteria treat as "no
     * selection".
     */
    private var selectedValuesMap = mutableMapOf<String, String>()
    private var valuesOfLastSelectedUpcMap = mapOf<String, String>()

    init {
        viewModelScope.launch {
            dataManager.productFlow.collect {
                it.productVariantsWrapper?.let { productVariantsWrapper ->
                    this@ProductVariantsViewModel.productVariantsWrapper = productVariantsWrapper
                    initializeSelectedValues(productVariantsWrapper)
                } ?: run {
                    this@ProductVariantsViewModel._viewState.value = ViewState.Hide
                }
            }
        }
    }

    private fun initializeSelectedValues(productVariantsWrapper: ProductVariantsWrapper?) {
        if (productVariantsWrapper == null) {
            _viewState.value = ViewState.Hide
            return
        }
        val variantGroup = productVariantsWrapper.product.variantGroup
        // orElse(false) makes null criteria behave like an empty list, so the state is left
        // untouched in both cases.
        if (variantGroup.variantCriteria?.isNotEmpty().orElse(false)) {
            val selectedUpcVariantItem =
                variantGroup.variantItems?.firstOrNull { it.gtin13 == productVariantsWrapper.product.upc }
            val map = mutableMapOf<String, String>()
            selectedUpcVariantItem?.variantAttributes?.forEach {
                // A null code or value is stored under or as the empty string.
                map[it.code ?: ""] = it.value ?: ""
            }
            selectedValuesMap = map.toMutableMap()
            valuesOfLastSelectedUpcMap = selectedValuesMap.toMap() // Backup selectedValuesMap as immutable
            _viewState.value = ViewState.Success(buildProductVariantGroups(productVariantsWrapper))
        }
    }

    private fun buildProductVariantGroups(
        productVariantsWrapper: ProductVariantsWrapper
    ): List<ProductVariantGroup> {
        val variantGroup = productVariantsWrapper.product.variantGroup

        // The first criteria group starts with every option unavailable and later groups start
        // hidden. An option becomes shown only when some item passes the current selection, and is
        // then Available if any such item is in stock, else UnAvailable.
        return variantGroup.variantCriteria?.mapIndexed { index, variantCriteria ->
            val variantImages = mutableMapOf<String, String?>()
            // Holds the availability of each option value in this group, seeded before any item is
            // examined.
            val map = mutableMapOf<String, AvailabilityType>()
            variantCriteria.variantOptions?.let {
                for (variantOption in it) {
                    variantOption.option?.let { optionCode ->
                        map[optionCode] =
                            if (index == 0) {
                                AvailabilityType.UnAvailable
                            } else {
                                AvailabilityType.Hidden
                            }
                    }
                }
            }
            // Example: the selection is {Color: Red, Size: M}. For the Size group, Red/S and
            // Blue/L are checked. Red/S passes because its Color matches and Size itself is
            // ignored, so S becomes Available if in stock and UnAvailable otherwise. Blue/L fails
            // on Color, so L keeps its seeded state.
            variantGroup.variantItems?.forEach {
                if (isItemVisibleForCriteria(it, variantCriteria)) {
                    val item = it.variantAttributes?.firstOrNull { variantAttribute ->
                        variantCriteria.code == variantAttribute.code
                    }
                    if (item != null) {
                        item.value?.let { variantOptionValue ->
                            variantImages[variantOptionValue] =
                                it.images?.firstOrNull()
                                    ?.getVariantImageUri("medium")
                        }

                        // Available is never downgraded: once an in-stock item shows an option,
                        // later out-of-stock items for that option leave it Available.
                        item.value?.let { variantOptionValue ->
                            if (map[variantOptionValue] != AvailabilityType.Available) {
                                map[variantOptionValue] = checkItemVisibilityForOption(it.gtin13)
                            }
                        }
                    }
                }
            }
            ProductVariantGroup(
                variantCriteria.label.orEmpty(),
                getHeaderSelectionValue(variantCriteria.code),
                variantCriteria.code.orEmpty(),
                variantCriteria.variantOptions.orEmpty().map { variantOption ->
                    val optionName = variantOption.option
                    // The option's own first image size wins. Only when the option has no images
                    // does it fall back to the "medium" image of the last matching item that
                    // carried this value.
                    val imageUrl =
                        if (variantOption.images.isNullOrEmpty() &&
                            variantImages.containsKey(optionName)
                        ) {
                            variantImages[optionName]
                        } else {
                            variantOption.images?.firstOrNull()?.sizes?.firstOrNull()?.resourcePath
                        }

                    ProductVariant(
                        optionName.orEmpty(),
                        imageUrl,
                        optionName == selectedValuesMap[variantCriteria.code],
                        map[optionName] == AvailabilityType.Available,
                        map[optionName] == AvailabilityType.Hidden
                    )
                }
            )
        } ?: listOf()
    }

    /**
     * A missing, empty or blank selection shows the prompt label instead of a value.
     */
    private fun getHeaderSelectionValue(code: String?): String {
        return if (selectedValuesMap[code].isNullOrBlank()) {
            SELECT_AN_OPTION_LABEL
        } else {
            selectedValuesMap[code] ?: ""
        }
    }

    private fun checkItemVisibilityForOption(upc: String?): AvailabilityType {
        // Comparing with == true makes a missing or null availability entry count as UnAvailable.
        val isAvailable = productVariantsWrapper.availabilityMap[upc] == true
        return if (isAvailable) {
            AvailabilityType.Available
        } else {
            AvailabilityType.UnAvailable
        }
    }

    /**
     * Ignores the attribute for the group being built, so the group's own current choice does not
     * filter its options. An item is rejected only when another attribute differs from a non-blank
     * selection. A null attribute list rejects the item, while an empty list accepts it.
     */
    private fun isItemVisibleForCriteria(
        variantItem: VariantItem,
        variantCriteria: VariantCriteria
    ): Boolean {
        val variantAttributes = variantItem.variantAttributes ?: return false

        if (variantAttributes.isEmpty()) {
            return true
        }

        for (variantAttribute in variantAttributes) {
            if (variantAttribute.code == variantCriteria.code) {
                continue
            } else if (variantAttribute.value != selectedValuesMap[variantAttribute.code] &&
                !selectedValuesMap[variantAttribute.code].isNullOrBlank()
            ) {
                return false
            }
        }

        return true
    }

    /**
     * `position` indexes variantCriteria and is also passed on as the index of the group that
     * triggered a product load.
     */
    fun selectNewVariant(
        newValue: String,
        position: Int
    ) {
        val variantGroup = productVariantsWrapper.product.variantGroup
        val selectedVariant =
            variantGroup.variantCriteria?.getOrNull(position)

        // An out-of-range position stores the value under the empty-string code.
        selectedValuesMap[selectedVariant?.code ?: ""] = newValue

        // An item matches when every one of its attributes equals the current selection
        val newSelectedUpc = variantGroup.variantItems?.firstOrNull {
            // `all` is true for an empty attribute list, so such an item matches any selection; a
            // null list never matches.
            it.variantAttributes?.all { attribute ->
                attribute.value == selectedValuesMap[attribute.code]
            } == true
        }

        newSelectedUpc?.let {
            // the item has been selected
            it.gtin13?.let { upc ->
                loadNewVariant(upc, position)
            }
        } ?: kotlin.run {
            // Example: with three groups and position 0, nextIndex is 1. If group 1 has exactly
            // one non-hidden option, it is chosen by recursion, which may cascade to the last
            // group. Each step raises the index, so the recursion ends within the group count.
            val nextIndex = position + 1
            val variantWidgets = buildProductVariantGroups(productVariantsWrapper)
            if (nextIndex < variantWidgets.size) {
                val nextWidget = variantWidgets[nextIndex]
                val variantOptions = nextWidget.variants.filter {
                    !it.hideFromUI
                }
                if (variantOptions.size == 1) { // auto select this variant
                    selectNewVariant(variantOptions[0].displayText, nextIndex)
                } else { // Next widget available for selection, reset the selection
                    // Clearing the next group's choice resets its header to the prompt and stops
                    // it from filtering the other groups.
                    selectedValuesMap[nextWidget.variantTypeCode] = ""
                    _viewState.value =
                        ViewState.Success(buildProductVariantGroups(productVariantsWrapper))
                }
            } else { // this was the last widget
                // There is no next group and no fully matching item, so the groups built above are
                // published as they are.
                _viewState.value = ViewState.Success(variantWidgets)
            }
        }
    }

    private fun loadNewVariant(upcValue: String, index: Int) {
        // Snapshots the selection that led to the new upc before the load is requested.
        valuesOfLastSelectedUpcMap = selectedValuesMap.toMap()

        val selectNewProductWrapper = SelectNewProductWrapper(
            upcValue,
            ComponentSource.Variants,
            index
        )

        dataManager.selectNewProduct(selectNewProductWrapper)
    }

    /**
     * Hide means the variants UI is not shown. Success carries the groups in the same order as
     * variantCriteria.
     */
    sealed class ViewState {
        object Hide : ViewState()
        data class Success(val variantGroups: List<ProductVariantGroup>) : ViewState()
    }

    /**
     * Hidden options are not shown. UnAvailable options are shown but not in stock, and only
     * Available maps to the variant's available flag.
     */
    enum class AvailabilityType {
        Available,
        UnAvailable,
        Hidden
    }

    companion object {
        const val SELECT_AN_OPTION_LABEL = "SELECT AN OPTION"
        const val SHOW_ALL_OPTION_INDEX = 0
    }
}
