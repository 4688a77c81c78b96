/*
 * Maps a PurchaseDetails into the model each target feature expects and asks that feature's entry
 * point or navigator for an Intent, covering order modification, arrival check-in, on-my-way and
 * substitution review. Most methods only return the Intent and leave starting it to the caller.
 * The e-spot deep link is the exception: it is launched immediately. No state is kept between
 * calls.
 */
package com.taltelin.mobile.purchasehistory.wiring

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.arrivals.navigation.ArrivalsNavigator
import com.taltelin.mobile.deeplink.DeepLinkLaunchHandler
import com.taltelin.mobile.modifyorder.pub.ModifyEntryPoint
import com.taltelin.mobile.modifyorder.pub.util.ModifiableOrderMapper
import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint
import com.taltelin.mobile.purchasehistory.mappers.ArrivalsMapper
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesNavHelper
import com.taltelin.mobile.substitutions.SubstitutionsActivity
import javax.inject.Inject

class MyPurchasesNavHelperImpl @Inject constructor(
    private val arrivalsNavigator: ArrivalsNavigator,
    private val purchaseHistoryEntryPoint: PurchaseHistoryEntryPoint,
    private val arrivalsMapper: ArrivalsMapper,
    private val deepLinkLaunchHandler: DeepLinkLaunchHandler,
    private val modifyEntryPoint: ModifyEntryPoint,
    private val modifiableOrderMapper: ModifiableOrderMapper
) : MyPurchasesNavHelper {

    /**
     * The details are converted to a modifiable order on every call, so each Intent reflects the
     * details passed in at that moment.
     */
    override fun intentForModify(context: Context, details: PurchaseDetails): Intent {
        return modifyEntryPoint.getIntent(context, modifiableOrderMapper.mapDetailsToModifiableOrder(details))
    }

    /**
     * Check-in and on-my-way share the same navigator but use separate mapper methods, so each
     * arrival flow gets its own input model built from the same details.
     */
    override fun intentForCheckIn(context: Context, details: PurchaseDetails): Intent {
        return arrivalsNavigator.intentForCheckIn(context, arrivalsMapper.fromDetailsToCheckIn(details))
    }

    override fun intentForOnMyWay(context: Context, details: PurchaseDetails): Intent {
        return arrivalsNavigator.intentForOnMyWay(context, arrivalsMapper.fromDetailsToOnMyWay(details))
    }

    /**
     * Unlike the other methods this returns nothing, because the handler starts the navigation
     * itself from the given url.
     */
    override fun launchEspotDeepLink(context: Context, url: String) {
        deepLinkLaunchHandler.launch(context, url)
    }

    /**
     * Only the order ID is needed here, not full details, and the activity's factory is called
     * with null as its third argument.
     */
    override fun intentForSubsReview(context: Context, orderID: String): Intent {
        return SubstitutionsActivity.newInstance(
            context,
            orderID,
            null
        )
    }
}
