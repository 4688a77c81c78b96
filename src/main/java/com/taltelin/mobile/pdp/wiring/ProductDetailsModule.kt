package com.taltelin.mobile.pdp.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * {@link Module} for contributing {@link Android} injectors for the {@link Activity}s in the
 * Product Details module.
 */
@Module(includes = [ProductDetailsAccessModule::class])
interface ProductDetailsModule {

    /**
     * The fragment and ViewModel modules are installed in this activity's subcomponent. Their
     * bindings can therefore use the activity and its ActivityScope objects, and the fragment
     * injectors become children of it.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [ProductDetailsFragmentModule::class, ProductDetailsBindingModule::class]
    )
    fun contributeProductDetailsActivity(): ProductDetailsActivity
}
