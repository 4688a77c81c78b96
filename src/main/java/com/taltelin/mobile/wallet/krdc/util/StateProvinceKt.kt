/*
 * Provides a fixed list of StateProvince entries for region pickers or lookups by abbreviation.
 * The JvmName annotation makes Java callers reach it as StateProvinceKt.getStateProvinceList()
 * instead of through the default class name this file would get.
 */
@file:JvmName("StateProvinceKt")

package com.taltelin.mobile.wallet.krdc.util

/**
 * The getter runs listOf on every read, so each access builds a new list of 58 new StateProvince
 * objects. Because StateProvince has var fields, changing an entry taken from one read does not
 * affect later reads. Each abbreviation occurs only once, so a lookup by abbreviation finds at
 * most one entry. The six A.F. entries come after the lettered regions and are not sorted among
 * them.
 */
val stateProvinceList: List<StateProvince>
    get() = listOf(
    StateProvince("Alabama", "AL"), StateProvince("Alaska", "AK"),
    StateProvince("Arizona", "AZ"), StateProvince("Arkansas", "AR"),
    StateProvince("California", "CA"), StateProvince("Colorado", "CO"),
    StateProvince("Connecticut", "CT"), StateProvince("Delaware", "DE"),
    StateProvince("District of Columbia", "DC"), StateProvince("Florida", "FL"),
    StateProvince("Georgia", "GA"), StateProvince("Hawaii", "HI"),
    StateProvince("Idaho", "ID"), StateProvince("Illinois", "IL"),
    StateProvince("Indiana", "IN"), StateProvince("Iowa", "IA"),
    StateProvince("Kansas", "KS"), StateProvince("Kentucky", "KY"),
    StateProvince("Louisiana", "LA"), StateProvince("Maine", "ME"),
    StateProvince("Maryland", "MD"), StateProvince("Massachusetts", "MA"),
    StateProvince("Minnesota", "MN"), StateProvince("Michigan", "MI"),
    StateProvince("Mississippi", "MS"), StateProvince("Missouri", "MO"),
    StateProvince("Montana", "MT"), StateProvince("Nebraska", "NE"),
    StateProvince("Nevada", "NV"), StateProvince("New Hampshire", "NH"),
    StateProvince("New Jersey", "NJ"), StateProvince("New Mexico", "NM"),
    StateProvince("New York", "NY"), StateProvince("North Carolina", "NC"),
    StateProvince("North Dakota", "ND"), StateProvince("Ohio", "OH"),
    StateProvince("Oklahoma", "OK"), StateProvince("Oregon", "OR"),
    StateProvince("Pennsylvania", "PA"), StateProvince("Puerto Rico", "PR"),
    StateProvince("Rhode Island", "RI"), StateProvince("South Carolina", "SC"),
    StateProvince("South Dakota", "SD"), StateProvince("Tennessee", "TN"),
    StateProvince("Texas", "TX"), StateProvince("Utah", "UT"),
    StateProvince("Vermont", "VT"), StateProvince("Virginia", "VA"),
    StateProvince("Washington", "WA"), StateProvince("West Virginia", "WV"),
    StateProvince("Wisconsin", "WI"), StateProvince("Wyoming", "WY"),
    StateProvince("A.F. Africa", "AE1"), StateProvince("A.F. Americas", "AA"),
    StateProvince("A.F. Canada", "AE2"), StateProvince("A.F. Europe", "AE3"),
    StateProvince("A.F. Middle East", "AE4"), StateProvince("A.F. Pacific", "AP")
)
