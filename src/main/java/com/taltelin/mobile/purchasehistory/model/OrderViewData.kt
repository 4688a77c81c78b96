package com.taltelin.mobile.purchasehistory.model

/** One entry of the purchase lists: a pending order, an order-ahead order, a past order or a recent receipt. */
interface OrderViewData
