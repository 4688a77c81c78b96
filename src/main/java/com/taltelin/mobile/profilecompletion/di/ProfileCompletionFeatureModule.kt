/*
 * Gathers profile completion's injection: the included modules add their bindings and the
 * activity's injector, each step fragment gets a generated subcomponent of its own, and the
 * outward navigator interface is bound to its router, so steps depend on the interface only.
 */
package com.taltelin.mobile.profilecompletion.di

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.loyalty.config.LoyaltyServiceModule
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionAddressEntryFragment
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionAllSetComposeFragment
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionAltIdComposeFragment
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionConfirmAddressFragment
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionLandingFragment
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionProductPreferenceFragment
import com.taltelin.mobile.profilecompletion.wiring.config.ProfileCompletionModule
import com.taltelin.mobile.profilecompletion.navigation.ProfileCompletionOutwardNavigationRouter
import com.taltelin.mobile.profilecompletion.navigator.ProfileCompletionOutwardNavigator
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionUpdateInfoFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The profile completion screens: the host activity, its steps, their view model and the loyalty
 * service the alternate-id step calls.
 */
@Module(includes = [ProfileCompletionModule::class, LoyaltyServiceModule::class, ProfileCompletionActivityModule::class])
internal interface ProfileCompletionFeatureModule {

    /**
     * A binding with this scope is shared within one fragment's subcomponent and built afresh for
     * the next fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionLandingFragment(): ProfileCompletionLandingFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionProductPreferenceFragment(): ProfileCompletionProductPreferenceFragment

    /**
     * Its subcomponent is a child of the graph that includes LoyaltyServiceModule, so the loyalty
     * service bindings are reachable from it.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionAltIdComposeFragment(): ProfileCompletionAltIdComposeFragment

    /**
     * Address entry and confirmation each get a separate subcomponent, so fragment-scoped objects
     * are not shared between them.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionAddressEntryFragment(): ProfileCompletionAddressEntryFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionConfirmAddressFragment(): ProfileCompletionConfirmAddressFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionAllSetComposeFragment(): ProfileCompletionAllSetComposeFragment

    /**
     * Lives in the ui package rather than impl.view, but is injected the same way.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionUpdateInfoFragment(): ProfileCompletionUpdateInfoFragment

    @Binds
    fun bindProfileCompletionOutwardNavigator(router: ProfileCompletionOutwardNavigationRouter): ProfileCompletionOutwardNavigator
}
