/*
 * Sets the four injectable fields of an AppFeedbackFragment: the android injector inherited from
 * its base fragment, then its banner, look-and-feel selectors and feedback URL builder. The
 * providers are captured at construction and read only inside injectMembers, one get() each, in
 * that fixed order, so a provider that throws stops injection with the later fields still unset.
 */
package com.taltelin.mobile.customerfeedback.impl.view;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.customerfeedback.FeedbackUrlBuilder;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppFeedbackFragment_MembersInjector implements MembersInjector<AppFeedbackFragment> {
  /**
   * None of the providers is null-checked here; a null one shows up as a NullPointerException only
   * when injectMembers calls get() on it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider;

  public AppFeedbackFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.feedbackUrlBuilderProvider = feedbackUrlBuilderProvider;
  }

  /**
   * Static factory equal to the constructor, returning the injector behind the MembersInjector
   * interface.
   */
  public static MembersInjector<AppFeedbackFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider) {
    return new AppFeedbackFragment_MembersInjector(androidInjectorProvider, bannerProvider, lafSelectorsProvider, feedbackUrlBuilderProvider);
  }

  @Override
  public void injectMembers(AppFeedbackFragment instance) {
    // The inherited field is set through BaseFragment_MembersInjector first, so the base member is
    // filled before this class's own three.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectFeedbackUrlBuilder(instance, feedbackUrlBuilderProvider.get());
  }

  /**
   * Each static inject method writes one field directly and can be called on its own without an
   * injector instance; it stores the value as given, including null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackFragment.banner")
  public static void injectBanner(AppFeedbackFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackFragment.lafSelectors")
  public static void injectLafSelectors(AppFeedbackFragment instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackFragment.feedbackUrlBuilder")
  public static void injectFeedbackUrlBuilder(AppFeedbackFragment instance,
      FeedbackUrlBuilder feedbackUrlBuilder) {
    instance.feedbackUrlBuilder = feedbackUrlBuilder;
  }
}
