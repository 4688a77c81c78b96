package com.taltelin.mobile.shoppinglist.impl.interactor

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Defines the interface used for the host of the recommendations list
 *
 */
interface DidYouForgetAdapterHost {
    /**
     * Defines the interface used for the host of the did you forget list that holds on
     * specific actions for specific items
     */

    fun itemAction(
        product: CartProduct,
        index: Int,
        quantity: Int,
        modalityType: ModalityType?,
        itemAction: ItemAction?
    )
}
