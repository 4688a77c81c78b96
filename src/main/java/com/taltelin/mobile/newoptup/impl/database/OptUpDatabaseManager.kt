/*
 * Caches the OptUp scores payload in four DAO-backed tables (monthly scores, orders,
 * order-to-product links and products) and rebuilds one month's view from them. storeInDatabase
 * does a full refresh: it deletes the monthly scores, inserts the new rows, then prunes the other
 * tables against the months just stored. storeOrdersByMonth adds one month's orders without
 * clearing anything. getScoreByMonth picks a month, then loads its orders, links and products in
 * that order and joins them by order id and upc into a MonthlyScore. When it cannot finish, it
 * returns a MonthScoreResult saying the cache is empty, the month is missing, or orders must be
 * fetched and the call repeated with afterProductsFetch set to true.
 */
package com.taltelin.mobile.newoptup.impl.database

import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsDao
import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsEntity
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsDao
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsEntity
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsDao
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsEntity
import com.taltelin.mobile.newoptup.impl.database.score.OptUpAvailableMonthList
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreDao
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreEntity
import com.taltelin.mobile.newoptup.impl.model.MonthlyScore
import com.taltelin.mobile.newoptup.impl.model.OptUpMniOrderResponse
import com.taltelin.mobile.newoptup.impl.model.OptUpOrderDetailResponse
import com.taltelin.mobile.newoptup.impl.model.OptUpOrderDetails
import com.taltelin.mobile.newoptup.impl.model.OptUpProductWrapper
import com.taltelin.mobile.newoptup.impl.model.OptUpScoresResponse
import com.taltelin.mobile.newoptup.impl.model.OptUpScoresWrapper
import com.taltelin.mobile.newoptup.impl.model.OrderDetailsDataWrapper
import com.taltelin.mobile.newoptup.impl.util.addOrCreate
import javax.inject.Inject

/**
 * Holds no state of its own beyond the four injected DAOs; everything shared between calls lives
 * in their tables.
 */
