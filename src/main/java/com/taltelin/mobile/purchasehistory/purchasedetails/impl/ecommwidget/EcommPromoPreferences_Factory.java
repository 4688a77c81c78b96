/*
 * Supplies EcommPromoPreferences objects to Dagger, each built around a TaltelinPreferencesManager
 * taken from the stored provider. Because Dagger's Factory extends Provider, this factory can
 * itself act as the EcommPromoPreferences provider that PurchaseDetailsAdapterItemMapper_Factory
 * takes.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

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
    "rawtypes"
})
public final class EcommPromoPreferences_Factory implements Factory<EcommPromoPreferences> {
  private final Provider<TaltelinPreferencesManager> preferencesProvider;

  public EcommPromoPreferences_Factory(Provider<TaltelinPreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EcommPromoPreferences get() {
    // The preferences manager is fetched when get() runs, not at construction, so nothing is
    // resolved until an EcommPromoPreferences is actually requested.
    return newInstance(preferencesProvider.get());
  }

  public static EcommPromoPreferences_Factory create(
      Provider<TaltelinPreferencesManager> preferencesProvider) {
    return new EcommPromoPreferences_Factory(preferencesProvider);
  }

  public static EcommPromoPreferences newInstance(TaltelinPreferencesManager preferences) {
    return new EcommPromoPreferences(preferences);
  }
}
