package com.taltelin.mobile.datetime

import java.time.LocalDate

/** Whether this date lies fewer than [days] days before today. */
fun LocalDate.isLessThanDaysAgo(days: Long): Boolean = isAfter(LocalDate.now().minusDays(days))
