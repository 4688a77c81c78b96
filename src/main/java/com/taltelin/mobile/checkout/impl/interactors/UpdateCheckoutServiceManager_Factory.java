/*
 * Builds UpdateCheckoutServiceManager instances from six providers: CheckoutServiceManager,
 * ReleaseOrderManager, Checkout, Telemeter, Build and ConfigurationManager. Construction and
 * create() only store the providers. Each get() call pulls one value from every provider and
 * passes them, in the constructor's parameter order, through newInstance() to the
 * UpdateCheckoutServiceManager constructor. The object keeps no state of its own besides the six
 * final provider references.
 */
package com.taltelin.mobile.checkout.impl.interactors;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateCheckoutServiceManager_Factory implements Factory<UpdateCheckoutServiceManager> {
  private final Provider<CheckoutServiceManager> checkoutServiceManagerProvider;

  /**
   * The ReleaseOrderManager is fetched through its own provider here. Whether it is the same
   * object another class receives depends on that provider's binding, not on this class.
   */
  private final Provider<ReleaseOrderManager> releaseOrderManagerProvider;

  private final Provider<Checkout> checkoutProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public UpdateCheckoutServiceManager_Factory(
      Provider<CheckoutServiceManager> checkoutServiceManagerProvider,
      Provider<ReleaseOrderManager> releaseOrderManagerProvider,
      Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<Build> buildProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    // Assignments only, with no null checks; a null provider surfaces as a NullPointerException
    // once get() reaches it.
    this.checkoutServiceManagerProvider = checkoutServiceManagerProvider;
    this.releaseOrderManagerProvider = releaseOrderManagerProvider;
    this.checkoutProvider = checkoutProvider;
    this.telemeterProvider = telemeterProvider;
    this.buildProvider = buildProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public UpdateCheckoutServiceManager get() {
    // Providers are called in parameter order. If one throws, the providers after it are never
    // called for that attempt and no manager is created.
    return newInstance(checkoutServiceManagerProvider.get(), releaseOrderManagerProvider.get(), checkoutProvider.get(), telemeterProvider.get(), buildProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the six providers in the same
   * order.
   */
  public static UpdateCheckoutServiceManager_Factory create(
      Provider<CheckoutServiceManager> checkoutServiceManagerProvider,
      Provider<ReleaseOrderManager> releaseOrderManagerProvider,
      Provider<Checkout> checkoutProvider, Provider<Telemeter> telemeterProvider,
      Provider<Build> buildProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new UpdateCheckoutServiceManager_Factory(checkoutServiceManagerProvider, releaseOrderManagerProvider, checkoutProvider, telemeterProvider, buildProvider, configurationManagerProvider);
  }

  /**
   * Builds the manager straight from ready values; each argument is passed on unchanged, so a null
   * one reaches the constructor as null.
   */
  public static UpdateCheckoutServiceManager newInstance(
      CheckoutServiceManager checkoutServiceManager, ReleaseOrderManager releaseOrderManager,
      Checkout checkout, Telemeter telemeter, Build build,
      ConfigurationManager configurationManager) {
    return new UpdateCheckoutServiceManager(checkoutServiceManager, releaseOrderManager, checkout, telemeter, build, configurationManager);
  }
}
