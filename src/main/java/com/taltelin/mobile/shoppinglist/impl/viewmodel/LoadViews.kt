/*
 * Emits the list library screen states into a flow. An optional Loading state comes first, then a
 * LibraryState built from all lists, the cart item count and a running total of the active list's
 * items. Afterwards it resets the sync status to IDLE and, when asked, sends view-list analytics.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListSync
import kotlinx.coroutines.flow.FlowCollector

internal class LoadViews(
    private val shouldShowLoader: Boolean,
    private val viewModel: ListLibraryComposeViewModel,
    private val shouldSendViewListAnalytics: Boolean,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<ListLibraryViewState>) {
        if (shouldShowLoader) {
            flowCollector.emit(ListLibraryViewState.Loading)
        }
        val runningTotal =
            viewModel.shoppingListInteractor.computeRunningTotal(
                viewModel.fetchActiveListItems(),
                viewModel.getActiveModalityType())

        flowCollector.emit(
            ListLibraryViewState.LibraryState(
                viewModel.getListLibraryViews(
                    viewModel.shoppingListInteractor.getAllShoppingLists(),
                    viewModel.cartAction.getCartItemsCount(),
                    runningTotal
                )
            )
        )
        // This runs only after the library state has been emitted. If any fetch above throws, the
        // sync status is left unchanged.
        viewModel._syncActionStatus.value = ListSync.IDLE
        if (shouldSendViewListAnalytics) {
            viewModel.sendViewListAnalytics(
                viewModel.navigatingFrom.value,
                viewModel.shoppingListInteractor.getActiveList()
            )
        }
    }
}
