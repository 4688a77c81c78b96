/*
 * Creates ModalityAwarenessDialogViewModel objects from four dependencies: an Android Context,
 * LAFSelectors, the preferences manager and a Telemeter. The factory stores one provider per
 * dependency at construction. On each get it resolves all four in a fixed order and forwards them
 * by position to newInstance, which calls the view model's constructor. Callers that hold ready
 * values can call newInstance directly and skip the providers.
 */
package com.taltelin.mobile.onboarding.impl.modality;

import android.content.Context;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModalityAwarenessDialogViewModel_Factory implements Factory<ModalityAwarenessDialogViewModel> {
  /**
   * Which Context this yields is decided by whatever binding supplies the provider, not by this
   * factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public ModalityAwarenessDialogViewModel_Factory(Provider<Context> contextProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    this.contextProvider = contextProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ModalityAwarenessDialogViewModel get() {
    // Java evaluates these arguments left to right (context, selectors, preferences, telemeter).
    // If one get throws, the later providers are not called and no view model is built.
    return newInstance(contextProvider.get(), lafSelectorsProvider.get(), taltelinPreferencesManagerProvider.get(), telemeterProvider.get());
  }

  public static ModalityAwarenessDialogViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    return new ModalityAwarenessDialogViewModel_Factory(contextProvider, lafSelectorsProvider, taltelinPreferencesManagerProvider, telemeterProvider);
  }

  public static ModalityAwarenessDialogViewModel newInstance(Context context,
      LAFSelectors lafSelectors, TaltelinPreferencesManager taltelinPreferencesManager,
      Telemeter telemeter) {
    // The parameter order here must match the view model's constructor, because arguments are
    // passed by position.
    return new ModalityAwarenessDialogViewModel(context, lafSelectors, taltelinPreferencesManager, telemeter);
  }
}
