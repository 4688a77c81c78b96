package com.taltelin.mobile.pharmacy.impl.menu.ui

/**
 * Pharmacy specific view to display menu cell information.
 */
sealed interface PharmacyViewMenuItem {

    data class MenuItem(
        val item: PharmacyMenuItem,
        val analyticsPosition: Int,
    ) : PharmacyViewMenuItem

    data class FooterItem(
        val item: PharmacyFooterItem,
        val analyticsPosition: Int,
    ) : PharmacyViewMenuItem

    /**
     * Identifies a pharmacy menu item with a custom action.
     */
    sealed interface PharmacyActionMenu : PharmacyViewMenuItem {

        object Enroll : PharmacyActionMenu

        object SignIn : PharmacyActionMenu

        object SignOut : PharmacyActionMenu
    }
}
