/*
 * Builds the fixed set of US and Canadian regions used when choosing a state or province in an
 * address. Each entry pairs a display name with its two-letter code and its country code. The
 * @file:JvmName annotation makes Java callers see this file's class as StateProvinceKt and reach
 * the list through getStateProvinceList(). The property has a custom getter and no backing field,
 * so nothing is cached: every read creates the list and all of its entries again. A change to an
 * entry's mutable fields therefore does not carry over to the next read.
 */
@file:JvmName("StateProvinceKt")

package com.taltelin.mobile.profilecompletion.model

/*
 * A list of all the states and provinces we can pick from.
 *
 */
val stateProvinceList: List<StateProvince>
    get() {
        // There are 64 entries: 50 US states plus DC, then 13 Canadian regions. Each country's
        // entries are in alphabetical order by name. No abbreviation appears twice, so a search by
        // abbreviation alone finds at most one entry. "CA", however, is both California's
        // abbreviation and Canada's country code, so a lookup must check the right field.
        // Searching abbreviation "CA" returns California, while filtering countryCode "CA" returns
        // the 13 Canadian entries.
        return listOf(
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
    }
