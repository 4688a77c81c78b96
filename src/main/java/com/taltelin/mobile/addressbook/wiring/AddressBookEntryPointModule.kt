/*
 * Binds the AddressBookEntryPoint interface to AddressBookEntryPointImpl and also pulls in the
 * configuration set contribution.
 */
package com.taltelin.mobile.addressbook.wiring

import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.addressbook.impl.AddressBookEntryPointImpl

import dagger.Binds
import dagger.Module

/**
 * Installing this module alone also installs the configuration toggles.
 */
@Module(
    includes = [
        AddressBookConfigurationModule::class
    ]
)
interface AddressBookEntryPointModule {

    @Binds
    fun bindAddressBookEntryPoint(navigator: AddressBookEntryPointImpl): AddressBookEntryPoint
}
