/*
 * Saved-state markers telling onCreate which screen to rebuild after recreation.
 */
package com.taltelin.mobile.purchasehistory.view

enum class PurchaseHistoryActivityState {
    PurchaseDetailsState, MyPurchasesState
}
