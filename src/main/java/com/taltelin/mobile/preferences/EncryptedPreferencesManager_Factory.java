/*
 * Builds EncryptedPreferencesManager from a Context and a banner object. get() resolves both
 * providers, in constructor order, and hands the values to the static newInstance, which calls the
 * manager's constructor. The Reusable scope metadata lets a component cache an instance, but this
 * factory itself creates a new manager on every get().
 */
package com.taltelin.mobile.preferences;

import android.content.Context;

import com.taltelin.mobile.banner.TaltelinBanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable allows reuse of an instance without a guarantee of a single one, so callers must not
 * rely on getting the same manager.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class EncryptedPreferencesManager_Factory implements Factory<EncryptedPreferencesManager> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved at each get() together with the context.
   */
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public EncryptedPreferencesManager_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public EncryptedPreferencesManager get() {
    return newInstance(contextProvider.get(), taltelinBannerProvider.get());
  }

  public static EncryptedPreferencesManager_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new EncryptedPreferencesManager_Factory(contextProvider, taltelinBannerProvider);
  }

  /**
   * Static so a component already holding the context and banner can build the manager without a
   * factory instance.
   */
  public static EncryptedPreferencesManager newInstance(Context context,
      TaltelinBanner taltelinBanner) {
    return new EncryptedPreferencesManager(context, taltelinBanner);
  }
}
