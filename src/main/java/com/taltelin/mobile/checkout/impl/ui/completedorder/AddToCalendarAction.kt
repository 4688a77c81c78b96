/*
 * Wraps one calendar request as a no-argument callback; running it forwards the held wrapper to
 * addToCalendar.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

internal class AddToCalendarAction(
    private val orderCompleteInterface: OrderCompleteInterface,
    private val wrapper: OrderCompleteViewModel.CalendarDataWrapper,
) : () -> Unit {
    override fun invoke() {
        orderCompleteInterface.addToCalendar(wrapper)
    }
}
