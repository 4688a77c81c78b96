/*
 * Creates ProductDetailsEntryPointImpl with its no-argument constructor for the Dagger graph. The
 * factory has no dependencies to hold, so create returns one shared factory kept in a lazily
 * initialized holder class. Each get or newInstance call still builds a new object.
 */
package com.taltelin.mobile.pdp.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsEntryPointImpl_Factory implements Factory<ProductDetailsEntryPointImpl> {
  @Override
  public ProductDetailsEntryPointImpl get() {
    return newInstance();
  }

  public static ProductDetailsEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDetailsEntryPointImpl newInstance() {
    return new ProductDetailsEntryPointImpl();
  }

  private static final class InstanceHolder {
    private static final ProductDetailsEntryPointImpl_Factory INSTANCE = new ProductDetailsEntryPointImpl_Factory();
  }
}
