/*
 * Splits one order detail response into the rows stored for it: one order entity, one link row for
 * each product, and one product entity for each product. Each link row ties the monthId and the
 * built order's id to the product's upc. The same monthId goes into both the order entity and the
 * link rows.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsEntity
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsEntity
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsEntity

internal data class OrderDetailsDataWrapper(
    val order: OptUpOrderDetailsEntity,
    val orderWithProductsList: List<OrdersWithProductsEntity>,
    val productsList: List<OptUpProductsEntity>,
) {
    companion object {
        fun build(orderResponse: OptUpOrderDetailResponse, monthId: String): OrderDetailsDataWrapper {
            val order = OptUpOrderDetailsEntity.build(orderResponse, monthId)

            // Link rows follow the response's product order, and repeated upcs give repeated link
            // rows because nothing is deduplicated here.
            val orderWithProductsList = orderResponse.products
                .map(OptUpProductsResponse::upc)
                .map { upc ->
                    OrdersWithProductsEntity(
                        monthId = monthId,
                        orderId = order.id,
                        upc = upc,
                    )
                }

            // Products map one to one with the links, so both lists have the same size and order.
            val productsList = orderResponse.products
                .map { OptUpProductsEntity.build(it) }

            return OrderDetailsDataWrapper(
                order = order,
                orderWithProductsList = orderWithProductsList,
                productsList = productsList,
            )
        }
    }
}
