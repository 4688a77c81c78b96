/*
 * Supplies PharmacyCheckoutDataManager objects through Dagger's Factory interface, with no
 * dependencies to pass in. create returns one shared factory from a holder class, while get() and
 * newInstance build a new manager on every call. The ActivityScope metadata records the scope for
 * the component to apply; this factory does no caching itself.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PharmacyCheckoutDataManager_Factory implements Factory<PharmacyCheckoutDataManager> {
  @Override
  public PharmacyCheckoutDataManager get() {
    return newInstance();
  }

  public static PharmacyCheckoutDataManager_Factory create() {
    // The holder class is loaded only when this line first runs, so the shared factory is built
    // lazily and once, under the JVM's class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static PharmacyCheckoutDataManager newInstance() {
    return new PharmacyCheckoutDataManager();
  }

  private static final class InstanceHolder {
    private static final PharmacyCheckoutDataManager_Factory INSTANCE = new PharmacyCheckoutDataManager_Factory();
  }
}
