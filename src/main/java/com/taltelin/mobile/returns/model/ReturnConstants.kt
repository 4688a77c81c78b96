package com.taltelin.mobile.returns.model

/**
 * Taltelin seller ID used for return purposes
 **/
const val TALTELIN_SELLER_ID = "0"
