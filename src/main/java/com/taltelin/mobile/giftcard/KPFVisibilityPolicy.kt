package com.taltelin.mobile.giftcard

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.productrecommendations.network.dagger.KPFServiceHubLinkEnabled
import com.taltelin.mobile.ui.navigation.policies.VisibilityPolicy
import javax.inject.Inject

/**
 * KPFVisibilityPolicy
 *
 * [VisibilityPolicy] implementation to determine if the KPF link should be shown based on the KPFServiceHubLinkEnabled
 * config.
 *
 */
class KPFVisibilityPolicy @Inject constructor(
    private val configurationManager: ConfigurationManager
) : VisibilityPolicy {
    /**
     * Read on every access rather than cached, so the link's visibility follows the current config
     * value.
     */
    override val visible: Boolean
        get() = configurationManager.getConfiguration(KPFServiceHubLinkEnabled).isEnabled()
}
