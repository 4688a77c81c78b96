package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductPriceModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

/**
 * Data class that provides details relating to view content displayed in from a shopping list.
 *
 * @property listQuantity the quantity the user assigned to this product within the report item list.
 * @property modalityType the class of store modality with which all of these products were sold.
 */
data class ProductDisplayDetails(val enrichedProduct: EnrichedProduct, val listQuantity: Int, val modalityType: ModalityType) {

    /**
     * The product name to display.
     */
    val productName: String
        get() = enrichedProduct.displayTitle

    /**
     * The image url to be loaded into the view.
     */
    val productImageUrl: String
        get() = enrichedProduct.primaryImageUrl

    /**
     * obtain model object that simplifies this enriched product's ability to display pricing information into a view.
     */
    val priceModel: ProductPriceViewModel
        get() = ProductPriceViewModel(ProductPriceModel(enrichedProduct, modalityType, false, false))
}
