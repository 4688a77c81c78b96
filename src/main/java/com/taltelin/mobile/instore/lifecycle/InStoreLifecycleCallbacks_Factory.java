/*
 * Builds InStoreLifecycleCallbacks in two steps: a no-argument constructor, then field injection
 * of InStoreExperienceDetection through the members injector's static helper. The class takes this
 * dependency as a field rather than a constructor argument, so the instance is incomplete until
 * the second step runs.
 */
package com.taltelin.mobile.instore.lifecycle;

import com.taltelin.mobile.instore.service.InStoreExperienceDetection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InStoreLifecycleCallbacks_Factory implements Factory<InStoreLifecycleCallbacks> {
  private final Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider;

  public InStoreLifecycleCallbacks_Factory(
      Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider) {
    this.inStoreExperienceDetectionProvider = inStoreExperienceDetectionProvider;
  }

  @Override
  public InStoreLifecycleCallbacks get() {
    InStoreLifecycleCallbacks instance = newInstance();
    // This must follow construction; skipping it leaves inStoreExperienceDetection at its default
    // value.
    InStoreLifecycleCallbacks_MembersInjector.injectInStoreExperienceDetection(instance, inStoreExperienceDetectionProvider.get());
    return instance;
  }

  public static InStoreLifecycleCallbacks_Factory create(
      Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider) {
    return new InStoreLifecycleCallbacks_Factory(inStoreExperienceDetectionProvider);
  }

  public static InStoreLifecycleCallbacks newInstance() {
    // Returns an instance with no fields injected, so callers using it directly must inject the
    // field themselves.
    return new InStoreLifecycleCallbacks();
  }
}
