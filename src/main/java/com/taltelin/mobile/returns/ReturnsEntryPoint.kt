package com.taltelin.mobile.returns

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.returns.model.ReturnableOrder

/**
 * Entry point for starting a return experience.
 */
interface ReturnsEntryPoint {
    /**
     * Create a new [Intent] which can be used to return to an order.
     */
    fun intentForReturns(
        context: Context,
        order: ReturnableOrder
    ): Intent

}
