/*
 * Supplies YellowTagCacheHelper instances to Dagger, each built from a preferences manager taken
 * from the single stored provider when get() is called. create() and the constructor only store
 * that provider. newInstance() is the direct path for callers that already hold a manager. Nothing
 * is cached, so each get() returns a new helper.
 */
package com.taltelin.mobile.yellowtag.util;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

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
public final class YellowTagCacheHelper_Factory implements Factory<YellowTagCacheHelper> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public YellowTagCacheHelper_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public YellowTagCacheHelper get() {
    return newInstance(taltelinPreferencesManagerProvider.get());
  }

  public static YellowTagCacheHelper_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new YellowTagCacheHelper_Factory(taltelinPreferencesManagerProvider);
  }

  public static YellowTagCacheHelper newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new YellowTagCacheHelper(taltelinPreferencesManager);
  }
}
