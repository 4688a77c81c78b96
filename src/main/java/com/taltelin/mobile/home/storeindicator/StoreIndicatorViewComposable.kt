package com.taltelin.mobile.home.storeindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The row that shows the shopper's store; it acts through the [StoreIndicatorAction] it is given. */
class StoreIndicatorViewComposable @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var storeIndicatorAction: StoreIndicatorAction? = null

    fun setStoreIndicatorAction(action: StoreIndicatorAction) {
        storeIndicatorAction = action
    }
}
