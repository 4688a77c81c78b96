/*
 * Implements ReturnsEntryPoint by handing intent creation to ReturnsActivity.buildIntent, so the
 * activity alone decides how the order is packed into the intent. The empty injectable constructor
 * lets dependency injection supply it.
 */
package com.taltelin.mobile.returns.impl

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.returns.ReturnsEntryPoint
import com.taltelin.mobile.returns.impl.view.ReturnsActivity
import com.taltelin.mobile.returns.model.ReturnableOrder
import javax.inject.Inject

internal class ReturnsEntryPointImpl @Inject constructor(): ReturnsEntryPoint {

    override fun intentForReturns(
        context: Context,
        order: ReturnableOrder
    ): Intent {
        return ReturnsActivity.buildIntent(context, order)
    }
}
