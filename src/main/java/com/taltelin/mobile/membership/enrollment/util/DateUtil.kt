package com.taltelin.mobile.membership.enrollment.util

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Given a [Date], formats it with spelled-out months by default or shortened months abbreviated=true
 */
internal fun Date?.asMembershipManagementDate(
    abbreviated: Boolean = false
): String =
    (if (abbreviated) SimpleDateFormat("MMM. d, yyyy", Locale.US)
    else SimpleDateFormat("MMMM d, yyyy", Locale.US)).let { formatter ->
        this?.let(formatter::format)
    } ?: ""

/**
 * Given an [LocalDate], formats it with spelled out months by default or shortened months
 * if abbreviated is true
 */
internal fun LocalDate?.asMembershipManagementDate(
    abbreviated: Boolean = false
): String =
    (
        if (abbreviated) DateTimeFormatter.ofPattern("MMM. d, yyyy", Locale.US)
        else DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
        ).let { formatter ->
        this?.let(formatter::format)
    } ?: ""

/**
 * Given a service date string (an ISO instant such as "2026-12-15T06:40:00Z", or an ISO date),
 * formats its day as [Date.asMembershipManagementDate] does; an unreadable string gives "".
 */
internal fun String?.asMembershipManagementDate(abbreviated: Boolean = false): String =
    this?.let { s -> runCatching { Date.from(OffsetDateTime.parse(s).toInstant()) }.getOrNull() }?.asMembershipManagementDate(abbreviated)
        ?: this?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }.asMembershipManagementDate(abbreviated)
