/*
 * Top-level OptUp wiring. It pulls in the entry point, database and toggle modules, and generates
 * an activity-scoped injector for NewNutritionInsightActivity. That injector's subcomponent holds
 * the fragment injector and the ViewModel bindings.
 */
package com.taltelin.mobile.newoptup.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.newoptup.impl.ui.NewNutritionInsightActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [OptUpAccessModule::class, OptUpDBModule::class, OptUpTogglesModule::class])
interface OptUpModule {
    @ContributesAndroidInjector(modules = [OptUpFragmentModule::class, OptUpBindingModule::class])
    @ActivityScope
    fun contributeNewNutritionInsightActivity(): NewNutritionInsightActivity
}
