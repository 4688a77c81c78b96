package com.taltelin.mobile.store.alayer

/** Response contract for store search. */
data class StoreSearchV2ResponseContract(val data: StoreSearchV2Wrapper)
