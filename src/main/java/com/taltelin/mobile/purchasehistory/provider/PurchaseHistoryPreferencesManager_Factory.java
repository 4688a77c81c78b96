/*
 * Constructs PurchaseHistoryPreferencesManager from two dependencies, a TaltelinPreferencesManager
 * and EcommPromoPreferences. The factory stores one Provider for each and resolves both on every
 * get(), then passes the values to newInstance. Callers that already hold both objects can call
 * newInstance directly.
 */
package com.taltelin.mobile.purchasehistory.provider;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget.EcommPromoPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryPreferencesManager_Factory implements Factory<PurchaseHistoryPreferencesManager> {
  /**
   * Providers are stored rather than resolved values, so each get() pulls from the current
   * binding. Whether that value is shared or fresh depends on the provider, not on this factory.
   */
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<EcommPromoPreferences> ecommPromoPreferencesProvider;

  public PurchaseHistoryPreferencesManager_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<EcommPromoPreferences> ecommPromoPreferencesProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.ecommPromoPreferencesProvider = ecommPromoPreferencesProvider;
  }

  @Override
  public PurchaseHistoryPreferencesManager get() {
    // Java evaluates arguments left to right, so the preferences manager is obtained before the
    // promo preferences, and a new manager is built on each call.
    return newInstance(preferencesManagerProvider.get(), ecommPromoPreferencesProvider.get());
  }

  public static PurchaseHistoryPreferencesManager_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<EcommPromoPreferences> ecommPromoPreferencesProvider) {
    return new PurchaseHistoryPreferencesManager_Factory(preferencesManagerProvider, ecommPromoPreferencesProvider);
  }

  public static PurchaseHistoryPreferencesManager newInstance(
      TaltelinPreferencesManager preferencesManager, EcommPromoPreferences ecommPromoPreferences) {
    return new PurchaseHistoryPreferencesManager(preferencesManager, ecommPromoPreferences);
  }
}
