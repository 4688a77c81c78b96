package com.taltelin.mobile.purchasehistory.ereceipt

/**
 * UI states for E Receipt
 */
sealed interface InvoiceViewState {
    /**
     * Populated always holds a non-null invoice; Empty carries no data.
     */
    data class Populated(val invoice: Invoice) : InvoiceViewState
    object Empty : InvoiceViewState
}
