/*
 * Returns new NuroDeliveryModalPresenter objects, which take no dependencies, through one shared
 * factory object.
 */
package com.taltelin.mobile.onboarding.impl.nuro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NuroDeliveryModalPresenter_Factory implements Factory<NuroDeliveryModalPresenter> {
  @Override
  public NuroDeliveryModalPresenter get() {
    return newInstance();
  }

  public static NuroDeliveryModalPresenter_Factory create() {
    // Hands back the single holder instance, since a factory with no fields never needs more than
    // one copy.
    return InstanceHolder.INSTANCE;
  }

  public static NuroDeliveryModalPresenter newInstance() {
    // Unlike create, this builds a new presenter on every call.
    return new NuroDeliveryModalPresenter();
  }

  /**
   * INSTANCE is built only when create first touches this class. JVM class initialisation runs
   * once, so concurrent first calls still get the same factory.
   */
  private static final class InstanceHolder {
    private static final NuroDeliveryModalPresenter_Factory INSTANCE = new NuroDeliveryModalPresenter_Factory();
  }
}
