package com.taltelin.mobile.amp.preview

import com.taltelin.mobile.dagger.ActivityScope
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module that contributes an injector for [AmpPreviewActivity] and includes
 * [AmpPreviewModule].
 */
@dagger.Module(includes = [AmpPreviewModule::class])
internal interface AmpPreviewFeatureModule {
  /**
   * The generated subcomponent is activity-scoped, so scoped bindings from AmpActivityBinder exist
   * once per AmpPreviewActivity instance.
   */
  @ActivityScope
  @ContributesAndroidInjector(modules = [AmpActivityBinder::class])
  fun contributeAmpPreviewActivity(): AmpPreviewActivity
}
