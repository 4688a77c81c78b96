/*
 * Generates a Dagger Android subcomponent for each of two Address Book activities and three
 * fragments, so each one can be injected by the Android injector. Every subcomponent installs
 * AddressBookViewModelModule, which puts the view model map bindings inside each screen's graph.
 */
package com.taltelin.mobile.addressbook.wiring

import com.taltelin.mobile.addressbook.impl.AddressBookComposeActivity
import com.taltelin.mobile.addressbook.impl.ui.AddressBookActivity
import com.taltelin.mobile.addressbook.impl.ui.AddressBookListFragment
import com.taltelin.mobile.addressbook.impl.ui.AddressBookWelcomeFragment
import com.taltelin.mobile.addressbook.impl.ui.AddressEntryFragment
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for the Address Book.
 */
@Module
interface AddressBookFeatureModule {

    /**
     * Bindings scoped with ActivityScope in this subcomponent are created once per activity
     * injection.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            AddressBookViewModelModule::class
        ]
    )
    fun contributeAddressBookActivity(): AddressBookActivity

    /**
     * Uses the same module as the other activity, so both activities resolve the same view model
     * map.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            AddressBookViewModelModule::class
        ]
    )
    fun contributeAddressBookComposeActivity(): AddressBookComposeActivity

    /**
     * Bindings scoped with FragmentScope in the generated fragment subcomponent are created once
     * per fragment injection.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            AddressBookViewModelModule::class
        ]
    )
    fun contributeAddressBookListFragment(): AddressBookListFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            AddressBookViewModelModule::class
        ]
    )
    fun contributeAddressBookWelcomeFragment(): AddressBookWelcomeFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            AddressBookViewModelModule::class
        ]
    )
    fun contributeAddressEntryFragment(): AddressEntryFragment
}
