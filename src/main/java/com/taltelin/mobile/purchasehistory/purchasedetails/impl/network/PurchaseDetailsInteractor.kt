/*
 * Fetches purchase details over the network and turns every outcome into a
 * PurchaseDetailsProvider.Result instead of throwing. A receipt request always goes to the A-Layer
 * API. A Kcp request goes to the A-Layer only when the OrderDetailsALayer flag and one of three
 * purchase-type and status flags are on, and goes to MSL otherwise. For Kcp requests the store
 * lookup runs concurrently and is awaited only while a successful body is mapped. Blocking calls
 * run on the injected IO dispatcher and pass through processNetworkCall, which maps HTTP failures
 * to Failed and exceptions or null bodies to Error.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.ReceiptID
import com.taltelin.mobile.purchasehistory.model.ReceiptImage
import com.taltelin.mobile.purchasehistory.purchasedetails.OrderDetailsALayer
import com.taltelin.mobile.purchasehistory.purchasedetails.OrderDetailsALayerDeliveryPending
import com.taltelin.mobile.purchasehistory.purchasedetails.OrderDetailsALayerPickupDeliveryCancelled
import com.taltelin.mobile.purchasehistory.purchasedetails.OrderDetailsALayerPickupPending
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsProvider
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsRequest
import com.taltelin.mobile.purchasehistory.purchasedetails.ReceiptDetailsResponse
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.InvoiceState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api.PurchaseDetailsALayerApi
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api.PurchaseDetailsApi
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper.EReceiptMapper
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper.PurchaseDetailsMapper
import com.taltelin.mobile.store.model.StoreDetails
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Interactor facilitating network communications to get purchase details.
 *
 * @property api The purchase history API.
 * @property telemeter [Telemeter] to record events
 * @property mapper Mapper for purchase details.
 * @property storeServiceManager Service manager to get store details.
 * @property eReceiptMapper Mapper for converting data into native [Invoice].
 */
