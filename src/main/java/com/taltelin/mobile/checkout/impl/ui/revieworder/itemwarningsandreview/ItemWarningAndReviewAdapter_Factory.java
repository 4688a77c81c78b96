/*
 * Supplies ItemWarningAndReviewAdapter instances to Dagger by pairing a LAFSelectors provider with
 * a CheckoutProductCardBuilder provider. get resolves both providers and passes the values to
 * newInstance, which is the only place the adapter constructor is called. create, get and direct
 * callers of newInstance therefore all end in the same construction path.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview;

import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemWarningAndReviewAdapter_Factory implements Factory<ItemWarningAndReviewAdapter> {
    /**
     * Held unresolved, so building this factory asks for nothing; the provider is queried anew on
     * each get call.
     */
    private final Provider<LAFSelectors> lafSelectorsProvider;

    private final Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider;

    public ItemWarningAndReviewAdapter_Factory(Provider<LAFSelectors> lafSelectorsProvider,
            Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
        this.lafSelectorsProvider = lafSelectorsProvider;
        this.checkoutProductCardBuilderProvider = checkoutProductCardBuilderProvider;
    }

    @Override
    public ItemWarningAndReviewAdapter get() {
        // Resolves lafSelectors before checkoutProductCardBuilder, matching the constructor's
        // parameter order. Nothing is cached here, so a new adapter is built on every call, and
        // whether two adapters share dependencies depends on what the providers return.
        return newInstance(lafSelectorsProvider.get(), checkoutProductCardBuilderProvider.get());
    }

    public static ItemWarningAndReviewAdapter_Factory create(
            Provider<LAFSelectors> lafSelectorsProvider,
            Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
        return new ItemWarningAndReviewAdapter_Factory(lafSelectorsProvider, checkoutProductCardBuilderProvider);
    }

    public static ItemWarningAndReviewAdapter newInstance(LAFSelectors lafSelectors,
            CheckoutProductCardBuilder checkoutProductCardBuilder) {
        return new ItemWarningAndReviewAdapter(lafSelectors, checkoutProductCardBuilder);
    }
}
