/*
 * Supplies AutoRefillEnrollmentDataManager objects to Dagger through one shared factory whose
 * get() builds a fresh manager on every call with the no-argument constructor.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoRefillEnrollmentDataManager_Factory implements Factory<AutoRefillEnrollmentDataManager> {
  @Override
  public AutoRefillEnrollmentDataManager get() {
    return newInstance();
  }

  public static AutoRefillEnrollmentDataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoRefillEnrollmentDataManager newInstance() {
    return new AutoRefillEnrollmentDataManager();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the single factory
   * is made lazily, and JVM class-initialization locking keeps it to one instance across threads.
   */
  private static final class InstanceHolder {
    private static final AutoRefillEnrollmentDataManager_Factory INSTANCE = new AutoRefillEnrollmentDataManager_Factory();
  }
}
