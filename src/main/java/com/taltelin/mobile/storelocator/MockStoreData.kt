/*
 * Supplies fixed sample store data. getMockedStoreDetails builds one StoreDetailsV2 with a
 * hard-coded address, distance, phone and weekly hours, and takes its departments from
 * getMockedDepartmentsList. Only the fields tied to its parameters change between calls. timeStamp
 * is read from the system clock on each call, so each result carries the time it was built.
 */
package com.taltelin.mobile.storelocator

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.store.model.v2.Department
import com.taltelin.mobile.store.model.v2.DistanceContract
import com.taltelin.mobile.store.model.v2.PhoneNumberContract
import com.taltelin.mobile.store.model.v2.PrettyHours
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.store.model.v2.StoreLocaleContract
import java.sql.Date

/**
 * Stateless singleton: apart from the timestamp, every call with the same arguments builds
 * equal-looking data from fresh objects.
 */
object MockStoreData {
    /**
     * isShell = true replaces any banner argument with "shellcompany". isOpen picks the main
     * status text, location becomes the second StoreLocaleContract argument, and storeType becomes
     * shoppingExperience. For example, getMockedStoreDetails(isOpen = false, isShell = true) gives
     * banner "shellcompany" and main "Closed Until 5:00 AM". In prettyHours, "Sat" is the only
     * current entry on every call, whatever the real day.
     */
    fun getMockedStoreDetails(
        isOpen: Boolean? = true, banner: String = "Taltelin", vanityName: String = "Store Name", isShell: Boolean = false,
        location: Location? = null, storeType: String = "A"
    ) = StoreDetailsV2(
        banner = if (isShell) "shellcompany" else banner,
        distance = DistanceContract("1.3", 1.3, "1.3 miles"),
        locale = StoreLocaleContract(
            addressKey = AddressContract(
                adLines = listOf("100 Sample Pkwy"), city = "Sampletown", zip = "00000",
                state = "KY"
            ),
            location
        ),
        facilityId = "01400423",
        main = when (isOpen) {
            true -> "OPEN until 10:00 PM"
            false -> "Closed Until 5:00 AM"
            // A null isOpen gives a null main, so callers can build a store with no status text at
            // all.
            null -> null
        },
        phone = PhoneNumberContract("+15555550123", "5555550123", "(555) 555-0123"),
        shoppingExperience = storeType, vanityName = vanityName,
        prettyHours = listOf(
            PrettyHours("Sun", "10:00 AM - 5:00 PM", false),
            PrettyHours("Mon-Fri", "8:00 AM - 10:00 PM", false),
            PrettyHours("Sat", "8:00 AM - 11:00 PM", true)
        ),
        isFavorite = false, isCurrent = false,
        departments = getMockedDepartmentsList(), anchor = null, bannerCategoryGroup = "",
        banners = emptyList(), bannerCategories = emptyList(), timeStamp = Date(System.currentTimeMillis())
    )

    /**
     * Returns 15 departments in unsorted code order ("66" comes before "53"), with codes kept as
     * strings of varying length, such as "000" and "1111". Every entry has open = false, and only
     * the first nine have isSvcProvider = true. Only Pharmacy and the clinic entry carry hours, a
     * phone and main text. Pharmacy is the only entry with a non-null isSubDepartment, and that
     * field holds a single PrettyHours entry.
     */
    fun getMockedDepartmentsList() = listOf(
        Department(
            "02", "Bakery", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = true
        ),
        Department(
            "06", "Liquor", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = true
        ),
        Department(
            "08", "Floral", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = true
        ),
        Department(
            "10", "Gas Station", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = true
        ),
        Department(
            "11", "Bank", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = true
        ),
        Department(
            "32", "Natural And Organics", null, prettyHours = null, phone = null,
            isSubDepartment = null, open = false, isSvcProvider = true
        ),
        Department(
            "46", "Sushi", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = true
        ),
        Department(
            "48", "Starbucks", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = true
        ),
        Department(
            "66", "Murray's Cheese", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = true
        ),
        Department(
            "53", "Boar's Head", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = false
        ),
        Department(
            "000", "Made up", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = false
        ),
        Department(
            "94", "Pickup", null, prettyHours = null, phone = null, isSubDepartment = null,
            open = false, isSvcProvider = false
        ),
        Department(
            "09", "Pharmacy", null,
            prettyHours = listOf(
                PrettyHours(day = "Mon-Fri", hours = "8:00 AM - 8:00 PM", current = false),
                PrettyHours(day = "Sat-Sun", hours = "9:00 AM - 6:00 PM", current = true)
            ),
            phone = PhoneNumberContract(
                mainNumber = "+15555550123",
                mainNumberRaw = "5555550123",
                mainNumberFormatted = "(555) 555-0123"
            ),
            isSubDepartment = listOf(
                PrettyHours(day = "Sat-Sun", hours = "9:00 AM - 6:00 PM", current = true)
            ),
            main = "Open Until 11:00 PM",
            open = false,
            isSvcProvider = false
        ),
        Department(
            "56", "Little Clinic/Medical Center/Urgent Care", null,
            prettyHours = listOf(
                PrettyHours(day = "Mon-Fri", hours = "9:00 AM - 7:00 PM", current = false),
                PrettyHours(day = "Sat-Sun", hours = "8:00 AM - 5:00 PM", current = true)
            ),
            phone = PhoneNumberContract(
                mainNumber = "+15555550123",
                mainNumberRaw = "5555550123",
                mainNumberFormatted = "(555) 555-0123"
            ),
            isSubDepartment = null,
            main = "Open Until 7:00 PM",
            open = false,
            isSvcProvider = false
        ),
        Department(
            "1111", "Some other department", null, prettyHours = null, phone = null,
            isSubDepartment = null, open = false, isSvcProvider = false
        )
    )
}
