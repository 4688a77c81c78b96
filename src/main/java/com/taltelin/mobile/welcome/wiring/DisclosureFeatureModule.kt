/*
 * Has Dagger generate an injector for DisclosureActivity, with DisclosureModule installed to
 * supply its view model binding.
 */
package com.taltelin.mobile.welcome.wiring

import com.taltelin.mobile.welcome.impl.ui.DisclosureActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class DisclosureFeatureModule {
    @ContributesAndroidInjector(modules = [DisclosureModule::class])
    public abstract fun contributeWalgreensOnboardingActivity(): DisclosureActivity
}
