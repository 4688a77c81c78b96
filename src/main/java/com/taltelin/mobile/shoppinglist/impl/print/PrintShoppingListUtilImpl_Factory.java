/*
 * Builds PrintShoppingListUtilImpl objects from a banner provider and a LAFSelectors provider. get
 * resolves both providers on each call and passes the results to newInstance, which calls the
 * constructor with the banner first and lafSelectors second. No instance is kept here, so any
 * reuse comes from the surrounding component.
 */
package com.taltelin.mobile.shoppinglist.impl.print;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrintShoppingListUtilImpl_Factory implements Factory<PrintShoppingListUtilImpl> {
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public PrintShoppingListUtilImpl_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.bannerProvider = bannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  // Both providers are queried on every call, banner first, so each new object gets whatever
  // values they return at that moment.
  @Override
  public PrintShoppingListUtilImpl get() {
    return newInstance(bannerProvider.get(), lafSelectorsProvider.get());
  }

  public static PrintShoppingListUtilImpl_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new PrintShoppingListUtilImpl_Factory(bannerProvider, lafSelectorsProvider);
  }

  public static PrintShoppingListUtilImpl newInstance(TaltelinBanner banner,
      LAFSelectors lafSelectors) {
    return new PrintShoppingListUtilImpl(banner, lafSelectors);
  }
}
