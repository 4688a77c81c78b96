/*
 * Holds the display data for a pending purchased item: the shared PurchasedItem.Data fields plus
 * an optional substitution label. The secondary constructor copies every field from an existing
 * PurchasedItem.Data and attaches a SubstitutionDisplay. That display's displayString is either a
 * fixed string resource or the literal description of the substitute the customer chose.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.product.compose.inventory.ProductInventory
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

internal data class PendingPurchasedItemData(
    override val title: String,
    override val image: ImageResult,
    override val unitPricePaid: Double,
    override val totalPricePaid: Double,
    override val totalSavings: Double,
    override val hasEstimatedUnitPricePaid: Boolean,
    override val showAboutTotalPrice: Boolean,
    override val quantity: Double,
    override val unitOfMeasure: String?,
    override val clickable: Boolean,
    val substitutionDisplay: SubstitutionDisplay?
) : PurchasedItem.Data {
    /**
     * Fixed to null, so this type never carries inventory data, whichever constructor is used.
     */
    override val inventoryData: ProductInventory.Data? = null

    /**
     * Copies the ten shared fields in primary-constructor order; any inventoryData on itemData is
     * dropped.
     */
    internal constructor(itemData: PurchasedItem.Data, substitutionDisplay: SubstitutionDisplay?) : this(
        itemData.title,
        itemData.image,
        itemData.unitPricePaid,
        itemData.totalPricePaid,
        itemData.totalSavings,
        itemData.hasEstimatedUnitPricePaid,
        itemData.showAboutTotalPrice,
        itemData.quantity,
        itemData.unitOfMeasure,
        itemData.clickable,
        substitutionDisplay
    )

    sealed interface SubstitutionDisplay {
        // Both Resource and Literal are exposed as StringResult, so callers can render every
        // substitution choice the same way.
        val displayString: StringResult

        object DoNotSubstitute : SubstitutionDisplay {
            override val displayString: Resource = Resource(R.string.no_sub)
        }

        /**
         * This signifies that particular substitution was not chosen by the user.
         */
        object BestMatch : SubstitutionDisplay {
            override val displayString: Resource = Resource(R.string.best_match)
        }

        /**
         * This signifies that particular substitution was chosen by the user.
         * @param[itemDescription] [String] should be the
         * user selected substitution product's description.
         */
        data class CustomerChoice(val itemDescription: String) : SubstitutionDisplay {
            /**
             * The description is shown as written, not looked up as a resource.
             */
            override val displayString: Literal = Literal(itemDescription)
        }
    }
}
