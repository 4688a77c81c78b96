/*
 * Four steps for handling a warning about removing a flash sale.
 */
package com.taltelin.mobile.flashsales.uistates

enum class RemoveFlashSaleWarningState {
    HANDLE_WARNING,
    SHOW_WARNING,
    DONT_SHOW_WARNING,
    WARNING_HANDLED
}
