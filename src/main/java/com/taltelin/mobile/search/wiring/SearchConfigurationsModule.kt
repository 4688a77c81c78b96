/*
 * Contributes the search module's six configuration objects to an app-wide Dagger set of
 * BaseConfiguration, so anything injecting that set sees them next to other modules' entries.
 */
package com.taltelin.mobile.search.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.search.repository.config.ComplementCarousel
import com.taltelin.mobile.search.repository.config.InStockFilters
import com.taltelin.mobile.search.repository.config.LoadMore
import com.taltelin.mobile.search.repository.config.PriceFilter
import com.taltelin.mobile.search.repository.config.SearchSuggestionsMinCharLimit
import com.taltelin.mobile.search.repository.config.VisualNavFilters
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Module to provide the search configurations.
 */
@Module
object SearchConfigurationsModule {

    @ElementsIntoSet
    @Provides
    fun provideConfigurations(): Set<BaseConfiguration<*>> = hashSetOf(
        LoadMore,
        VisualNavFilters,
        ComplementCarousel,
        PriceFilter,
        InStockFilters,
        SearchSuggestionsMinCharLimit
    )
}
