/*
 * Adds the ShowShoppingListComposeView toggle to the multibound Set of BaseConfiguration;
 * @ElementsIntoSet merges every element of the returned set, so an empty set would contribute
 * nothing.
 */
package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
internal object ShoppingListConfigurationModule {

    @Provides
    @ElementsIntoSet
    fun provideShoppingListComposeToggle(): Set<BaseConfiguration<*>> {
        return hashSetOf<BaseConfiguration<*>>(
            ShowShoppingListComposeView
        )
    }
}
