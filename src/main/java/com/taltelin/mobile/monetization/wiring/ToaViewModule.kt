package com.taltelin.mobile.monetization.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.monetization.shoppable.ShoppableToaViewModel
import com.taltelin.mobile.monetization.shoppable.ShoppableToaWithAnalyticsView
import com.taltelin.mobile.monetization.views.toa.ToaViewModel
import com.taltelin.mobile.monetization.views.toa.ToaWithAnalyticsView
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Provides toa views dependency.
 */
@Module
internal interface ToaViewModule {

    /**
     * Provide [ToaViewModel].
     */
    @Binds
    @IntoMap
    @ViewModelKey(ToaViewModel::class)
    fun bindToaViewModel(toaViewModel: ToaViewModel): ViewModel

    /**
     * Provide [ShoppableToaViewModel].
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShoppableToaViewModel::class)
    fun bindShoppableToaViewModel(
        shoppableToaViewModel: ShoppableToaViewModel
    ): ViewModel

    /**
     * [ToaWithAnalyticsView] injection.
     */
    @ContributesAndroidInjector
    fun contributeToaWithAnalyticsView(): ToaWithAnalyticsView

    /**
     * [ShoppableToaWithAnalyticsView] injection.
     */
    @ContributesAndroidInjector
    fun contributeShoppableToaWithAnalyticsView(): ShoppableToaWithAnalyticsView
}
