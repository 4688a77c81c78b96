/*
 * Checks which variant of one experiment the app reads. The experiment is served from a backend
 * started for each test, and the same client, configuration manager and provider chain the app
 * builds is put together to read it. Each test changes the served experiment between calls to
 * variantAtStart, and every call builds a fresh client, so each assertion shows what a newly
 * started client would read. The bootstrap lambda decides whether the bootstrap feature for the
 * experiment is on; with the default empty lambda the tests expect the fallback variant A.
 */
package com.taltelin.mobile.krogerabacus

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.AbacusEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.TestBuild
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.Logger
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature.PVG_ON_PC_EXPERIMENT
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AbacusTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    /**
     * Kept so that tests can change the variants and checksum of this object after it is
     * registered, and expect the backend to serve the change to the next client.
     */
    private lateinit var experiment: AbacusEndpoints.Experiment

    @Before
    fun setUp() {
        backend = Backend.start()
        useBackend(context, backend)
        // The service offers only "B" for this experiment, so any client that gets the experiment
        // is expected to read B.
        experiment = AbacusEndpoints.Experiment(PVGOnProductCard.key, "Acme", "RUNNING", listOf("B"))
        // Registered before any client starts, so the first variantAtStart call already sees it.
        backend.area(AbacusEndpoints::class.java).experiments += experiment
    }

    @After
    fun tearDown() = backend.close()

    /** Starts the experiment client as the app does, and reads the experiment through [Abacus]. */
    private fun variantAtStart(bootstrap: DefaultConfigurationComponent.() -> Unit = {}): Variant = runBlocking {
        val resolver = EnvironmentResolver(context)
        // A new client on every call, so repeated calls in one test behave like separate app
        // starts rather than one client refreshing.
        val client = AbacusModule.provideAbacusClient(
            context, TestTaltelinBannerFactory.createTestTaltelinBanner(), Environment(resolver), Logger()
        )
        val manager = ConfigurationManager(setOf(PVGOnProductCard), context)
        manager.addProvider(AbacusProvider(client, resolver, TestBuild()))
        val component = DefaultConfigurationComponent(manager).apply(bootstrap)
        // Variant.A is the default. The first test expects it whenever the bootstrap does not list
        // the experiment, even though the service would assign B.
        Abacus(manager, component).getVariant(AbacusExperiment.PVG_ON_PC, PVG_ON_PC_EXPERIMENT, Variant.A)
    }

    /**
     * Only the key matters here: the tests expect its presence in bootstrapFeatures, with a null
     * value, to turn the experiment on.
     */
    private val experimentOn: DefaultConfigurationComponent.() -> Unit =
        { bootstrapFeatures = mapOf(PVG_ON_PC_EXPERIMENT to null) }

    @Test
    fun theVariantThatTheServiceAssignsIsReadWhileTheBootstrapRunsTheExperiment() {
        assertEquals(Variant.A, variantAtStart())
        assertEquals(Variant.B, variantAtStart(experimentOn))
    }

    @Test
    fun aClientKeepsItsVariantUntilTheExperimentIsRedefined() {
        assertEquals(Variant.B, variantAtStart(experimentOn))

        // Changing the variant list while the checksum stays the same must not move an existing
        // assignment, so B is still expected.
        experiment.variants = listOf("C")
        assertEquals(Variant.B, variantAtStart(experimentOn))

        // A new checksum marks the experiment as redefined, and only then is the new variant C
        // expected.
        experiment.checksum = "redefined"
        assertEquals(Variant.C, variantAtStart(experimentOn))
    }

    @Test
    fun anExperimentInAStatusThatThisVersionDoesNotKnowLeavesTheClientItsVariant() {
        assertEquals(Variant.B, variantAtStart(experimentOn))

        // A second experiment with a status this version is expected not to know; serving it
        // alongside must leave the first experiment's B untouched.
        backend.area(AbacusEndpoints::class.java).experiments +=
            AbacusEndpoints.Experiment("checkout-banner", "Acme", "ARCHIVED", listOf("A", "B"))
        assertEquals(Variant.B, variantAtStart(experimentOn))
    }
}
