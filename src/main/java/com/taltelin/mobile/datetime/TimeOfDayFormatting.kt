package com.taltelin.mobile.datetime

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

private val hourAmPm = DateTimeFormatter.ofPattern("h a", Locale.US)
private val hourMinutesAmPmLower = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

/** e.g. "8 PM". */
fun LocalTime.formatHourAMPM(): String = format(hourAmPm)

/** e.g. "8 pm", or "8:30 pm" when the time is not on the hour. */
fun formatTimeOptionalMinutesAMPMLowerCase(time: LocalTime): String =
    time.format(if (time.minute == 0) hourAmPm else hourMinutesAmPmLower).lowercase(Locale.US)

/** e.g. "8 pm", or "8:30 pm" when the time is not on the hour. */
@JvmName("formatTimeOptionalMinutesAMPMLowerCaseOf")
fun LocalTime.formatTimeOptionalMinutesAMPMLowerCase(): String = formatTimeOptionalMinutesAMPMLowerCase(this)
