/*
 * Builds MembershipFeedbackViewModel instances from a Telemeter provider and a FeedbackUrlBuilder
 * provider. The constructor and create only store the providers. get resolves both and forwards
 * them to newInstance, which calls the view model constructor with the same two arguments in the
 * same order.
 */
package com.taltelin.mobile.membership.enrollment.viewmodel;

import com.taltelin.mobile.customerfeedback.FeedbackUrlBuilder;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MembershipFeedbackViewModel_Factory implements Factory<MembershipFeedbackViewModel> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider;

  public MembershipFeedbackViewModel_Factory(Provider<Telemeter> telemeterProvider,
      Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider) {
    this.telemeterProvider = telemeterProvider;
    this.feedbackUrlBuilderProvider = feedbackUrlBuilderProvider;
  }

  @Override
  public MembershipFeedbackViewModel get() {
    // Java evaluates these arguments left to right, so the telemeter is requested before the URL
    // builder. Each call yields a new view model.
    return newInstance(telemeterProvider.get(), feedbackUrlBuilderProvider.get());
  }

  public static MembershipFeedbackViewModel_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider) {
    return new MembershipFeedbackViewModel_Factory(telemeterProvider, feedbackUrlBuilderProvider);
  }

  public static MembershipFeedbackViewModel newInstance(Telemeter telemeter,
      FeedbackUrlBuilder feedbackUrlBuilder) {
    return new MembershipFeedbackViewModel(telemeter, feedbackUrlBuilder);
  }
}
