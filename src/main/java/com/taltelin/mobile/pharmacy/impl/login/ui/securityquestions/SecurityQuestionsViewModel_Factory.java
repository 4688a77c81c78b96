/*
 * Creates SecurityQuestionsViewModel objects from providers of the login helper, the pharmacy
 * utility and the login analytics. get() obtains one value from each provider and forwards them to
 * newInstance, which calls the constructor. create wraps the same three providers in a new
 * factory.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics;
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityQuestionsViewModel_Factory implements Factory<SecurityQuestionsViewModel> {
  private final Provider<PharmacyLoginHelper> helperProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<PharmacyLoginAnalytics> loginAnalyticsProvider;

  public SecurityQuestionsViewModel_Factory(Provider<PharmacyLoginHelper> helperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PharmacyLoginAnalytics> loginAnalyticsProvider) {
    this.helperProvider = helperProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
  }

  @Override
  public SecurityQuestionsViewModel get() {
    // A new view model is constructed on every get() call, and each provider is asked again each
    // time.
    return newInstance(helperProvider.get(), pharmacyUtilProvider.get(), loginAnalyticsProvider.get());
  }

  public static SecurityQuestionsViewModel_Factory create(Provider<PharmacyLoginHelper> helperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PharmacyLoginAnalytics> loginAnalyticsProvider) {
    return new SecurityQuestionsViewModel_Factory(helperProvider, pharmacyUtilProvider, loginAnalyticsProvider);
  }

  /**
   * The helper comes first here, unlike in the login entry view model's factory, because the order
   * follows this view model's constructor.
   */
  public static SecurityQuestionsViewModel newInstance(PharmacyLoginHelper helper,
      PharmacyUtil pharmacyUtil, PharmacyLoginAnalytics loginAnalytics) {
    return new SecurityQuestionsViewModel(helper, pharmacyUtil, loginAnalytics);
  }
}
