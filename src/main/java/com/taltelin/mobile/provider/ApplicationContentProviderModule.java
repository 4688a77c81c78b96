/*
 * Dagger module that registers the content provider with the app's AndroidInjector map and
 * supplies the schemas of its tables. The map entry keyed by the provider's class is what lets
 * AndroidInjection.inject(provider) find the subcomponent factory below. The schemas join a
 * multibound Set<SQLSchema>, and that set is what the provider builds its database and uri matcher
 * from.
 */
package com.taltelin.mobile.provider;

import com.taltelin.mobile.commons.sql.ProductVariantGroupSQLSchema;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.FreeformListItemSQLSchema;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListItemSQLSchema;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListSQLSchema;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema;
import com.taltelin.mobile.digitalcoupons.db.CouponSQLSchema;
import com.taltelin.mobile.itemcache.sql.ItemSQLSchema;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.IntoMap;

/**
 * Registers {@link ApplicationContentProvider} with the app's injector and gives it the schemas of
 * the tables it serves.
 */
@Module(subcomponents = ApplicationContentProviderModule.ApplicationContentProviderSubcomponent.class)
public abstract class ApplicationContentProviderModule {

    /**
     * Keys the provider's injector factory by its class so that its injection resolves to this
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(ApplicationContentProvider.class)
    abstract AndroidInjector.Factory<?> bindApplicationContentProviderInjectorFactory(
            ApplicationContentProviderSubcomponent.Factory factory);

    /**
     * Adds seven new schema instances to the set at once; a HashSet keeps no order, so neither the
     * order of table creation nor the matcher codes follow this list.
     */
    @Provides
    @ElementsIntoSet
    static Set<SQLSchema> provideSchemas() {
        return new HashSet<>(Arrays.asList(new CouponSQLSchema(), new ProductVariantGroupSQLSchema(),
                new ShoppingListSQLSchema(), new ShoppingListItemSQLSchema(), new FreeformListItemSQLSchema(),
                new ShoppingListWeeklyAdItemCacheSQLSchema(), new ItemSQLSchema()));
    }

    /**
     * The subcomponent that injects a provider; its factory is what the map entry above binds.
     */
    @Subcomponent
    public interface ApplicationContentProviderSubcomponent extends AndroidInjector<ApplicationContentProvider> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ApplicationContentProvider> {
        }
    }
}