internal class OptUpDatabaseManager @Inject constructor(
    private val monthlyScore: OptUpMonthlyScoreDao,
    private val orderDetails: OptUpOrderDetailsDao,
    private val ordersWithProducts: OrdersWithProductsDao,
    private val products: OptUpProductsDao
) {

    /**
     * Deletes all then stores the entire OptUp report payload with orders within their respective month.
     */
    suspend fun storeInDatabase(serviceResponse: OptUpScoresResponse) {
        val monthlyScoreDbList = mutableListOf<OptUpMonthlyScoreEntity>()
        val ordersList = mutableListOf<OptUpOrderDetailsEntity>()
        val ordersWithProductsList = mutableListOf<OrdersWithProductsEntity>()
        // A set, so a product that appears in several orders or months collapses to one insert, as
        // far as OptUpProductsEntity equality allows.
        val productsList = mutableSetOf<OptUpProductsEntity>()

        // Only monthly scores are wiped before inserting; orders, links and products are pruned
        // after the inserts by clearUnusedData.
        monthlyScore.deleteAll()

        serviceResponse.optUpScores.forEach { monthResp ->
            val monthlyScoresEntity = OptUpMonthlyScoreEntity.buildMonthlyScoreEntity(monthResp) ?: return@forEach
            monthlyScoreDbList.add(monthlyScoresEntity)

            // Every order, link and product row is tagged with this month entity id, which is the
            // key getOrderDetailsByMonth and getOrdersProducts later query by.
            val ordersWithProductsListWrapper = buildOrderDetailsDataWrapper(monthResp.orders, monthlyScoresEntity.id)

            ordersList.addAll(ordersWithProductsListWrapper.map { it.order })
            ordersWithProductsList.addAll(ordersWithProductsListWrapper.flatMap { it.orderWithProductsList })
            productsList.addAll(ordersWithProductsListWrapper.flatMap { it.productsList })
        }

        // Ids of the months kept by this refresh; clearUnusedData prunes against this list.
        val currentlyMonth = monthlyScoreDbList.map { it.id }

        // Inserts run before cleanup so that the rows just written are already present when
        // clearUnusedData prunes.
        monthlyScore.insertAll(monthlyScoreDbList)
        orderDetails.insertAll(ordersList)
        ordersWithProducts.insertAll(ordersWithProductsList)
        products.insertAll(productsList)
        clearUnusedData(currentlyMonth)
    }

    /**
     * Store orders with respect to its month id. Different from storeInDatabase,
     * storeOrdersByMonth doesnt clear the database.
     */
    suspend fun storeOrdersByMonth(ordersResponse: OptUpMniOrderResponse, month: Int, year: Int) {
        // The id must equal the stored month entity's id, or getScoreByMonth will not find these
        // orders under that month.
        val monthId = OptUpMonthlyScoreEntity.buildMonthId(month, year)
        val ordersWithProductsListWrapper = buildOrderDetailsDataWrapper(ordersResponse.orders, monthId)

        orderDetails.insertAll(ordersWithProductsListWrapper.map { it.order })
        ordersWithProducts.insertAll(ordersWithProductsListWrapper.flatMap { it.orderWithProductsList })
        // toSet drops products repeated across orders before the insert.
        products.insertAll(ordersWithProductsListWrapper.flatMap { it.productsList }.toSet())
    }

    suspend fun clearDataBase() {
        monthlyScore.deleteAll()
        ordersWithProducts.deleteAll()
        orderDetails.deleteAll()
        products.deleteAll()
    }

    /**
     * Responsible for fetching data from the database and constructing the monthly score object to be filled in to the UI.
     *
     * The pattern we use here is to do:
     *
     * 1. Fetch orders
     * 2. Fetch orders with multi-multi product upcs
     * 3. Fetch product details based on the upcs within orders with products
     */
    suspend fun getScoreByMonth(monthId: String?, afterProductsFetch: Boolean): MonthScoreResult {
        // A null result from the DAO is treated the same as no months cached.
        val availableMonthList = monthlyScore.getAvailableMonth().orEmpty()

        if (availableMonthList.isEmpty()) {
            return MonthScoreResult.EmptyCache
        }

        // A null monthId falls back to the first entry in whatever order getAvailableMonth
        // returns.
        val id = monthId ?: availableMonthList.first().monthId

        // An unknown id returns the available months so the caller can choose another.
        val monthlyScoreEntity = monthlyScore.getMonthlyScore(id) ?: return MonthScoreResult.MonthNotFound(availableMonthList)

        return buildMonthlyScoreWrapper(monthlyScoreEntity, availableMonthList, afterProductsFetch)
    }

    private suspend fun buildMonthlyScoreWrapper(score: OptUpMonthlyScoreEntity, availableMonthWrapper: List<OptUpAvailableMonthList>, afterProductsFetch: Boolean): MonthScoreResult {
        // Empty months are built with no orders and never trigger an order query or fetch.
        if (score.emptyMonth) {
            return MonthScoreResult.MonthResult(buildMonthlyScore(score, emptyList()), availableMonthWrapper)
        }

        val orders = orderDetails.getOrderDetailsByMonth(score.id)

        // On the first pass, no cached orders means the caller should fetch them (for example with
        // storeOrdersByMonth) and call again with afterProductsFetch true. On that second pass,
        // empty orders yield a month with no orders instead of another fetch request, which stops
        // a loop.
        if (orders.isEmpty() && !afterProductsFetch) {
            return MonthScoreResult.RequireProductsFetch(score.id, score.month, score.year)
        }

        if (orders.isEmpty()) {
            return MonthScoreResult.MonthResult(buildMonthlyScore(score, emptyList()), availableMonthWrapper)
        }

        val ordersWithProductsUpcs = ordersWithProducts.getOrdersProducts(score.id)

        // After a fetch, missing links do not trigger another request; the empty upc set leads to
        // orders with empty product lists.
        if (ordersWithProductsUpcs.isEmpty() && !afterProductsFetch) {
            return MonthScoreResult.RequireProductsFetch(score.id, score.month, score.year)
        }

        // Orders sharing a upc need that product only once in the query.
        val productUpcs = ordersWithProductsUpcs.map { it.upc }.toSet()

        val products = if (productUpcs.isEmpty()) {
            emptyList()
        } else {
            products.getProducts(productUpcs)
        }

        val ordersListBuilt = buildOptUpOrderDetailsList(orders, ordersWithProductsUpcs, products)

        return MonthScoreResult.MonthResult(buildMonthlyScore(score, ordersListBuilt), availableMonthWrapper)
    }

    /**
     * sealed class tracking the different database fetch states including an empty state, and a productsFetch flag
     */
    sealed class MonthScoreResult {
        object EmptyCache : MonthScoreResult()

        data class MonthNotFound(val availableMonthList: List<OptUpAvailableMonthList>) : MonthScoreResult()

        /**
         * Carries month and year alongside the id so the caller can request that month's orders.
         */
        data class RequireProductsFetch(val monthId: String, val month: Int, val year: Int) : MonthScoreResult()

        data class MonthResult(val monthScore: MonthlyScore, val availableMonthList: List<OptUpAvailableMonthList>) : MonthScoreResult()
    }

    /**
     * Copies the month entity's fields into the UI model; overallScores feeds overallScore.
     */
    private fun buildMonthlyScore(score: OptUpMonthlyScoreEntity, ordersList: List<OptUpOrderDetails>): MonthlyScore {
        return MonthlyScore(
            id = score.id,
            monthlyDisplayText = score.displayText,
            month = score.month,
            year = score.year,
            scores = OptUpScoresWrapper(
                overallScore = score.overallScores,
                maintainScore = score.maintainScore,
                moderateScore = score.moderateScore,
                minimizeScore = score.minimizeScore
            ),
            ordersCount = score.ordersCount,
            productsCount = score.productsCount,
            emptyMonth = score.emptyMonth,
            orders = ordersList
        )
    }

    private fun buildOptUpOrderDetailsList(ordersList: List<OptUpOrderDetailsEntity>, ordersWithProductsList: List<OrdersWithProductsEntity>, products: List<OptUpProductsEntity>): List<OptUpOrderDetails> {
        // If either links or products are empty, no join is attempted and every order gets an
        // empty product list.
        val orderProductWrapperMap = if (ordersWithProductsList.isEmpty() || products.isEmpty()) {
            emptyMap()
        } else {
            buildOrderProductsMap(ordersWithProductsList, products)
        }

        return ordersList.map { order ->
            OptUpOrderDetails(
                id = order.id,
                optUpScoresWrapper = OptUpScoresWrapper(
                    overallScore = order.orderScore,
                    maintainScore = order.maintainScore,
                    moderateScore = order.moderateScore,
                    minimizeScore = order.minimizeScore
                ),
                orderDate = order.orderDate,
                receiptKey = order.receiptKey,
                itemCount = order.itemCount,
                products = orderProductWrapperMap.getOrDefault(order.id, emptyList())
            )
        }
    }

    private fun buildOrderProductsMap(ordersWithProductsList: List<OrdersWithProductsEntity>, products: List<OptUpProductsEntity>): Map<String, List<OptUpProductWrapper>> {
        val orderProductWrapperMap = hashMapOf<String, MutableList<OptUpProductWrapper>>()
        // Products without an image url are skipped
        val productsMap = products.mapNotNull {
            val imgUrl = it.imgUrl ?: return@mapNotNull null
            // associateBy keys by upc, so if two products share a upc the later one replaces the
            // earlier.
            OptUpProductWrapper(it.upc, it.nutritionRating, imgUrl, it.description)
        }.associateBy { it.upc }

        // Groups products under their order id. For example, links (A,u1), (A,u2) and (B,u1) give
        // order A entries for u1 and u2 and order B an entry for u1. A upc with no usable product
        // passes null to addOrCreate.
        ordersWithProductsList.forEach { item ->
            orderProductWrapperMap.addOrCreate(item.orderId, productsMap[item.upc])
        }
        return orderProductWrapperMap
    }

    /**
     * One wrapper per order response, each carrying its order row, link rows and product rows
     * tagged with monthId.
     */
    private fun buildOrderDetailsDataWrapper(monthOrders: List<OptUpOrderDetailResponse>, monthId: String) =
        monthOrders.map { orderDetailResponse -> OrderDetailsDataWrapper.build(orderDetailResponse, monthId) }

    /**
     * Called only after storeInDatabase's inserts; orders and links are pruned by month before
     * products are cleaned, last.
     */
    private suspend fun clearUnusedData(currentlyMonthList: List<String>) {
        orderDetails.clearOldOrders(currentlyMonthList)
        ordersWithProducts.cleanUpOrdersWithProducts(currentlyMonthList)
        products.cleanUnusedProducts()
    }
}
