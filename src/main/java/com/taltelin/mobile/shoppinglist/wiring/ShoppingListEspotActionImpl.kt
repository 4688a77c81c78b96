package com.taltelin.mobile.shoppinglist.wiring

import android.content.Context
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.shoppinglist.impl.action.EspotAction
import javax.inject.Inject

/** An espot on the list opens its deep link; with no context there is nothing to open it from. */
class ShoppingListEspotActionImpl @Inject constructor() : EspotAction {
    override fun launchEspotDeepLink(context: Context?, url: String) {
        context?.let { DeepLinkLauncher.launch(it, url) }
    }
}
