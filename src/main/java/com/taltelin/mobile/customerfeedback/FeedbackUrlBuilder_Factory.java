/*
 * Supplies FeedbackUrlBuilder objects to Dagger from three dependencies: LAFSelectors, a banner
 * and build information. get() resolves the selectors, banner and Build providers in that order
 * and hands the values to newInstance, which calls the constructor; create only stores the three
 * providers.
 */
package com.taltelin.mobile.customerfeedback;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is recorded as metadata only; get() in this class always constructs a new
 * builder, and any reuse happens outside it.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackUrlBuilder_Factory implements Factory<FeedbackUrlBuilder> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Build> buildProvider;

  public FeedbackUrlBuilder_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Build> buildProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.bannerProvider = bannerProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public FeedbackUrlBuilder get() {
    return newInstance(lafSelectorsProvider.get(), bannerProvider.get(), buildProvider.get());
  }

  public static FeedbackUrlBuilder_Factory create(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Build> buildProvider) {
    return new FeedbackUrlBuilder_Factory(lafSelectorsProvider, bannerProvider, buildProvider);
  }

  // Parameter order is selectors, banner, build, matching the constructor; each has its own type,
  // so a mixed-up argument fails to compile.
  public static FeedbackUrlBuilder newInstance(LAFSelectors lafSelectors, TaltelinBanner banner,
      Build build) {
    return new FeedbackUrlBuilder(lafSelectors, banner, build);
  }
}
