package com.taltelin.mobile.alerts.global.domain

/**
 * Screen that an important alert should be assigned to. [Home] -> "home",
 * [InStoreHome] -> "inStore"; unknown values fall back to [Home].
 */
sealed class ImportantAlertScreen(val value: String) {
    object Home : ImportantAlertScreen(HOME_SCREEN)
    object InStoreHome : ImportantAlertScreen(IN_STORE_HOME_SCREEN)

    companion object {

        private const val HOME_SCREEN = "home"
        private const val IN_STORE_HOME_SCREEN = "inStore"

        /**
         * The match is exact and case-sensitive. Any other string, including "", maps to Home.
         */
        fun getScreen(screen: String): ImportantAlertScreen {
            return when (screen) {
                HOME_SCREEN -> Home
                IN_STORE_HOME_SCREEN -> InStoreHome
                else -> Home
            }
        }

        /**
         * Never returns null. The result keeps the input's order and size.
         */
        fun convertScreens(contracts: List<String>): List<ImportantAlertScreen>? {
            return contracts.map { screen -> getScreen(screen) }
        }
    }
}
