/*
 * Supplies MembershipOutwardNavigatorImpl objects to Dagger with no dependencies. create hands out
 * one shared factory, and each get call builds a fresh navigator through newInstance, so the
 * factory itself holds no state.
 */
package com.taltelin.mobile.memberships.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipOutwardNavigatorImpl_Factory implements Factory<MembershipOutwardNavigatorImpl> {
  @Override
  public MembershipOutwardNavigatorImpl get() {
    return newInstance();
  }

  public static MembershipOutwardNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MembershipOutwardNavigatorImpl newInstance() {
    return new MembershipOutwardNavigatorImpl();
  }

  // The holder delays building the shared factory until create first reads INSTANCE, because JVM
  // class initialization runs only once.
  private static final class InstanceHolder {
    private static final MembershipOutwardNavigatorImpl_Factory INSTANCE = new MembershipOutwardNavigatorImpl_Factory();
  }
}
