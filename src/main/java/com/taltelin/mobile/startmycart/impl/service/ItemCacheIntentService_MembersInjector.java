/*
 * Fills six fields of an existing ItemCacheIntentService instance rather than constructing one.
 * create builds this injector from six providers. injectMembers reads one value from each provider
 * and assigns it through a matching static method. Each static inject method writes a single field
 * directly, so those fields must be visible to this class from the same package. Any of these
 * methods can also be called alone to set one field. The InjectedFieldSignature values tie each
 * method to the field it writes.
 */
package com.taltelin.mobile.startmycart.impl.service;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.ItemCacheNotifier;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * This members injector supplies the dependencies for the fields declared in
 * the class ItemCacheIntentService
 */
@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
public final class ItemCacheIntentService_MembersInjector implements MembersInjector<ItemCacheIntentService> {
    // There is one provider per injected field. Providers are held unresolved, so each
    // injectMembers call reads from them at injection time.
    private final Provider<ConfigurationComponent> configurationProvider;

    private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

    // Meant for the EnrichedProductFetcher qualified with the RecommendedProductsFetcher name
    // recorded on injectEnrichedProductFetcher. Which binding is passed in is decided by the
    // caller of create.
    private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

    private final Provider<ProductRepository> productRepositoryProvider;

    private final Provider<ItemCacheNotifier> itemCacheNotifierProvider;

    private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

    public ItemCacheIntentService_MembersInjector(
            Provider<ConfigurationComponent> configurationProvider,
            Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
            Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<ItemCacheNotifier> itemCacheNotifierProvider,
            Provider<TaltelinUserManagerComponent> userManagerComponentProvider) {
        this.configurationProvider = configurationProvider;
        this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
        this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.itemCacheNotifierProvider = itemCacheNotifierProvider;
        this.userManagerComponentProvider = userManagerComponentProvider;
    }

    // The return type is the MembersInjector interface, while the static inject methods stay
    // reachable on this class for setting fields one at a time.
    public static MembersInjector<ItemCacheIntentService> create(
            Provider<ConfigurationComponent> configurationProvider,
            Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
            Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<ItemCacheNotifier> itemCacheNotifierProvider,
            Provider<TaltelinUserManagerComponent> userManagerComponentProvider) {
        return new ItemCacheIntentService_MembersInjector(configurationProvider, taltelinPreferencesManagerProvider, enrichedProductFetcherProvider, productRepositoryProvider, itemCacheNotifierProvider, userManagerComponentProvider);
    }

    @Override
    public void injectMembers(ItemCacheIntentService instance) {
        // Fields are assigned in this order, with one provider read each. Nothing here checks for
        // null, so a provider that returns null leaves that field null. If a provider's get
        // throws, the fields before it are already written and the ones after it stay unset.
        injectConfiguration(instance, configurationProvider.get());
        injectTaltelinPreferencesManager(instance, taltelinPreferencesManagerProvider.get());
        injectEnrichedProductFetcher(instance, enrichedProductFetcherProvider.get());
        injectProductRepository(instance, productRepositoryProvider.get());
        injectItemCacheNotifier(instance, itemCacheNotifierProvider.get());
        injectUserManagerComponent(instance, userManagerComponentProvider.get());
    }

    // This overwrites the field on every call. Injecting the same instance twice therefore
    // replaces each dependency with whatever the providers return the second time.
    @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService.configuration")
    public static void injectConfiguration(ItemCacheIntentService instance,
                                           ConfigurationComponent configuration) {
        instance.configuration = configuration;
    }

    @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService.taltelinPreferencesManager")
    public static void injectTaltelinPreferencesManager(ItemCacheIntentService instance,
                                                      TaltelinPreferencesManager taltelinPreferencesManager) {
        instance.taltelinPreferencesManager = taltelinPreferencesManager;
    }

    // The qualifier marks that this field takes the binding named RecommendedProductsFetcher
    // rather than an unqualified EnrichedProductFetcher. Changing the string changes which binding
    // the component must supply.
    @Named("RecommendedProductsFetcher")
    @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService.enrichedProductFetcher")
    public static void injectEnrichedProductFetcher(ItemCacheIntentService instance,
                                                    EnrichedProductFetcher enrichedProductFetcher) {
        instance.enrichedProductFetcher = enrichedProductFetcher;
    }

    @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService.productRepository")
    public static void injectProductRepository(ItemCacheIntentService instance,
                                               ProductRepository productRepository) {
        instance.productRepository = productRepository;
    }

    @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService.itemCacheNotifier")
    public static void injectItemCacheNotifier(ItemCacheIntentService instance,
                                               ItemCacheNotifier itemCacheNotifier) {
        instance.itemCacheNotifier = itemCacheNotifier;
    }

    @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService.userManagerComponent")
    public static void injectUserManagerComponent(ItemCacheIntentService instance,
                                                  TaltelinUserManagerComponent userManagerComponent) {
        // Like the other five setters, this only writes its own field and reads nothing else from
        // the instance. When the setters are used alone, their order does not matter.
        instance.userManagerComponent = userManagerComponent;
    }
}
