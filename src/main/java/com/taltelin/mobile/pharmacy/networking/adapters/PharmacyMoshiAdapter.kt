package com.taltelin.mobile.pharmacy.networking.adapters

/**
 * Base abstract class for pharmacy moshi adapter
 */
abstract class PharmacyMoshiAdapter<T: Enum<T>> {

    /**
     * Function for deserializing enum from string value returned from API
     */
    abstract fun fromJson(value: String?): T

    /**
     * Function for serializing enum to string value sent in API request
     */
    abstract fun toJson(value: T): String
}