internal class PurchaseDetailsInteractor @Inject constructor(
    private val api: PurchaseDetailsApi,
    private val telemeter: Telemeter,
    internal val mapper: PurchaseDetailsMapper,
    internal val storeServiceManager: StoreServiceManager,
    private val eReceiptMapper: EReceiptMapper,
    private val aLayerApi: PurchaseDetailsALayerApi,
    private val configurationManager: ConfigurationManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : PurchaseDetailsProvider {

    /**
     * The when has no else branch, so the compiler requires a branch for every
     * PurchaseDetailsRequest subtype, and a new subtype must be routed here.
     */
    override suspend fun getPurchaseDetails(
        request: PurchaseDetailsRequest
    ): PurchaseDetailsProvider.Result {
        return when (request) {
            is PurchaseDetailsRequest.Kcp -> getKcpDetails(request)
            is PurchaseDetailsRequest.Receipt -> {
                getReceiptDetails(request.receiptID)
            }
        }
    }

    /**
     * The store lookup starts before the flag checks so that it overlaps with the order request.
     * It is a child of this withContext scope, so the function does not return until that lookup
     * finishes, even when the order call fails fast.
     */
    private suspend fun getKcpDetails(request: PurchaseDetailsRequest.Kcp): PurchaseDetailsProvider.Result =
        withContext(dispatcher) {
            val storeDetails = getStoreDetailsAsync(this, request)

            val aLayerConfig = OrderDetailsALayer

            // When the master flag is off, no scenario flag is read and every Kcp request goes to
            // MSL.
            if (!configurationManager.getConfiguration(aLayerConfig).isEnabled) {
                // We are NOT enabled for A-layer
                return@withContext getKcpDetailsMsl(request, storeDetails)
            }

            // when (true) takes the first branch whose condition holds. Example: a Pickup order
            // with CANCELED status and the cancelled flag on takes the first branch, while the
            // same order IN_PROGRESS needs the pickup pending flag instead. An IN_PROGRESS order
            // whose type passes isDelivery() needs the delivery pending flag, and every other
            // combination goes to MSL.
            when (true) {
                // First scenario for when we are eligible for the pickup/delivery cancelled aLayer flag
                ((request.purchaseType == PurchaseType.Pickup || request.purchaseType.isDelivery()) &&
                    request.orderStatus == OrderStatus.CANCELED &&
                    configurationManager.getConfiguration(OrderDetailsALayerPickupDeliveryCancelled).isEnabled) -> {
                    getKcpDetailsALayer(request, storeDetails)
                }
                // Second scenario for when we are eligible for the delivery pending aLayer flag
                (request.purchaseType.isDelivery() &&
                    request.orderStatus == OrderStatus.IN_PROGRESS &&
                    configurationManager.getConfiguration(OrderDetailsALayerDeliveryPending).isEnabled) -> {
                    getKcpDetailsALayer(request, storeDetails)
                }
                // Third scenario when we are eligible for the pickup pending aLayer flag
                (request.purchaseType == PurchaseType.Pickup &&
                    request.orderStatus == OrderStatus.IN_PROGRESS &&
                    configurationManager.getConfiguration(OrderDetailsALayerPickupPending).isEnabled) -> {
                    getKcpDetailsALayer(request, storeDetails)
                }
                // If not falling for any of the statements above, fire a request to get the
                // order details for msl
                else -> getKcpDetailsMsl(request, storeDetails)
            }
        }

    /**
     * Only one ID is sent and only the first entry of purchaseHistoryDetails is mapped. An empty
     * list makes first() throw, which processNetworkCall reports as Error.
     */
    private suspend fun getKcpDetailsALayer(
        request: PurchaseDetailsRequest.Kcp,
        storeAsync: Deferred<StoreDetails?>
    ): PurchaseDetailsProvider.Result = withContext(dispatcher) {
        val call = aLayerApi.getOrderDetails(listOf(request.orderID))
        // The event is recorded after the Call is built but before it executes, so it is logged
        // even when the request later fails.
        telemeter.record(NetworkEvents.OrderALayerFetchEvent(request.orderID))

        return@withContext call.processNetworkCall { body ->
            val orderDetails = body.data.purchaseHistoryDetails.first()
            val purchaseDetails = mapper.fromKcpOrderALayer(orderDetails, storeAsync.await())

            PurchaseDetailsProvider.Result.Success(purchaseDetails)
        }
    }

    private suspend fun getKcpDetailsMsl(
        request: PurchaseDetailsRequest.Kcp,
        storeAsync: Deferred<StoreDetails?>
    ): PurchaseDetailsProvider.Result = withContext(dispatcher) {
        // MSL puts the order ID in the path and returns the order object itself, so the body is
        // mapped without unwrapping a list.
        val call = api.getOrderDetails(request.orderID)
        telemeter.record(NetworkEvents.OrderMslFetchEvent(request.orderID))

        return@withContext call.processNetworkCall { orderDetails ->
            val purchaseDetails = mapper.fromKcpOrder(orderDetails, storeAsync.await())

            PurchaseDetailsProvider.Result.Success(purchaseDetails)
        }
    }

    /**
     * Resolves to null for a Kcp request that carries no store, and also when the lookup throws,
     * so a store failure never fails the order and the mappers receive null store details.
     */
    private fun getStoreDetailsAsync(
        scope: CoroutineScope,
        request: PurchaseDetailsRequest.Kcp
    ): Deferred<StoreDetails?> {
        return scope.async {
            runCatching {
                when (request) {
                    is PurchaseDetailsRequest.KcpWithStore ->
                        storeServiceManager.getStoreDetails(
                            divisionNumber = request.divisionNumber,
                            storeId = request.storeNumber
                        )
                    else -> null
                }
            }.getOrNull()
        }
    }

    /**
     * Unlike the Kcp paths, the Success result also keeps the raw first schema as receiptDetails
     * next to the mapped details.
     */
    private suspend fun getReceiptDetails(receiptID: ReceiptID): PurchaseDetailsProvider.Result =
        withContext(dispatcher) {
            val call = aLayerApi.getReceiptDetails(listOf(receiptID))
            telemeter.record(NetworkEvents.ReceiptFetchEvent(receiptID.receiptKey))

            return@withContext call.processNetworkCall { body ->
                val schema = body.data.purchaseHistoryDetails.first()

                val purchaseDetails = mapper.fromReceipt(schema)

                PurchaseDetailsProvider.Result.Success(
                    details = purchaseDetails,
                    receiptDetails = schema
                )
            }
        }

    /**
     * The URL is read before the call executes so that Failed and Error can both carry it.
     * execute() blocks, and every caller here runs this under the IO dispatcher. Example: a 404
     * gives Failed(url, 404), and a 200 with a null body throws NetworkFailureException inside
     * mapCatching and becomes Error(url, that exception). An exception thrown by processSuccess,
     * such as a failed mapping, also becomes Error.
     */
    private suspend fun <T> Call<T>.processNetworkCall(
        processSuccess: suspend (T) -> PurchaseDetailsProvider.Result
    ): PurchaseDetailsProvider.Result {
        val url: String = request().url.toString()

        return runCatching {
            execute()
        }.mapCatching { response ->
            if (!response.isSuccessful) {
                PurchaseDetailsProvider.Result.Failed(url, response.code())
            } else {
                val body = response.body()
                    ?: throw NetworkFailureException("Response body was null, message: " + response.message())
                processSuccess(body)
            }
        }.getOrElse { throwable ->
            PurchaseDetailsProvider.Result.Error(url, throwable)
        }
    }

    /**
     * When receiptDetails or its paymentDetails is null, isCompliant is false. Example: an InStore
     * order with no receipt details goes to the image path, while an Instacart, Pickup or Delivery
     * order with no receipt details returns Unavailable without any request.
     */
    suspend fun getInvoiceState(
        orderSummary: OrderSummary.Receipt,
        details: PurchaseDetails,
        receiptDetails: ReceiptDetailsResponse.ReceiptDetailsDTO?
    ): InvoiceState {
        val useNativeReceipt = useNativeReceipt(
            purchaseType = orderSummary.purchaseType,
            isCompliant = receiptDetails?.paymentDetails?.isCompliant() == true
        )

        return if (useNativeReceipt) {
            if (receiptDetails != null) {
                // The invoice and the refund receipt are built from the same details and receipt
                // DTO and are returned together.
                val invoice = eReceiptMapper.createInvoice(details, receiptDetails)
                val receipt = eReceiptMapper.createRefundReceipt(details, receiptDetails)
                InvoiceState.NativeInvoiceAvailable(
                    invoice = invoice,
                    refundReceipt = receipt
                )
            } else {
                InvoiceState.Unavailable
            }
        } else {
            fetchReceiptImage(orderSummary.receiptID)
        }
    }

    /**
     * InStore uses the native receipt only when compliant, the three listed types always use it,
     * and every other purchase type falls back to the receipt image.
     */
    private fun useNativeReceipt(
        purchaseType: PurchaseType,
        isCompliant: Boolean
    ): Boolean {
        return when (purchaseType) {
            PurchaseType.InStore -> isCompliant
            PurchaseType.Instacart,
            PurchaseType.Pickup,
            PurchaseType.Delivery -> true
            else -> false
        }
    }

    private suspend fun fetchReceiptImage(receiptID: ReceiptID?): InvoiceState {
        // Without a receipt ID no image request can be built, so Unavailable is returned with no
        // network call.
        if (receiptID == null) return InvoiceState.Unavailable

        return getReceiptImage(receiptID)?.let(InvoiceState::Available)
            ?: InvoiceState.Unavailable
    }

    /**
     * Any exception from the suspending API call, including a non-2xx response, is swallowed to
     * null. getIfValid then decides whether the DTO yields a ReceiptImage, and a null from either
     * step ends as Unavailable in fetchReceiptImage.
     */
    private suspend fun getReceiptImage(receiptID: ReceiptID): ReceiptImage? {
        return withContext(dispatcher) {
            runCatching {
                api
                    .getReceiptImage(
                        receiptID.divisionNumber,
                        receiptID.storeNumber,
                        receiptID.terminalNumber,
                        receiptID.transactionDate,
                        receiptID.transactionId
                    )
            }.getOrNull()?.getIfValid()
        }
    }
}

/**
 * Returns true when no payment detail requires EMV data without having it.
 */
private fun List<PurchaseHistoryAtlas.PaymentDetails>.isCompliant(): Boolean {
    // An emvRequired that is null or false never breaks compliance, and an empty list is
    // compliant.
    return none { it.emvRequired == true && it.emv == null }
}
