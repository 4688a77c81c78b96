/*
 * Declares top-level constants, including the component name that all three SNAP amount change
 * events report.
 */
@file:JvmName("SnapUpdateAmountAnalyticEventsKt")

package com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

const val NO_RELEVANT_VALUE = "no relevant value"

val componentName: ComponentName = ComponentName.Custom("change snap ebt amount")
