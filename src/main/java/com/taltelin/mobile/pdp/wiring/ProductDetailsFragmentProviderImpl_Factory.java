/*
 * Creates ProductDetailsFragmentProviderImpl with its no-argument constructor for the Dagger
 * graph. Because the factory holds no state, create returns one shared instance kept in a lazily
 * initialized holder class. Each get or newInstance call still constructs a new object.
 */
package com.taltelin.mobile.pdp.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsFragmentProviderImpl_Factory implements Factory<ProductDetailsFragmentProviderImpl> {
  @Override
  public ProductDetailsFragmentProviderImpl get() {
    return newInstance();
  }

  public static ProductDetailsFragmentProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDetailsFragmentProviderImpl newInstance() {
    return new ProductDetailsFragmentProviderImpl();
  }

  private static final class InstanceHolder {
    private static final ProductDetailsFragmentProviderImpl_Factory INSTANCE = new ProductDetailsFragmentProviderImpl_Factory();
  }
}
