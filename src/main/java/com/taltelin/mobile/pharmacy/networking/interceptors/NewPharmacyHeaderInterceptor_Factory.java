/*
 * Builds NewPharmacyHeaderInterceptor objects from five injected collaborators: a Build, a
 * TaltelinBanner, a TaltelinUserManagerComponent, an OAuthServiceManager and a PharmacyUtil. The
 * dependency graph calls create once with a Provider for each one, and the factory keeps those
 * Providers. Every get asks each Provider for a current value and passes the five values to
 * newInstance, which calls the interceptor constructor directly. Nothing here caches the result,
 * so each get call returns a new interceptor, and any sharing must come from a scope applied
 * outside this class.
 */
package com.taltelin.mobile.pharmacy.networking.interceptors;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.oauth.service.OAuthServiceManager;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewPharmacyHeaderInterceptor_Factory implements Factory<NewPharmacyHeaderInterceptor> {
  /**
   * Providers are stored instead of resolved values, so each get asks them again and picks up
   * whatever each binding supplies at that moment.
   */
  private final Provider<Build> buildProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<OAuthServiceManager> oAuthServiceManagerProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public NewPharmacyHeaderInterceptor_Factory(Provider<Build> buildProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.buildProvider = buildProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.oAuthServiceManagerProvider = oAuthServiceManagerProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public NewPharmacyHeaderInterceptor get() {
    // Java evaluates arguments left to right, so the five Providers are queried in
    // constructor-parameter order. If one of them throws, construction stops before the later
    // Providers are touched.
    return newInstance(buildProvider.get(), taltelinBannerProvider.get(), taltelinUserManagerComponentProvider.get(), oAuthServiceManagerProvider.get(), pharmacyUtilProvider.get());
  }

  public static NewPharmacyHeaderInterceptor_Factory create(Provider<Build> buildProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new NewPharmacyHeaderInterceptor_Factory(buildProvider, taltelinBannerProvider, taltelinUserManagerComponentProvider, oAuthServiceManagerProvider, pharmacyUtilProvider);
  }

  /**
   * Static path that bypasses the Providers, for callers that already hold all five dependencies.
   * The argument order must match the interceptor constructor.
   */
  public static NewPharmacyHeaderInterceptor newInstance(Build build, TaltelinBanner taltelinBanner,
      TaltelinUserManagerComponent taltelinUserManagerComponent,
      OAuthServiceManager oAuthServiceManager, PharmacyUtil pharmacyUtil) {
    return new NewPharmacyHeaderInterceptor(build, taltelinBanner, taltelinUserManagerComponent, oAuthServiceManager, pharmacyUtil);
  }
}
