package com.taltelin.mobile.substitutions.models.dtos

/** The pickup or delivery window the order is booked for, as the service words it. */
data class ReservationInfo(val window: String)
