/*
 * Contract that turns a Context and a ModifiableOrder into an Intent; implementations choose the
 * target.
 */
package com.taltelin.mobile.modifyorder.pub

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.modifyorder.pub.model.ModifiableOrder

interface ModifyEntryPoint {

    fun getIntent(context: Context, modifiableOrder: ModifiableOrder): Intent

}
