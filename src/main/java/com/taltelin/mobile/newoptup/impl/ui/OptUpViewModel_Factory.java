/*
 * Creates OptUpViewModel from five dependencies: manager, user manager, survey helper, banner and
 * analytics manager. The class stores providers rather than instances. Nothing is resolved until
 * get() is called, and get() then fetches every dependency and hands them to the constructor
 * through newInstance.
 */
package com.taltelin.mobile.newoptup.impl.ui;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.newoptup.impl.analytics.OptUpAnalyticsManager;
import com.taltelin.mobile.newoptup.impl.util.OptUpManager;
import com.taltelin.mobile.newoptup.impl.util.OptUpSurveyHelper;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpViewModel_Factory implements Factory<OptUpViewModel> {
  /**
   * All five fields hold providers, so creating this factory triggers no dependency construction.
   */
  private final Provider<OptUpManager> managerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<OptUpSurveyHelper> surveyHelperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<OptUpAnalyticsManager> analyticsManagerProvider;

  public OptUpViewModel_Factory(Provider<OptUpManager> managerProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<OptUpSurveyHelper> surveyHelperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<OptUpAnalyticsManager> analyticsManagerProvider) {
    this.managerProvider = managerProvider;
    this.userManagerProvider = userManagerProvider;
    this.surveyHelperProvider = surveyHelperProvider;
    this.bannerProvider = bannerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OptUpViewModel get() {
    // Resolves the providers in constructor order: manager, userManager, surveyHelper, banner,
    // analyticsManager. It constructs a new view model on every call.
    return newInstance(managerProvider.get(), userManagerProvider.get(), surveyHelperProvider.get(), bannerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Only wraps the given providers; none of them is queried until get().
   */
  public static OptUpViewModel_Factory create(Provider<OptUpManager> managerProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<OptUpSurveyHelper> surveyHelperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<OptUpAnalyticsManager> analyticsManagerProvider) {
    return new OptUpViewModel_Factory(managerProvider, userManagerProvider, surveyHelperProvider, bannerProvider, analyticsManagerProvider);
  }

  /**
   * Argument order mirrors OptUpViewModel's constructor. Use this to build a view model from
   * instances already in hand.
   */
  public static OptUpViewModel newInstance(OptUpManager manager,
      TaltelinUserManagerComponent userManager, OptUpSurveyHelper surveyHelper,
      TaltelinBanner banner, OptUpAnalyticsManager analyticsManager) {
    return new OptUpViewModel(manager, userManager, surveyHelper, banner, analyticsManager);
  }
}
