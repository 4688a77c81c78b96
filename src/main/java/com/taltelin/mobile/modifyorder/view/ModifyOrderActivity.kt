package com.taltelin.mobile.modifyorder.view

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.modifyorder.network.GetLAFHeaderError
import com.taltelin.mobile.modifyorder.network.ModifyStartInteractor
import com.taltelin.mobile.modifyorder.network.modalityType
import com.taltelin.mobile.modifyorder.pub.model.ModifiableOrder
import com.taltelin.mobile.modifyorder.pub.model.OrderToBeModified
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Modifies a placed order (ModifyEntryPointImpl opens it with the order under "MODIFIABLE_ORDER"):
 * it starts the modification, so that the order's items stand in the modifiable basket, then hands
 * the shopper to checkout's modify flow, where that basket is reviewed and the change submitted.
 * Leaving checkout without submitting cancels the modification.
 */
class ModifyOrderActivity : BaseActivity() {

    @Inject
    lateinit var modifyStartInteractor: ModifyStartInteractor

    private val order: ModifiableOrder by lazy { requireNotNull(intent.getParcelableExtra("MODIFIABLE_ORDER")) }

    private var checkoutStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this))
        checkoutStarted = savedInstanceState?.getBoolean("CHECKOUT_STARTED") == true
        if (!checkoutStarted) {
            lifecycleScope.launch { start() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("CHECKOUT_STARTED", checkoutStarted)
    }

    private suspend fun start() {
        if (modifyStartInteractor.startModify(order)) {
            val orderInfo = OrderToBeModified(order.orderNo, order.modalityType, null, order.items, null, null)
            @Suppress("DEPRECATION")
            startActivityForResult(
                CheckoutActivity.buildCheckoutActivityFromModifyOrderFlow(this, null, orderInfo),
                CheckoutActivity.CHECKOUT_V2_MODIFY_REQUEST
            )
            checkoutStarted = true
        } else {
            AlertDialog.Builder(this)
                .setTitle(GetLAFHeaderError.titleId)
                .setMessage(GetLAFHeaderError.messageId)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { finish() }
                .show()
        }
    }

    @Deprecated("Checkout is started for a result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != CheckoutActivity.CHECKOUT_V2_MODIFY_REQUEST) return
        lifecycleScope.launch {
            // Submitting the change leaves modify mode; any other way out of checkout cancels it.
            if (modifyStartInteractor.isModifying()) {
                modifyStartInteractor.cancelModify(order.orderNo)
            }
            finish()
        }
    }
}
