/*
 * Wires the search screens into Dagger by declaring injectors for three activity-scoped activities
 * and the results fragment, and by binding BaseSearchViewModel into the ViewModel map.
 */
package com.taltelin.mobile.search.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.search.view.category.CategoryListActivity
import com.taltelin.mobile.search.view.espot.EspotSearchActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchViewModel
import com.taltelin.mobile.search.view.searchresult.SearchResultFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The reified T lets the message name the requested registry class; error throws
 * IllegalStateException, so this never returns.
 */
inline fun <reified T : SearchDeepLinkModule.DeepLinkRegistry> createDeepLinkRegistry(): T {
    error(
        "DeepLinkRegistry wasn't generated for ${T::class}; " +
        "Is deeplink-processor included as an annotation processor?")
}

/**
 * The search screens: their activities, the results fragment and the search view model.
 */
@Module
interface SearchModule {
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeBaseSearchActivity(): BaseSearchActivity

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeEspotSearchActivity(): EspotSearchActivity

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeCategoryListActivity(): CategoryListActivity

    @ContributesAndroidInjector
    fun contributeSearchResultFragment(): SearchResultFragment

    @Binds
    @IntoMap
    @ViewModelKey(BaseSearchViewModel::class)
    fun bindBaseSearchViewModel(viewModel: BaseSearchViewModel): ViewModel
}
