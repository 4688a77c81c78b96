/*
 * Declares opening an espot deep link URL with an optional Context.
 */
package com.taltelin.mobile.shoppinglist.impl.action

import android.content.Context

interface EspotAction {
  fun launchEspotDeepLink(context: Context?, url: String)
}
