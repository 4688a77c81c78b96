package com.taltelin.mobile.amp.preview

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.amp.assets.text.TextViewBuilder
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.AmpPreviewEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_EMAIL
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_PASSWORD
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.amp.AssetALayerProvider
import com.taltelin.mobile.amp.NativeAmpPreviewDeeplinkEnabled
import com.taltelin.mobile.amp.config.AmpApiModule
import com.taltelin.mobile.amp.service.AmpServiceManager
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.sunstone.OktaAuthModule
import com.taltelin.mobile.sunstone.OktaSourceModule
import com.taltelin.oktaauth.OktaAuthViewModel
import com.taltelin.oktaauth.PlainEncryptionManager
import com.taltelin.oktaauth.browse
import com.taltelin.oktaauth.oidcConfig
import com.taltelin.oktaauth.registerRedirect
import com.taltelin.oktaauth.submitSignIn
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Injects the preview as the app's modules do (the preview toggle on; the Okta sign-in hosted by the
 * activity, as AmpActivityBinder binds it; the preview API on the signed-in client, as AmpApiModule
 * gives it), against the backend stand-in, whose identity server the test's sign-in configuration names.
 */
class AmpPreviewTestApp : Application(), HasAndroidInjector {
    /**
     * Set in setUp before any activity is injected; lateinit throws if injection runs first.
     */
    lateinit var backend: Backend

    /**
     * Runs for each injected target; the cast means this app can inject only AmpPreviewActivity.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val activity = target as AmpPreviewActivity
        val okta = OktaAuthModule()
        val client = okta.provideWebAuthClient(activity, PlainEncryptionManager(),
            okta.provideSharedPreferenceStorage(activity), oidcConfig(backend))
        val repository = OktaSourceModule.provideCoreAuthRepository(OktaSourceModule.provideOktaAuthDataSource(client, activity))
        // The token lambda reads the web client's current tokens, which stay null until the author
        // has signed in.
        val retrofit = signedInRetrofit(backend, activity) { client.sessionClient.tokens?.accessToken }
        // The preview API is created lazily from the same signed-in Retrofit.
        val provider = AssetALayerProvider(AmpServiceManager(retrofit, Lazy { AmpApiModule.provideAmpPreviewApi(retrofit) }), Dispatchers.IO)
        // Only the text asset builder is registered, which matches the draft's "text" schema.
        val registry = AssetRegistry(EmptyRegistrar { register(TextViewBuilder()) }, AmpConfigurationImplTest(), ViewBuildingContextFake())
        // Overrides the preview deep-link toggle to true for this activity's ConfigurationManager.
        activity.configurationManager = ConfigurationManager(setOf(NativeAmpPreviewDeeplinkEnabled), activity)
            .apply { setOverride(NativeAmpPreviewDeeplinkEnabled, true, "true") }
        activity.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                OktaAuthViewModel::class.java -> OktaAuthViewModel(repository, okta.providesDispatcherIO(), null)
                else -> AmpPreviewViewModel(registry, provider)
            } as T
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AmpPreviewTestApp::class)
class AmpPreviewJobTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AmpPreviewTestApp

    @Before
    fun setUp() {
        app.backend = Backend.start()
    }

    @After
    fun tearDown() = app.backend.close()

    @Test
    fun aPreviewLinkShowsTheDraftOnceTheAuthorHasSignedIn() {
        // Stores a draft under the id "spring-sale" with a text schema at version 1.0.0, holding
        // both HTML and plain text.
        app.backend.area(AmpPreviewEndpoints::class.java).drafts["spring-sale"] = JSONObject()
            .put("schema", JSONObject().put("name", "text").put("version", "1.0.0"))
            .put("data", JSONObject().put("text", "<p>Draft: the spring sale starts Friday</p>")
                .put("plainText", "Draft: the spring sale starts Friday"))

        // Dispatches the link through the app's deep-link registry without keeping a back stack;
        // the activity it starts is read next from the shadow application.
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://amp/preview/spring-sale"), maintainBackStack = false)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(AmpPreviewActivity::class.java.name, link.component?.className)
        // Built without setup, so that the redirect can be registered before the activity is
        // created.
        val controller = Robolectric.buildActivity(AmpPreviewActivity::class.java, link)
        // The link's own start is on the list of activities started for a result too: the sign-in page comes next.
        shadowOf(controller.get()).nextStartedActivityForResult
        registerRedirect(controller.get())
        // setup() runs the activity through create, start and resume.
        val activity = controller.setup().get()
        browse(activity, emptyList()) { page -> submitSignIn(page, SHOPPER_EMAIL, SHOPPER_PASSWORD) }

        // Hosts no content of its own; the loop below reads its texts() until the draft's text
        // shows up.
        val screen = ComposeHost {}
        // Gives the sign-in, the draft fetch and the rendering up to 20 seconds in all.
        val deadline = System.currentTimeMillis() + 20_000
        while (screen.texts().none { "spring sale starts Friday" in it } && System.currentTimeMillis() < deadline) {
            // Advances the main looper's clock by 20 ms so that delayed tasks run too, which a
            // plain idle() would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            screen.idle()
            Thread.sleep(10)
        }
        // On failure, the message lists every text that was found.
        assertTrue(screen.texts().toString(), screen.texts().any { "Draft: the spring sale starts Friday" in it })
    }
}
