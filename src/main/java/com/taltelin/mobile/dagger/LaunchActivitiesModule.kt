/*
 * Generates a dagger.android subcomponent for each method, so each listed activity or fragment can
 * inject its @Inject fields. Each subcomponent is a child of whichever component installs this
 * module.
 */
package com.taltelin.mobile.dagger

import com.taltelin.mobile.alerts.global.view.ImportantAlertFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.welcome.di.WelcomeNavHelperModule
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import com.taltelin.mobile.welcome.wiring.WelcomeViewModelModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Injectors for the launcher, the first-run welcome screen and the home screen with its important alert. */
@Module
abstract class LaunchActivitiesModule {
    @ContributesAndroidInjector
    abstract fun contributeLoadingActivity(): LoadingActivity

    /**
     * Only this subcomponent installs the welcome view-model and navigation helper modules, so
     * their bindings reach WelcomeActivity's injection alone.
     */
    @ContributesAndroidInjector(modules = [WelcomeViewModelModule::class, WelcomeNavHelperModule::class])
    abstract fun contributeWelcomeActivity(): WelcomeActivity

    @ContributesAndroidInjector
    abstract fun contributeHomeActivity(): HomeActivity

    /**
     * The fragment's subcomponent hangs off the same parent as the activities' subcomponents, not
     * off HomeActivity's.
     */
    @ContributesAndroidInjector
    abstract fun contributeImportantAlertFragment(): ImportantAlertFragment
}
