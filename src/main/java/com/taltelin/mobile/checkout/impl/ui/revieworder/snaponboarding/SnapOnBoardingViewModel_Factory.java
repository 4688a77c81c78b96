/*
 * Creates SnapOnBoardingViewModel objects. get() reads the preferences-manager provider and then
 * the analytics-manager provider, and passes both to newInstance, which is the only caller of the
 * constructor.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SnapOnBoardingViewModel_Factory implements Factory<SnapOnBoardingViewModel> {
  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  /**
   * SnapOnBoardingAnalyticsManager_Factory in this package builds that type from a Context, a
   * Telemeter and a Checkout.
   */
  private final Provider<SnapOnBoardingAnalyticsManager> snapOnBoardingAnalyticsManagerProvider;

  public SnapOnBoardingViewModel_Factory(Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<SnapOnBoardingAnalyticsManager> snapOnBoardingAnalyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.snapOnBoardingAnalyticsManagerProvider = snapOnBoardingAnalyticsManagerProvider;
  }

  @Override
  public SnapOnBoardingViewModel get() {
    // Each call builds a new view model and asks each provider once, preferences first.
    return newInstance(preferenceManagerProvider.get(), snapOnBoardingAnalyticsManagerProvider.get());
  }

  public static SnapOnBoardingViewModel_Factory create(
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<SnapOnBoardingAnalyticsManager> snapOnBoardingAnalyticsManagerProvider) {
    return new SnapOnBoardingViewModel_Factory(preferenceManagerProvider, snapOnBoardingAnalyticsManagerProvider);
  }

  /**
   * The argument order is preferences manager, then analytics manager, matching the
   * SnapOnBoardingViewModel constructor. The two types differ, so swapping them will not compile.
   */
  public static SnapOnBoardingViewModel newInstance(
      TaltelinPreferencesManager preferenceManager,
      SnapOnBoardingAnalyticsManager snapOnBoardingAnalyticsManager) {
    return new SnapOnBoardingViewModel(preferenceManager, snapOnBoardingAnalyticsManager);
  }
}
