/*
 * Base for converting between a Scenario type and a ScenarioData type. Subclasses override toV1
 * (scenario to data) and/or toV0 (data to scenario). A direction left unimplemented throws
 * NotImplementedError, which BehavioralAnalyticsMapperRelay catches and ignores.
 */
package com.taltelin.mobile.analytics.app.mapper

import com.taltelin.analytics.ScenarioData
import com.taltelin.mobile.analytics.app.mapper.mappers.ClickToCallMapper
import com.taltelin.mobile.analytics.app.mapper.mappers.HeroClickMapper
import com.taltelin.mobile.analytics.app.mapper.mappers.StartNavigateMapper
import com.taltelin.mobile.analytics.app.mapper.mappers.ViewCouponMapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import kotlin.reflect.KClass

abstract class BehavioralAnalyticsMapper<S : Scenario, SD : ScenarioData>(
    val scenarioClass: KClass<S>,
    val scenarioDataClass: KClass<SD>,
    val disabled: Boolean = false
) {
    @Throws(NotImplementedError::class, IllegalArgumentException::class, NullPointerException::class)
    open fun S.toV1(): SD {
        throw NotImplementedError()
    }

    @Throws(NotImplementedError::class, IllegalArgumentException::class, NullPointerException::class)
    open fun SD.toV0(): S {
        throw NotImplementedError()
    }

    companion object {
        /**
         * Each entry is a mapper object, so every instance in the set is a singleton.
         */
        val mappers: Set<BehavioralAnalyticsMapper<*, *>> = setOf(
            ClickToCallMapper,
            HeroClickMapper,
            StartNavigateMapper,
            ViewCouponMapper
        )
    }
}
