/*
 * Turns the carousel's taps into intents by delegating to other features' entry points; it keeps
 * no state, and each method only builds an Intent for the caller to start. Purchase details go
 * through purchase history's entry point. Check-in, on my way and modify first map the purchase
 * details into the shape their navigator expects.
 */
package com.taltelin.mobile.purchasehistory.carousel.wiring

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.arrivals.navigation.ArrivalsNavigator
import com.taltelin.mobile.modifyorder.pub.ModifyEntryPoint
import com.taltelin.mobile.modifyorder.pub.util.ModifiableOrderMapper
import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselNavHelper
import com.taltelin.mobile.purchasehistory.mappers.ArrivalsMapper
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.substitutions.SubstitutionsActivity
import javax.inject.Inject

/**
 * The carousel's destinations, as purchase history's own list opens them.
 */
class PurchaseHistoryCarouselNavHelperImpl @Inject constructor(
    private val purchaseHistoryEntryPoint: PurchaseHistoryEntryPoint,
    private val arrivalsNavigator: ArrivalsNavigator,
    private val arrivalsMapper: ArrivalsMapper,
    private val modifyEntryPoint: ModifyEntryPoint,
    private val modifiableOrderMapper: ModifiableOrderMapper
) : PurchaseHistoryCarouselNavHelper {

    /**
     * Leaves the analytics scope at its default, null.
     */
    override fun intentForPurchaseDetails(context: Context, summary: OrderSummary): Intent =
        purchaseHistoryEntryPoint.intentForPurchaseDetails(context, summary)

    /**
     * Opens substitution review directly on SubstitutionsActivity, with null for its third
     * argument.
     */
    override fun intentForSubsReview(context: Context, orderID: String): Intent =
        SubstitutionsActivity.newInstance(context, orderID, null)

    /**
     * The arrivals mapper turns the purchase details into the check-in input the navigator takes.
     */
    override fun intentForCheckIn(context: Context, details: PurchaseDetails): Intent =
        arrivalsNavigator.intentForCheckIn(context, arrivalsMapper.fromDetailsToCheckIn(details))

    /**
     * Same path as check-in, with the on my way mapping.
     */
    override fun intentForOnMyWay(context: Context, details: PurchaseDetails): Intent =
        arrivalsNavigator.intentForOnMyWay(context, arrivalsMapper.fromDetailsToOnMyWay(details))

    /**
     * The details are first mapped into a modifiable order, which the modify entry point then
     * opens.
     */
    override fun intentForModify(context: Context, details: PurchaseDetails): Intent =
        modifyEntryPoint.getIntent(context, modifiableOrderMapper.mapDetailsToModifiableOrder(details))
}
