/*
 * Contributes the Address Book's two configuration objects into a Dagger multibound Set of
 * BaseConfiguration, which is shared with other contributors.
 */
package com.taltelin.mobile.addressbook.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.addressbook.AddressBookConfigurations

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Provides DI configuration for the Address Book feature
 */
@Module
object AddressBookConfigurationModule {

    /**
     * ElementsIntoSet merges each element into the set individually, not the whole set as one
     * entry.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> {
        return hashSetOf(
            AddressBookConfigurations.AddressBookCompose,
            AddressBookConfigurations.HasSeenAddressBookWelcomeScreen
        )
    }
}
