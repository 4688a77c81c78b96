/*
 * Supplies relay instances to Dagger with no dependencies, so a single factory object is shared
 * while each get() still constructs a new relay.
 */
package com.taltelin.telemetry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynatraceRelay_Factory implements Factory<DynatraceRelay> {
  @Override
  public DynatraceRelay get() {
    return newInstance();
  }

  public static DynatraceRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DynatraceRelay newInstance() {
    return new DynatraceRelay();
  }

  // The JVM initialises this holder class on the first create() call, which creates the shared
  // factory lazily and without explicit locking.
  private static final class InstanceHolder {
    private static final DynatraceRelay_Factory INSTANCE = new DynatraceRelay_Factory();
  }
}
