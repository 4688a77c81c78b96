/*
 * Assembles an onboarding queue from five feature objects: an app-update feature, two modality
 * features, a location feature and one further onboarding feature. create wraps five providers in
 * a factory. get asks each provider for one feature and passes them, in a fixed order, to
 * newInstance, which calls the queue's constructor. The factory holds no state besides the
 * providers, so every get call builds a new queue.
 */
package com.taltelin.mobile.onboarding.impl;

import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateOnboardingFeature;
import com.taltelin.mobile.onboarding.impl.location.LocationOnboardingFeature;
import com.taltelin.mobile.onboarding.impl.modality.DefaultedModalityFeature;
import com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessFeature;
import com.taltelin.mobile.onboarding.impl.nuro.NuroOnboardingFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory that provides {@link OnboardingQueue}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingQueue_Factory implements Factory<OnboardingQueue> {
  /**
   * The five providers keep one order across the constructor, create, get and newInstance, from
   * the app-update feature first to the last feature. The queue's constructor receives its
   * features in that order, so any reordering must change all four places together.
   */
  private final Provider<AppUpdateOnboardingFeature> appUpdateOnboardingFeatureProvider;

  private final Provider<DefaultedModalityFeature> defaultedModalityFeatureProvider;

  private final Provider<ModalityAwarenessFeature> modalityAwarenessFeatureProvider;

  private final Provider<LocationOnboardingFeature> locationOnboardingFeatureProvider;

  private final Provider<NuroOnboardingFeature> nuroOnboardingFeatureProvider;

  public OnboardingQueue_Factory(
      Provider<AppUpdateOnboardingFeature> appUpdateOnboardingFeatureProvider,
      Provider<DefaultedModalityFeature> defaultedModalityFeatureProvider,
      Provider<ModalityAwarenessFeature> modalityAwarenessFeatureProvider,
      Provider<LocationOnboardingFeature> locationOnboardingFeatureProvider,
      Provider<NuroOnboardingFeature> nuroOnboardingFeatureProvider) {
    this.appUpdateOnboardingFeatureProvider = appUpdateOnboardingFeatureProvider;
    this.defaultedModalityFeatureProvider = defaultedModalityFeatureProvider;
    this.modalityAwarenessFeatureProvider = modalityAwarenessFeatureProvider;
    this.locationOnboardingFeatureProvider = locationOnboardingFeatureProvider;
    this.nuroOnboardingFeatureProvider = nuroOnboardingFeatureProvider;
  }

  @Override
  public OnboardingQueue get() {
    // Each provider is read exactly once per call, left to right. Whether two queues share a
    // feature object or get separate ones depends entirely on how that feature's provider is
    // bound, not on this factory.
    return newInstance(appUpdateOnboardingFeatureProvider.get(), defaultedModalityFeatureProvider.get(), modalityAwarenessFeatureProvider.get(), locationOnboardingFeatureProvider.get(), nuroOnboardingFeatureProvider.get());
  }

  public static OnboardingQueue_Factory create(
      Provider<AppUpdateOnboardingFeature> appUpdateOnboardingFeatureProvider,
      Provider<DefaultedModalityFeature> defaultedModalityFeatureProvider,
      Provider<ModalityAwarenessFeature> modalityAwarenessFeatureProvider,
      Provider<LocationOnboardingFeature> locationOnboardingFeatureProvider,
      Provider<NuroOnboardingFeature> nuroOnboardingFeatureProvider) {
    return new OnboardingQueue_Factory(appUpdateOnboardingFeatureProvider, defaultedModalityFeatureProvider, modalityAwarenessFeatureProvider, locationOnboardingFeatureProvider, nuroOnboardingFeatureProvider);
  }

  public static OnboardingQueue newInstance(
      AppUpdateOnboardingFeature appUpdateOnboardingFeature,
      DefaultedModalityFeature defaultedModalityFeature,
      ModalityAwarenessFeature modalityAwarenessFeature,
      LocationOnboardingFeature locationOnboardingFeature,
      NuroOnboardingFeature nuroOnboardingFeature) {
    return new OnboardingQueue(appUpdateOnboardingFeature, defaultedModalityFeature, modalityAwarenessFeature, locationOnboardingFeature, nuroOnboardingFeature);
  }
}
