/*
 * Implements OrderCompleteInterface with empty bodies, so adding to the calendar or calling
 * support does nothing wherever this object is used.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.CalendarDataWrapper

/**
 * No-op implementation of [OrderCompleteInterface].
 */
object OrderCompleteInterfaceStub : OrderCompleteInterface {
    override fun addToCalendar(calendarDataWrapper: CalendarDataWrapper) {
        // nothing
    }

    override fun callSupport(phoneNumber: String) {
        // nothing
    }
}
