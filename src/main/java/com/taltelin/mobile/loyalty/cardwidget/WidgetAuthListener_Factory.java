/*
 * Builds WidgetAuthListener instances from a Context provider. Each get() asks the provider for a
 * Context and constructs a new listener, and nothing is cached here.
 */
package com.taltelin.mobile.loyalty.cardwidget;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetAuthListener_Factory implements Factory<WidgetAuthListener> {
  private final Provider<Context> contextProvider;

  // The provider is only stored here, and the Context is fetched later in get().
  public WidgetAuthListener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetAuthListener get() {
    return newInstance(contextProvider.get());
  }

  public static WidgetAuthListener_Factory create(Provider<Context> contextProvider) {
    return new WidgetAuthListener_Factory(contextProvider);
  }

  // Lets callers that already hold a Context build a listener without a provider.
  public static WidgetAuthListener newInstance(Context context) {
    return new WidgetAuthListener(context);
  }
}
