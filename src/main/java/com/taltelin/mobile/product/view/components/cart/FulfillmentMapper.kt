package com.taltelin.mobile.product.view.components.cart

import android.content.Context
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.product.view.R

/** Maps [FulfillmentType] to a display name as a [String] */
object FulfillmentMapper {

    /**
     * Maps [FulfillmentType] object to [String]
     *
     * @param context required for finding res id of display name string
     * @param fulfillmentType object to map to display name
     * @return display name string
     */
    fun getDisplayName(context: Context, fulfillmentType: FulfillmentType): String {
        // Used as an expression, this when must cover every FulfillmentType, so adding a type
        // fails to compile until it is given a display name here.
        return when (fulfillmentType) {
            FulfillmentType.CURBSIDE ->
                context.getString(R.string.clicklist_item_fulfillment_curbside)
            FulfillmentType.HOME_DELIVERY ->
                context.getString(R.string.clicklist_item_fulfillment_home_delivery)
            // Both ship types share one display name.
            FulfillmentType.SHIP_TO_HOME,
            FulfillmentType.SHIP ->
                context.getString(R.string.clicklist_item_fulfillment_ship_to_home)
        }
    }
}
