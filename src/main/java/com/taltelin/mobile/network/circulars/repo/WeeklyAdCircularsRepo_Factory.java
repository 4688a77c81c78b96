/*
 * Builds WeeklyAdCircularsRepo objects for Dagger from six providers: a DAO, the weekly-ads API, a
 * flyer shared-preferences repository, a banner object and two preference objects. create only
 * stores the providers. Each get call pulls one value from every provider and passes them, in
 * constructor order, to newInstance, which calls the repository constructor. Nothing is cached
 * here, so every get builds a new repository, and any sharing of the dependencies comes from the
 * providers themselves.
 */
package com.taltelin.mobile.network.circulars.repo;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.network.circulars.service.WeeklyAdsApi;
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdFlyerPreferences;
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeeklyAdCircularsRepo_Factory implements Factory<WeeklyAdCircularsRepo> {
  /**
   * The six provider fields are read only in get, never at construction, so no dependency is
   * requested until get runs, and each is requested once per get call.
   */
  private final Provider<WeeklyAdsDao> weeklyAdsDaoProvider;

  private final Provider<WeeklyAdsApi> weeklyAdsApiProvider;

  private final Provider<WeeklyAdFlyerSharedPreferencesRepository> preferencesProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<WeeklyAdPreferences> weeklyAdPreferencesProvider;

  private final Provider<WeeklyAdFlyerPreferences> weeklyAdFlyerPreferencesProvider;

  public WeeklyAdCircularsRepo_Factory(Provider<WeeklyAdsDao> weeklyAdsDaoProvider,
      Provider<WeeklyAdsApi> weeklyAdsApiProvider,
      Provider<WeeklyAdFlyerSharedPreferencesRepository> preferencesProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<WeeklyAdPreferences> weeklyAdPreferencesProvider,
      Provider<WeeklyAdFlyerPreferences> weeklyAdFlyerPreferencesProvider) {
    this.weeklyAdsDaoProvider = weeklyAdsDaoProvider;
    this.weeklyAdsApiProvider = weeklyAdsApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.weeklyAdPreferencesProvider = weeklyAdPreferencesProvider;
    this.weeklyAdFlyerPreferencesProvider = weeklyAdFlyerPreferencesProvider;
  }

  /**
   * Provider order here must match the parameter order of newInstance and the repository
   * constructor. All six types differ, so a swapped argument fails to compile rather than passing
   * the wrong object.
   */
  @Override
  public WeeklyAdCircularsRepo get() {
    return newInstance(
        weeklyAdsDaoProvider.get(),
        weeklyAdsApiProvider.get(),
        preferencesProvider.get(),
        taltelinBannerProvider.get(),
        weeklyAdPreferencesProvider.get(),
        weeklyAdFlyerPreferencesProvider.get());
  }

  public static WeeklyAdCircularsRepo_Factory create(
      Provider<WeeklyAdsDao> weeklyAdsDaoProvider,
      Provider<WeeklyAdsApi> weeklyAdsApiProvider,
      Provider<WeeklyAdFlyerSharedPreferencesRepository> preferencesProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<WeeklyAdPreferences> weeklyAdPreferencesProvider,
      Provider<WeeklyAdFlyerPreferences> weeklyAdFlyerPreferencesProvider) {
    return new WeeklyAdCircularsRepo_Factory(weeklyAdsDaoProvider, weeklyAdsApiProvider, preferencesProvider, taltelinBannerProvider, weeklyAdPreferencesProvider, weeklyAdFlyerPreferencesProvider);
  }

  /**
   * Builds the repository straight from dependencies already at hand, bypassing the providers
   * entirely.
   */
  public static WeeklyAdCircularsRepo newInstance(WeeklyAdsDao weeklyAdsDao,
      WeeklyAdsApi weeklyAdsApi, WeeklyAdFlyerSharedPreferencesRepository preferences,
      TaltelinBanner taltelinBanner, WeeklyAdPreferences weeklyAdPreferences,
      WeeklyAdFlyerPreferences weeklyAdFlyerPreferences) {
    return new WeeklyAdCircularsRepo(weeklyAdsDao, weeklyAdsApi, preferences, taltelinBanner, weeklyAdPreferences, weeklyAdFlyerPreferences);
  }
}
