/*
 * Translates each modality drawer interaction into the engagement activity used by the current
 * scenario API and by the legacy analytics objects.
 */
package com.taltelin.mobile.pdp.impl.analytics

import com.taltelin.analytics.scenarios.EngageModalityDrawer
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

enum class EngageModalityDrawerAction {
    SelectModality,
    ExpandDrawer;

    /**
     * The when has no else branch, so adding an entry forces both mappings to be extended.
     */
    fun getEngagementActivity(): EngageModalityDrawer.EngagementActivity = when (this) {
        SelectModality -> EngageModalityDrawer.EngagementActivity.SelectModality
        ExpandDrawer -> EngageModalityDrawer.EngagementActivity.ExpandModalityDrawer
    }

    fun getLegacyEngagementActivity(): AnalyticsObject.EngagementActivity = when (this) {
        SelectModality -> AnalyticsObject.EngagementActivity.SelectModality
        ExpandDrawer -> AnalyticsObject.EngagementActivity.ExpandModalityDrawer
    }
}
