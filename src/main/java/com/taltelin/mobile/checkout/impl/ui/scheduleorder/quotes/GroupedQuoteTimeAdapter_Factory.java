/*
 * Hands out one shared factory that builds a new GroupedQuoteTimeAdapter, with no arguments, on
 * every get() call.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GroupedQuoteTimeAdapter_Factory implements Factory<GroupedQuoteTimeAdapter> {
  @Override
  public GroupedQuoteTimeAdapter get() {
    return newInstance();
  }

  public static GroupedQuoteTimeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupedQuoteTimeAdapter newInstance() {
    return new GroupedQuoteTimeAdapter();
  }

  /**
   * The nested holder is initialised on the first use of create(), and JVM class initialisation
   * makes that happen only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final GroupedQuoteTimeAdapter_Factory INSTANCE = new GroupedQuoteTimeAdapter_Factory();
  }
}
