package com.taltelin.mobile.amp.preview

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.amp.AmpModule
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.multibindings.IntoMap

/**
 * Dagger module for the AMP preview. Binds the feature's ViewModel into the ViewModel map and
 * includes [AmpModule].
 */
@dagger.Module(includes = [AmpModule::class])
interface AmpPreviewModule {

  /**
   * Binds the [AmpPreviewViewModel] into the ViewModel map.
   *
   * @param viewModel The ViewModel instance.
   * @return The bound ViewModel.
   */
  @Binds
  @IntoMap
  @ViewModelKey(AmpPreviewViewModel::class)
  fun bindAmpPreviewViewModel(viewModel: AmpPreviewViewModel): ViewModel
}
