/*
 * Constant string labels naming the espot card and its content.
 */
package com.taltelin.amp.espot

object EspotTags {
  const val ESPOT_CARD = "Espot Card tag"
  const val ESPOT_CONTENT = "Espot content tag"
}
