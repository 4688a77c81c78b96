/*
 * Builds the Intent that opens ModifyOrderActivity for a given order. The order travels as an
 * extra under the MODIFIABLE_ORDER key, so whoever reads it back needs that exact key.
 */
package com.taltelin.mobile.modifyorder.view

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.modifyorder.pub.ModifyEntryPoint
import com.taltelin.mobile.modifyorder.pub.model.ModifiableOrder
import javax.inject.Inject

class ModifyEntryPointImpl @Inject constructor() : ModifyEntryPoint {
    override fun getIntent(context: Context, modifiableOrder: ModifiableOrder): Intent {
        return Intent(context, ModifyOrderActivity::class.java).apply {
            putExtra("MODIFIABLE_ORDER", modifiableOrder)
        }
    }
}
