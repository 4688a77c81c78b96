package com.taltelin.mobile.util

/** The name that most callers use for [LayoutTypeSpecificationsKt]. */
typealias LayoutTypeSpecifications = LayoutTypeSpecificationsKt
