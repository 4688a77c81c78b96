package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

/**
 * @property dayString Short day represented by a String ex: "Mon" "Thu"
 * @property hours Range of hours for pharmacy ex: "9AM - 5PM"
 */
data class Hours(val dayString: String, val hours: String)
