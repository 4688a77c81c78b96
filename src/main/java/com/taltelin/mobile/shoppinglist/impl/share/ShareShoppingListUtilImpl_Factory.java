/*
 * Builds ShareShoppingListUtilImpl objects from a single banner provider. The constructor or
 * create stores the provider; each get call resolves it and passes the banner to newInstance,
 * which invokes the constructor. No instance is cached here.
 */
package com.taltelin.mobile.shoppinglist.impl.share;

import com.taltelin.mobile.banner.TaltelinBanner;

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
public final class ShareShoppingListUtilImpl_Factory implements Factory<ShareShoppingListUtilImpl> {
  private final Provider<TaltelinBanner> bannerProvider;

  public ShareShoppingListUtilImpl_Factory(Provider<TaltelinBanner> bannerProvider) {
    this.bannerProvider = bannerProvider;
  }

  @Override
  public ShareShoppingListUtilImpl get() {
    return newInstance(bannerProvider.get());
  }

  public static ShareShoppingListUtilImpl_Factory create(Provider<TaltelinBanner> bannerProvider) {
    return new ShareShoppingListUtilImpl_Factory(bannerProvider);
  }

  // Static path for callers that already hold a banner; get uses it too, so both routes construct
  // the object the same way.
  public static ShareShoppingListUtilImpl newInstance(TaltelinBanner banner) {
    return new ShareShoppingListUtilImpl(banner);
  }
}
