/*
 * Pairs each alert severity with its wire string and the design system's ValidationMessageState.
 * getAlertType turns a possibly null string into an entry, and getValue maps an entry back to its
 * string.
 */
package com.taltelin.mobile.alerts.analytics

import com.taltelin.design.components.ValidationMessageState

enum class AlertType(
    val value: String,
    val messageState: ValidationMessageState
) {
    Info("info", ValidationMessageState.INFO),
    Warning("warning", ValidationMessageState.ALERT),
    Error("error", ValidationMessageState.ERROR),
    Success("success", ValidationMessageState.SUCCESS);

    companion object {
        private const val ALERT_TYPE_INFO = "info"
        private const val ALERT_TYPE_WARNING = "warning"
        private const val ALERT_TYPE_ERROR = "error"
        private const val ALERT_TYPE_SUCCESS = "success"

        /**
         * Matching is exact and case-sensitive, so null or any unknown string, such as "Warning"
         * or "warn", falls back to Info.
         */
        fun getAlertType(type: String?): AlertType {
            return when (type) {
                ALERT_TYPE_INFO -> Info
                ALERT_TYPE_WARNING -> Warning
                ALERT_TYPE_ERROR -> Error
                ALERT_TYPE_SUCCESS -> Success
                else -> Info
            }
        }

        /**
         * The result equals the entry's value property for every entry, because the private
         * constants repeat the same literals.
         */
        fun getValue(type: AlertType): String {
            return when (type) {
                Info -> ALERT_TYPE_INFO
                Warning -> ALERT_TYPE_WARNING
                Error -> ALERT_TYPE_ERROR
                Success -> ALERT_TYPE_SUCCESS
            }
        }
    }
}
