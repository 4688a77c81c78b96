/*
 * Declares two boolean configuration entries for the address book under one shared group. Each
 * entry is given a key, the group, a description and an environment. The welcome-screen entry
 * takes its key from AddressBookConstants.
 */
package com.taltelin.mobile.addressbook

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration

object AddressBookConfigurations {

    val configurationGroup = ConfigurationGroup("Accounts (Naruto)")

    /**
     * Declared with ConfigurationEnvironment.Development(false), unlike the Production entry
     * below.
     */
    object AddressBookCompose : BooleanConfiguration(
        "AddressBookCompose",
        configurationGroup,
        "When toggle is on, the new compose version of address book will be launched",
        ConfigurationEnvironment.Development(false),
    )

    object HasSeenAddressBookWelcomeScreen : BooleanConfiguration(
        AddressBookConstants.ADDRESS_BOOK_ONBOARDING_SEEN,
        configurationGroup,
        "TaltelinPreferencesManager value that will return true if the user hasn't already seen the address book welcome screen.",
        ConfigurationEnvironment.Production,
    )
}
