/*
 * Callbacks for when an important alert's link is tapped and for when an alert is shown.
 */
package com.taltelin.mobile.alerts.global.domain

interface ImportantAlertClickListener {
    fun onAlertClicked(position: Int, linkText: String)
    fun onAlertDisplayed(position: Int, body: String)
}
