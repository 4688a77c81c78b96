/*
 * Fills the inStoreExperienceDetection field of an existing InStoreLifecycleCallbacks, which
 * covers instances created outside the factory. injectMembers fetches the dependency from the
 * provider and delegates to the static setter. The factory also calls that setter after
 * constructing an instance, so both paths share one assignment.
 */
package com.taltelin.mobile.instore.lifecycle;

import com.taltelin.mobile.instore.service.InStoreExperienceDetection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InStoreLifecycleCallbacks_MembersInjector implements MembersInjector<InStoreLifecycleCallbacks> {
  private final Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider;

  public InStoreLifecycleCallbacks_MembersInjector(
      Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider) {
    this.inStoreExperienceDetectionProvider = inStoreExperienceDetectionProvider;
  }

  public static MembersInjector<InStoreLifecycleCallbacks> create(
      Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider) {
    return new InStoreLifecycleCallbacks_MembersInjector(inStoreExperienceDetectionProvider);
  }

  @Override
  public void injectMembers(InStoreLifecycleCallbacks instance) {
    // Each call fetches from the provider again, so injecting the same object twice may replace
    // its field with a different instance, depending on the provider's scope.
    injectInStoreExperienceDetection(instance, inStoreExperienceDetectionProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.lifecycle.InStoreLifecycleCallbacks.inStoreExperienceDetection")
  public static void injectInStoreExperienceDetection(InStoreLifecycleCallbacks instance,
      InStoreExperienceDetection inStoreExperienceDetection) {
    // Writes the field directly, so the field must be visible from this package, and no null check
    // is applied.
    instance.inStoreExperienceDetection = inStoreExperienceDetection;
  }
}
