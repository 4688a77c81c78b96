/*
 * Creates ContactInfoLiveData, which needs no constructor arguments. Callers of create() share one
 * factory, and each get() returns a new object. The ActivityScope named in the metadata is not
 * enforced here, so caching per activity depends on the component that uses this factory.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactInfoLiveData_Factory implements Factory<ContactInfoLiveData> {
  @Override
  public ContactInfoLiveData get() {
    return newInstance();
  }

  public static ContactInfoLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactInfoLiveData newInstance() {
    return new ContactInfoLiveData();
  }

  // The holder class is loaded only when create() first reads INSTANCE. That gives a lazy single
  // factory with the JVM's class-initialization guarantees.
  private static final class InstanceHolder {
    private static final ContactInfoLiveData_Factory INSTANCE = new ContactInfoLiveData_Factory();
  }
}
