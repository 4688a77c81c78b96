/*
 * Supplies WeeklyAdFlyerSharedPreferencesRepository objects for Dagger from a preferences-manager
 * provider and a flyer-preferences provider. create stores the two providers, and get reads both
 * on every call and passes them to newInstance. newInstance calls the repository constructor, so
 * each get yields a new repository.
 */
package com.taltelin.mobile.network.circulars.repo;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdFlyerPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeeklyAdFlyerSharedPreferencesRepository_Factory implements Factory<WeeklyAdFlyerSharedPreferencesRepository> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<WeeklyAdFlyerPreferences> weeklyAdFlyerPreferencesProvider;

  public WeeklyAdFlyerSharedPreferencesRepository_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<WeeklyAdFlyerPreferences> weeklyAdFlyerPreferencesProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.weeklyAdFlyerPreferencesProvider = weeklyAdFlyerPreferencesProvider;
  }

  /**
   * Both providers are queried on every call, in the same order as the constructor parameters, and
   * nothing is kept between calls.
   */
  @Override
  public WeeklyAdFlyerSharedPreferencesRepository get() {
    return newInstance(preferencesManagerProvider.get(), weeklyAdFlyerPreferencesProvider.get());
  }

  public static WeeklyAdFlyerSharedPreferencesRepository_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<WeeklyAdFlyerPreferences> weeklyAdFlyerPreferencesProvider) {
    return new WeeklyAdFlyerSharedPreferencesRepository_Factory(preferencesManagerProvider, weeklyAdFlyerPreferencesProvider);
  }

  /**
   * Builds the repository directly from ready dependencies without going through any provider.
   */
  public static WeeklyAdFlyerSharedPreferencesRepository newInstance(
      TaltelinPreferencesManager preferencesManager,
      WeeklyAdFlyerPreferences weeklyAdFlyerPreferences) {
    return new WeeklyAdFlyerSharedPreferencesRepository(preferencesManager, weeklyAdFlyerPreferences);
  }
}
