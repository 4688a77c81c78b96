package com.taltelin.mobile.purchasehistory.recentitems.wiring

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.deeplink.DeepLinkLaunchHandler
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotUtil
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic
import com.taltelin.mobile.purchasehistory.recentitems.view.RecentItemsNavHelper
import javax.inject.Inject

/**
 * Implementation class for [RecentItemsNavHelper] interface.
 *
 * This class opens the product detail page and launches deep links for recent items.
 *
 * @property cartHelper The CartHelper instance for cart-related operations.
 * @property espotUtil The EspotUtil instance for espot-related operations.
 * @property deeplinkLauncher The handler used to launch deep links.
 *
 * @see RecentItemsNavHelper
 * @see ProductDetailFragmentActivity
 * @see ProductAnalytic
 * @see CartHelper
 * @see EspotUtil
 */
class RecentItemsNavHelperImpl @Inject constructor(
    private val cartHelper: CartHelper,
    private val espotUtil: EspotUtil,
    private val deeplinkLauncher: DeepLinkLaunchHandler
) : RecentItemsNavHelper {

    override fun goToPdp(
        activity: Activity,
        upc: String,
        position: Int,
        orderId: String?,
        divNumber: String?,
        storeNumber: String?,
        modalityType: ModalityType?
    ): Intent {

        // Position and order id are recorded in the analytic and are also passed to the product
        // page separately.
        val analyticBuilder = ProductAnalytic.Builder()
            .withItemPosition(position)
            .withOrderId(orderId)
        // The basket id always comes from the fulfillable basket, whatever modalityType is passed.
        val basketType = BasketType.FULFILLABLE
        val analytics = analyticBuilder.withBasketId(cartHelper.getBasketId(basketType))
            .withBasketType(basketType)
            .build()

        // The Intent built here is returned to the caller, along with store, division and modality
        // context.
        return ProductDetailFragmentActivity.launchForProduct(
            activity,
            upc,
            analytics,
            position,
            null,
            orderId,
            divNumber,
            storeNumber,
            modalityType
        )
    }

    /**
     * The URL is handed to the launcher as given.
     */
    override fun launchDeepLink(context: Context, url: String) {
        deeplinkLauncher.launch(context, url)
    }

    /**
     * The URL is resolved from the espot by espotUtil. The position argument is not read here.
     */
    override fun launchEspotDeeplink(espot: Espot, position: Int, activity: Context) {
        deeplinkLauncher.launch(activity, espotUtil.getDeepLinkUrl(espot))
    }
}
