/*
 * Pairs a prescription count with an optional cost held as a StringResult.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.model

import com.taltelin.stringresult.StringResult

data class PrescriptionDashboard(
    val count: Int,
    val cost: StringResult?
)
