/*
 * Toast state: loading, or a toast whose message is an Int.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

sealed class ShowToastState {

    object Loading : ShowToastState()

    class ShowToast(val message: Int) : ShowToastState()
}
