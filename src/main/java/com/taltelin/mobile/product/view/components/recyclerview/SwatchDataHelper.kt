/*
 * Turns the taltelinOwnedColor criterion of a variant group into at most four thumbnail models,
 * with the option matching the given UPC moved to the front. getSwatchData walks that criterion's
 * options and takes each image from the option itself, or else from the first variant item with
 * that color. It then hands the list to formatSwatchData to be reordered and trimmed. The count
 * before trimming is kept in object-level state for getSwatchListSize, so that value reflects only
 * the latest getSwatchData call.
 */
package com.taltelin.mobile.product.view.components.recyclerview

import com.taltelin.mobile.commons.domains.VariantGroup
import com.taltelin.mobile.commons.domains.VariantImage
import com.taltelin.mobile.commons.domains.VariantOption
import com.taltelin.mobile.swatch.KdsThumbnailItemModel

/**
 * Helper object that builds a data set for a [KdsThumbnailStackedListComponent]
 */
object SwatchDataHelper {

    /**
     * This is shared by every caller of the singleton, and each getSwatchData call overwrites it.
     */
    private var swatchDataSize = 0

    private const val VARIANT_CODE_SWATCHES = "taltelinOwnedColor"

    /**
     * Builds the swatch data based on a [VariantGroup], it finds in the list of variants all the
     * swatches and creates a list of image uri and variant value.
     */
    fun getSwatchData(variantGroup: VariantGroup, upc: String): List<KdsThumbnailItemModel> {
        val swatchData = mutableListOf<KdsThumbnailItemModel>()
        // Only the "taltelinOwnedColor" criterion yields swatches. If it is missing, the result is
        // an empty list.
        variantGroup.variantCriteria?.find { it.code == VARIANT_CODE_SWATCHES }?.variantOptions?.let {
            for (variantOption: VariantOption in it) {
                // Options whose option value is null are skipped, so they count neither in the
                // returned list nor in the stored size.
                variantOption.option?.let { variantValue ->
                    val imageUri =
                        if (!variantOption.images.isNullOrEmpty()) {
                            variantOption.images?.firstOrNull()?.sizes?.firstOrNull()?.resourcePath
                        } else {
                            getVariantItemImages(
                                variantGroup,
                                variantValue
                            )?.firstOrNull()?.getVariantImageUri(
                                "small"
                            )
                        }
                    // Selection is worked out again for each option. If no item has the UPC, the
                    // selected value is null, and since variantValue is non-null, nothing is
                    // marked selected.
                    swatchData.add(
                        KdsThumbnailItemModel(
                            imageUrl = imageUri,
                            contentDescription = variantValue,
                            isEnabled = false,
                            isSelected = variantValue == getSelectedValue(variantGroup, upc),
                        )
                    )
                }
            }
        }
        swatchDataSize = swatchData.size
        return formatSwatchData(swatchData)
    }

    private fun getVariantItemImages(
        variantGroup: VariantGroup,
        variantValue: String
    ): List<VariantImage>? {
        return variantGroup.variantItems
            ?.firstOrNull {
                it.variantAttributes?.any { variantAttribute ->
                    variantAttribute.code == VARIANT_CODE_SWATCHES && variantAttribute.value == variantValue
                } == true
            }?.images
    }

    /* Formats the data by taking the first 4 elements and prioritizing the one that is selected. */
    private fun formatSwatchData(swatchData: MutableList<KdsThumbnailItemModel>): List<KdsThumbnailItemModel> {
        val subList: MutableList<KdsThumbnailItemModel> = mutableListOf()
        for (swatchModel: KdsThumbnailItemModel in swatchData) {
            if (swatchModel.isSelected) {
                // A selected model goes to index 0. With A, B(selected), C, D and E, the list
                // becomes B, A, C, D, E and is then trimmed to B, A, C, D.
                subList.add(0, swatchModel)
            } else {
                subList.add(swatchModel)
            }
        }
        // Trimming comes after reordering, so a selected swatch that started past the fourth place
        // is still kept.
        if (swatchData.size > 4) {
            subList.subList(4, subList.size).clear()
        }
        return subList
    }

    fun getSwatchListSize(): Int {
        return swatchDataSize
    }

    private fun getSelectedValue(variantGroup: VariantGroup, upc: String): String? {
        return variantGroup.variantItems
            ?.filter { it.gtin13 == upc }
            ?.find { variantItem ->
                variantItem.variantAttributes
                    ?.any { it.code == VARIANT_CODE_SWATCHES } == true
            }?.let { variantItem ->
                variantItem
                    .variantAttributes
                    ?.find { it.code == VARIANT_CODE_SWATCHES }
                    ?.value
            }
    }

    /**
     * This moves the first occurrence of item. If item is absent, indexOf gives -1 and removeAt
     * throws an index exception.
     */
    fun <T> MutableList<T>.move(item: T, newIndex: Int) {
        val oldIndex = indexOf(item)
        removeAt(oldIndex)
        add(newIndex, item)
    }
}
