package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for pharmacy [operationalHours] schedule item
 *
 * @property operationalHours list of operational hours (or schedule) of pharmacy associated
 * with a store.
 */
@JsonClass(generateAdapter = true)
public data class PharmacySchedule(
  @Json(name = "pharmacyOperationalHours")
  public val operationalHours: List<OperationalHours>?
) {

  /**
   * Returns a list of [Hours] to be used in the presentation layer
   * associated with a specific store/pharmacy
   *
   * Entries whose day doesn't map to a DayOfTheWeek value are returned as null.
   */
  public fun toHours(): List<Hours?>? {
      // A null list stays null. Each output entry keeps its input position, with null where the
      // day is unmapped.
      return operationalHours?.map { pharmacyHoursModel ->
          val dayOfTheWeek = DayOfTheWeek.getIndexedDay(pharmacyHoursModel.day) ?: return@map null
          // The branch order matters. open24Hours wins over isClosed and equal times, and shows
          // openingTime alone.
          val hoursText = when {
              pharmacyHoursModel.open24Hours -> pharmacyHoursModel.openingTime
              // Equal opening and closing times are shown as "Closed", as is any entry flagged
              // isClosed.
              pharmacyHoursModel.openingTime == pharmacyHoursModel.closingTime || pharmacyHoursModel.isClosed -> "Closed"
              else -> "${pharmacyHoursModel.openingTime} - ${pharmacyHoursModel.closingTime}"
          }

          return@map Hours(dayString = dayOfTheWeek.typeString, hours = hoursText)
      }
  }
}
