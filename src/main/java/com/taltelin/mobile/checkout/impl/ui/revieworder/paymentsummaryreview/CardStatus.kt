/*
 * Lists six flat status values for a card fetch, carrying no data.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

enum class CardStatus{
    LOADING,
    SUCCESS,
    ERROR,
    NO_CARDS,
    NOT_FOUND_EXCEPTION,
    EBT_CARD
}
