/*
 * Picks the hero fragment from the `NativeAmpHomeHeroAndroid` configuration. When it is enabled,
 * the AMP fragment is built with the configured value. Otherwise, `HomeScreenHeroFragment` is
 * created.
 */
package com.taltelin.mobile.home.promotions.view

import androidx.fragment.app.Fragment
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.amp.NativeAmpHomeHeroAndroid
import javax.inject.Inject

/**
 * Class that provides the value of whichever fragment is used for hero card stack
 */
class HomeScreenHeroFragmentFactory @Inject constructor(
    private val configurationManager: ConfigurationManager
) {

    fun createFragment(): Fragment {
        val configuration = configurationManager.getConfiguration(NativeAmpHomeHeroAndroid)
        // `configuration.value` is passed even if it is null. In that case the AMP fragment falls
        // back to its default asset path.
        return if (configuration.isEnabled) {
            HomeScreenAmpHeroFragment.build(configuration.value)
        } else {
            HomeScreenHeroFragment.newInstance()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "HERO_FRAGMENT_TAG"
    }
}
