package com.taltelin.mobile.checkout.impl.ui.completedorder

import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.CalendarDataWrapper

/**
 * Take action from order complete view.
 */
interface OrderCompleteInterface {

    /**
     * Add this order to calendar event.
     */
    fun addToCalendar(calendarDataWrapper: CalendarDataWrapper)

    /**
     * Call support.
     */
    fun callSupport(phoneNumber: String)
}
