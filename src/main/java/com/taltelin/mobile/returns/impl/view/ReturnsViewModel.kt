/*
 * Runs a return flow for one order, so setOrder must be called before anything that reads the
 * lateinit order. Compose states hold the current screen, any open dialog, the selected item count
 * and whether review is allowed. Selection checks decide whether the flow may move to review.
 * Submission runs the interactor in viewModelScope, and handleSuccess then chooses a result screen
 * state and switches to Result. Reason lists and item ordering differ between delivery or pickup
 * orders and all other orders.
 */
package com.taltelin.mobile.returns.impl.view

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.datetime.isLessThanDaysAgo
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.returns.impl.analytics.RefundsAnalytics
import com.taltelin.mobile.returns.impl.network.StartReturnDto
import com.taltelin.mobile.returns.impl.network.SubmitReturnInteractor
import com.taltelin.mobile.returns.impl.view.result.RefundFeedback
import com.taltelin.mobile.returns.impl.view.result.ReturnsResultScreenState
import com.taltelin.mobile.returns.impl.view.result.SellerResponseViewData
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.model.ReturnableOrder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ReturnsViewModel @Inject constructor(
    private val interactor: SubmitReturnInteractor,
    private val analytics: RefundsAnalytics
) : ViewModel() {
    private lateinit var order: ReturnableOrder
    /**
     * Assigned only in handleSuccess, so reading it before a successful response arrives throws.
     */
    lateinit var resultState: ReturnsResultScreenState
    private val _allItems = mutableListOf<ReturnableItem>()
    /**
     * Exposes the same list object as _allItems, so the reordering in onEditClicked shows through
     * it.
     */
    val allItems: List<ReturnableItem> = _allItems
    private val _state = mutableStateOf<ReturnsState>(ReturnsState.Select)
    val state: State<ReturnsState> = _state
    private val _dialog = mutableStateOf<DialogMessage?>(null)
    val dialog: State<DialogMessage?> = _dialog
    val itemCountState = mutableStateOf(0)
    /**
     * Starts true so no warning shows before the first review attempt. Once it turns false,
     * updateItemCount rechecks it on every count change until it becomes true again.
     */
    val refundEnabledState = mutableStateOf(true)

    fun setOrder(order: ReturnableOrder) {
        this.order = order
        _allItems.clear()
        _allItems.addAll(order.items)
    }

    val reasonCodeList: List<ReturnReason>
        get() = when {
            shouldShowAsPickupDelivery -> listOf(
                ReturnReason.DIDNT_RECEIVE,
                ReturnReason.POOR_QUALITY,
                ReturnReason.DAMAGED_ITEM,
                ReturnReason.POOR_SUBSTITUTION,
                ReturnReason.OTHER
            )
            else -> listOf(
                ReturnReason.DEFECTIVE_ITEM,
                ReturnReason.DAMAGED_ITEM,
                ReturnReason.NEVER_RECEIVED_ITEM,
                ReturnReason.INACCURATE_DESCRIPTION,
                ReturnReason.NOT_WHAT_I_ORDERED,
                ReturnReason.DIDNT_LIKE,
                ReturnReason.OTHER
            )
        }

    fun onReviewButtonClicked() {
        // Stores the check so the UI can flag incomplete items, and the screen changes to Review
        // only when every selected item passes.
        refundEnabledState.value = isRefundEnabled
        if (refundEnabledState.value) {
            _state.value = ReturnsState.Review
            analytics.navigateToReview()
        }
    }

    fun backToSelect() {
        _state.value = ReturnsState.Select
    }

    fun updateItemCount() {
        itemCountState.value = itemCount
        if (!refundEnabledState.value) {
            refundEnabledState.value = isRefundEnabled
        }
    }

    fun onEditClicked() {
        _state.value = ReturnsState.Select
        // Only delivery and pickup orders are regrouped, and other orders keep their current list.
        if (shouldShowAsPickupDelivery) {
            _allItems.clear()

            // Items already selected for return come first (false sorts before true)
            val allItemsGrouped =
                order.items.groupBy { !itemsToReturnBySeller.contains(it) }.toSortedMap()

            // Order inside each group is kept, so items A, B, C with only B selected become B, A,
            // C.
            for (entry in allItemsGrouped.entries) {
                _allItems.addAll(entry.value)
            }
        }
    }

    fun cancelRefund() {
        _dialog.value = DialogMessage.Cancel
    }

    fun resetDialog() {
        _dialog.value = null
    }

    fun onBackToPurchaseDetails() {
        _state.value = ReturnsState.PurchaseDetails
        analytics.navigateToPurchaseDetails()
    }

    fun onCustomerSupportClicked() {
        _state.value = ReturnsState.CustomerSupport
        analytics.navigateToCustomerSupport()
    }

    fun onRatingSelected(feedback: RefundFeedback) {
        analytics.submitFeedback(feedback)
    }

    fun onSurveyClicked() {
        _state.value = ReturnsState.Survey
    }

    fun onNavigateToSurveyLink() {
        analytics.navigateToSurveyLink()
    }

    /**
     * Returns the Job so callers can wait for or cancel the submission.
     */
    fun onSubmitReturnButtonClicked(): Job {
        return viewModelScope.launch {
            when (val result = interactor.submitReturn(order)) {
                is SubmitReturnInteractor.Result.Success -> {
                    handleSuccess(result.body.data.returns)
                }
                is SubmitReturnInteractor.Result.Failure -> {
                    // On failure the screen stays where it is, and only the dialog changes.
                    analytics.errorDuringSubmission(result.url, result.errorCode)
                    _dialog.value = DialogMessage.SubmissionFailed
                }
            }
        }
    }

    val shouldShowAsPickupDelivery: Boolean
        get() = order.purchaseType.isDelivery() || order.purchaseType.isPickup

    val itemsToReturnBySeller: List<ReturnableItem>
        get() = order.itemsToReturn

    val isRefundEnabled: Boolean
        get() = itemsToReturnBySeller.all { item ->
            item.returnReason != null && !(item.isMarketplaceItem && item.note.isEmpty())
        }

    // Weighted items count as a single item
    val itemCount: Int
        get() = order.itemsToReturn.sumOf { if (it.isWeighted) 1.0 else it.quantityToRefund }.toInt()

    val orderId: String
        get() = order.subOrderID

    val isAddingItems: Boolean
        get() = order.itemsToReturn.isNotEmpty()

    private fun handleSuccess(returns: StartReturnDto.Items) {
        // The submission counts as successful only if the response lists no errors and every
        // returned item is eligible. Anything else shows Failed.
        if (returns.errors.isEmpty() &&
            !(returns.items.any { !it.eligible })
        ) {
            if (shouldShowAsPickupDelivery) {
                resultState = ReturnsResultScreenState.Submitted
                _state.value = ReturnsState.Result
            } else {
                // Builds one entry per distinct seller id by matching it back to an order item. A
                // null id, or an id that no order item has, is dropped.
                val sellerResponseViewData = returns.items.distinctBy { it.sellerId }
                    .map { findItemBySellerId(it.sellerId) }
                    .mapNotNull {
                        it?.let {
                            SellerResponseViewData(
                                it.isMarketplaceItem,
                                it.sellerName
                            )
                        }
                    }

                // A single seller is marked as the only seller, and the result is Marketplace only
                // if that seller is a marketplace seller. Zero sellers falls through to an empty
                // Marketplace list.
                val marketplaceSellers = if (sellerResponseViewData.size == 1) {
                    sellerResponseViewData[0].isOnlySeller = true
                    val firstSeller = sellerResponseViewData.firstOrNull()
                    if (firstSeller != null && firstSeller.isMarketplaceSeller) {
                        ReturnsResultScreenState.Marketplace(sellerResponseViewData)
                    } else {
                        ReturnsResultScreenState.Submitted
                    }
                } else {
                    // Non-marketplace sellers first, then marketplace sellers sorted by name
                    val (taltelinResponses, marketPlaceResponses) =
                        sellerResponseViewData.partition { !it.isMarketplaceSeller }
                    // Sellers Zed (marketplace), own store and Acme (marketplace) end up as own
                    // store, Acme, Zed.
                    val marketplaceSellerSorted =
                        marketPlaceResponses.sortedBy { it.displayName }.toMutableList()
                    marketplaceSellerSorted.addAll(0, taltelinResponses)
                    ReturnsResultScreenState.Marketplace(marketplaceSellerSorted)
                }

                resultState = marketplaceSellers
                _state.value = ReturnsState.Result
            }
        } else {
            resultState = ReturnsResultScreenState.Failed
            _state.value = ReturnsState.Result
        }

        // Runs for every successful response, including ones that end in the Failed state.
        analytics.submitRefundRequest(
            itemsBeingRefunded = order.itemsToReturn,
            results = returns.items,
            storeNumber = order.storeNumber,
            purchaseType = order.purchaseType
        )
    }

    /**
     * A null id short-circuits to null. Otherwise it returns the first order item from that
     * seller.
     */
    private fun findItemBySellerId(sellerId: String?): ReturnableItem? {
        return sellerId?.let {
            order.items.firstOrNull { it.sellerId == sellerId }
        }
    }

    val purchaseType: PurchaseType
        get() = order.purchaseType

    /**
     * Cancel is set by cancelRefund and SubmissionFailed by a failed submission, and resetDialog
     * clears either one.
     */
    enum class DialogMessage {
        SubmissionFailed,
        Cancel
    }

    val canReturnMarketplaceItems: Boolean
        get() = order.orderDate.isLessThanDaysAgo(30)
}
