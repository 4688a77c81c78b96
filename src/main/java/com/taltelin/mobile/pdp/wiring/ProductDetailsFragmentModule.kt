/*
 * Declares a dagger-android subcomponent for each of three fragments so they can be
 * members-injected. ProductDetailsModule installs this module on the activity injector, which
 * makes these subcomponents children of the activity's subcomponent, able to use its bindings such
 * as the ViewModel map.
 */
package com.taltelin.mobile.pdp.wiring

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFragment
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorFragment
import com.taltelin.mobile.pdp.impl.ui.rating.AllReviewsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * {@link Module} for contributing {@link Android} injectors for the {@link Fragment}s in the
 * Product Details module.
 */
@Module
interface ProductDetailsFragmentModule {
    /**
     * FragmentScope marks the generated subcomponent, so FragmentScope bindings are shared only
     * within one fragment's injection.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProductDetailsFragment(): ProductDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProductModalitySelectorFragment(): ProductModalitySelectorFragment

    /**
     * Each fragment has its own subcomponent, so scoped objects are not shared between
     * AllReviewsFragment and the others.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeAllReviewsFragment(): AllReviewsFragment
}
