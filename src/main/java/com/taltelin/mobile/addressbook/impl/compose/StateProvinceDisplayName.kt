/*
 * Wraps StateProvince.displayName() as a function object, so it fits wherever a (StateProvince) ->
 * String is expected.
 */
package com.taltelin.mobile.addressbook.impl.compose

import com.taltelin.mobile.addressbook.StateProvince

/** Formats a [StateProvince] for display. */
private object StateProvinceDisplayName : (StateProvince) -> String {
  override fun invoke(stateProvince: StateProvince): String = stateProvince.displayName()
}
