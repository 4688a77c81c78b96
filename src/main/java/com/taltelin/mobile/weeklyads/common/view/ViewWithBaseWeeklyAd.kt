package com.taltelin.mobile.weeklyads.common.view

import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.coupon.common.view.ViewWithImage

/** A view that shows one weekly-ad item: its title, description, image, and how many are on the list. */
interface ViewWithBaseWeeklyAd : ViewWithImage {
    var title: CharSequence?
    var description: CharSequence?
    var qtyOnList: Int?

    /** Called with each step of the list quantity and the new quantity. */
    var weeklyAdListener: ((KdsStepper.StepperAction, Int) -> Unit)?

    fun setOnClickListener(listener: () -> Unit)
}
