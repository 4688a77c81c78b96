/*
 * Defines the fixed rows of the list menu as enum entries, each with its text, icon, visibility
 * rule and sort value. PharmacyMenuFragment maps every entry to the screen it opens, so adding an
 * entry also needs a branch there.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import androidx.annotation.DrawableRes
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

/**
 * The pharmacy menu's rows: what each shows, who sees it (signed in or not), the toggle that can
 * hide it, and its place in the list.
 */
enum class PharmacyMenuItem(
    val title: StringResult,
    val subHeader: StringResult,
    @DrawableRes val logoRes: Int,
    val authorizedState: PharmacyMenuAuthorizedState,
    val order: Int,
    val showExternalLogo: Boolean = false,
    val toggleWrapper: PharmacyMenuToggleWrapper = PharmacyMenuToggleWrapper.NoToggle,
) {
    /**
     * order runs 0 to 9 in declaration order, so sorting by order matches the ordinal order. Every
     * entry shares the same icon and keeps the default NoToggle, so none is tied to a toggle as
     * written.
     */
    PrescriptionStatus(
        Resource(R.string.pharmacy_menu_prescription_status),
        Resource(R.string.pharmacy_menu_prescription_status_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.AUTHORIZED, 0
    ),
    NewRefills(
        Resource(R.string.pharmacy_menu_refills),
        Resource(R.string.pharmacy_menu_refills_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.AUTHORIZED, 1
    ),
    NewPrescriptionHistory(
        Resource(R.string.pharmacy_menu_prescription_history),
        Resource(R.string.pharmacy_menu_prescription_history_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.AUTHORIZED, 2
    ),
    NewAutoRefill(
        Resource(R.string.pharmacy_menu_auto_refill),
        Resource(R.string.pharmacy_menu_auto_refill_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.AUTHORIZED, 3
    ),
    NewPatientProfile(
        Resource(R.string.pharmacy_home_menu_patientprofile_text),
        Resource(R.string.pharmacy_menu_patient_profile_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.AUTHORIZED, 4
    ),
    NewNotifications(
        Resource(R.string.pharmacy_menu_notifications),
        Resource(R.string.pharmacy_menu_notifications_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.AUTHORIZED, 5
    ),
    /**
     * The only UNAUTHORIZED entry, meant for signed-out users.
     */
    NewGuestRefills(
        Resource(R.string.pharmacy_menu_guest_refills),
        Resource(R.string.pharmacy_menu_guest_refills_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.UNAUTHORIZED, 6
    ),
    /**
     * This entry and NewFindPharmacy are ALWAYS_SHOW, so they belong to both the signed-in and
     * signed-out lists.
     */
    NewAddOrTransferPrescription(
        Resource(R.string.pharmacy_menu_add_prescription),
        Resource(R.string.pharmacy_menu_add_prescription_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.ALWAYS_SHOW, 7
    ),
    NewFindPharmacy(
        Resource(R.string.pharmacy_menu_find_pharmacy),
        Resource(R.string.pharmacy_menu_find_pharmacy_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.ALWAYS_SHOW, 8
    ),
    /**
     * The only entry with showExternalLogo. The fragment opens it as a web page rather than as an
     * activity.
     */
    AddPatient(
        Resource(R.string.pharmacy_menu_add_patient),
        Resource(R.string.pharmacy_menu_add_patient_sub),
        R.drawable.pharmacy_menu_item_icon, PharmacyMenuAuthorizedState.AUTHORIZED, 9,
        showExternalLogo = true
    ),
}
