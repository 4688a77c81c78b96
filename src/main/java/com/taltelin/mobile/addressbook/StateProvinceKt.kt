/*
 * Provides a fixed list of US states, the District of Columbia and Canadian provinces and
 * territories, plus a lookup from abbreviation to full name. JvmName sets the Java facade class to
 * StateProvinceKt, so Java callers use StateProvinceKt.getStateProvinceList(). Every call builds a
 * new list. getFullStateName calls the builder on each lookup and scans that list linearly.
 */
@file:JvmName("StateProvinceKt")

package com.taltelin.mobile.addressbook

/**
 * This only silences a lint rule about line length; behavior is unchanged.
 */
@Suppress("MaxLineLength")
fun getStateProvinceList(): List<StateProvince> {
    // US entries come first, alphabetically, followed by Canadian ones. No two entries share an
    // abbreviation, so a lookup by abbreviation finds at most one entry. California's abbreviation
    // CA and Canada's country code CA sit in different fields, so a lookup of "CA" matches
    // California only.
    val stateProvinceList = listOf(
        StateProvince("Alabama", "AL", "US"),
        StateProvince("Alaska", "AK", "US"),
        StateProvince("Arizona", "AZ", "US"),
        StateProvince("Arkansas", "AR", "US"),
        StateProvince("California", "CA", "US"),
        StateProvince("Colorado", "CO", "US"),
        StateProvince("Connecticut", "CT", "US"),
        StateProvince("Delaware", "DE", "US"),
        StateProvince("District of Columbia", "DC", "US"),
        StateProvince("Florida", "FL", "US"),
        StateProvince("Georgia", "GA", "US"),
        StateProvince("Hawaii", "HI", "US"),
        StateProvince("Idaho", "ID", "US"),
        StateProvince("Illinois", "IL", "US"),
        StateProvince("Indiana", "IN", "US"),
        StateProvince("Iowa", "IA", "US"),
        StateProvince("Kansas", "KS", "US"),
        StateProvince("Kentucky", "KY", "US"),
        StateProvince("Louisiana", "LA", "US"),
        StateProvince("Maine", "ME", "US"),
        StateProvince("Maryland", "MD", "US"),
        StateProvince("Massachusetts", "MA", "US"),
        StateProvince("Michigan", "MI", "US"),
        StateProvince("Minnesota", "MN", "US"),
        StateProvince("Mississippi", "MS", "US"),
        StateProvince("Missouri", "MO", "US"),
        StateProvince("Montana", "MT", "US"),
        StateProvince("Nebraska", "NE", "US"),
        StateProvince("Nevada", "NV", "US"),
        StateProvince("New Hampshire", "NH", "US"),
        StateProvince("New Jersey", "NJ", "US"),
        StateProvince("New Mexico", "NM", "US"),
        StateProvince("New York", "NY", "US"),
        StateProvince("North Carolina", "NC", "US"),
        StateProvince("North Dakota", "ND", "US"),
        StateProvince("Ohio", "OH", "US"),
        StateProvince("Oklahoma", "OK", "US"),
        StateProvince("Oregon", "OR", "US"),
        StateProvince("Pennsylvania", "PA", "US"),
        StateProvince("Rhode Island", "RI", "US"),
        StateProvince("South Carolina", "SC", "US"),
        StateProvince("South Dakota", "SD", "US"),
        StateProvince("Tennessee", "TN", "US"),
        StateProvince("Texas", "TX", "US"),
        StateProvince("Utah", "UT", "US"),
        StateProvince("Vermont", "VT", "US"),
        StateProvince("Virginia", "VA", "US"),
        StateProvince("Washington", "WA", "US"),
        StateProvince("West Virginia", "WV", "US"),
        StateProvince("Wisconsin", "WI", "US"),
        StateProvince("Wyoming", "WY", "US"),
        StateProvince("Alberta", "AB", "CA"),
        StateProvince("British Columbia", "BC", "CA"),
        StateProvince("Manitoba", "MB", "CA"),
        StateProvince("New Brunswick", "NB", "CA"),
        StateProvince("Newfoundland & Labrador", "NF", "CA"),
        StateProvince("Northwest Territories", "NT", "CA"),
        StateProvince("Nova Scotia", "NS", "CA"),
        StateProvince("Nunavut", "NU", "CA"),
        StateProvince("Ontario", "ON", "CA"),
        StateProvince("Prince Edward Island", "PE", "CA"),
        StateProvince("Quebec", "QC", "CA"),
        StateProvince("Saskatchewan", "SK", "CA"),
        StateProvince("Yukon Territory", "YT", "CA")
    )
    // Each call returns fresh StateProvince objects whose fields are var. A caller that edits an
    // entry does not affect the list that later calls return.
    return stateProvinceList
}
/**
 * Matching is exact and case-sensitive: "OH" gives "Ohio", while "oh", "Ohio" or an empty string
 * give null.
 */
fun getFullStateName(abbreviation: String): String? {
    val stateProvinceList = getStateProvinceList().find { it.abbreviation == abbreviation }
    return stateProvinceList?.name
}
