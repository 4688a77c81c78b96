/*
 * Creates WebViewHelper instances for Dagger from a Build object. The Build provider is stored at
 * construction and queried on every get call, which forwards the value through newInstance to the
 * constructor; no scope is declared, so each call to get builds a new helper.
 */
package com.taltelin.mobile.util;

import com.taltelin.mobile.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewHelper_Factory implements Factory<WebViewHelper> {
  private final Provider<Build> buildProvider;

  public WebViewHelper_Factory(Provider<Build> buildProvider) {
    this.buildProvider = buildProvider;
  }

  @Override
  public WebViewHelper get() {
    return newInstance(buildProvider.get());
  }

  public static WebViewHelper_Factory create(Provider<Build> buildProvider) {
    return new WebViewHelper_Factory(buildProvider);
  }

  public static WebViewHelper newInstance(Build build) {
    return new WebViewHelper(build);
  }
}
