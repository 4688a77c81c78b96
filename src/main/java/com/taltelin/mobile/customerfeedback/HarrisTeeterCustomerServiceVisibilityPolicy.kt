package com.taltelin.mobile.customerfeedback

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.ui.navigation.policies.VisibilityPolicy
import javax.inject.Inject

/**
 * Policy used to determine if the HarrisTeeter customer support webview should be visible based on the
 * current banner and configurations in [CustomerFeedbackConfigurations]
 */
internal class HarrisTeeterCustomerServiceVisibilityPolicy @Inject constructor(
  private val configurationManager: ConfigurationManager,
  private val configurableBanner: ConfigurableBanner
) : VisibilityPolicy {
  override val visible: Boolean
    get() {
      // The banner is checked first, so the configuration is read only for the Harris Teeter
      // banner.
      return configurableBanner.bannerKey == Banners.HARRISTEETER.bannerKey &&
        configurationManager.getConfiguration(
          CustomerFeedbackConfigurations.HarrisTeeterWebView
        ).isEnabled
    }
}
