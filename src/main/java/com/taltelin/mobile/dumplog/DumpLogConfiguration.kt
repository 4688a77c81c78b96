/*
 * Defines a boolean configuration toggle keyed "SupportLogs" in the core toggles group for the
 * production environment; when on, dump logs are enabled through settings.
 */
package com.taltelin.mobile.dumplog

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration

public object DumpLogConfiguration {
    public val coreTogglesGroup: ConfigurationGroup = ConfigurationGroup(
        "Black Widow (Core)"
    )

    public object DumpLog : BooleanConfiguration(
        "SupportLogs",
        coreTogglesGroup,
        "When on, dump logs are enabled through settings",
        ConfigurationEnvironment.Production
    )
}
