package com.taltelin.oktaauth

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.okta.oidc.OIDCConfig
import com.okta.oidc.OktaRedirectActivity
import com.okta.oidc.storage.security.EncryptionManager
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_EMAIL
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_PASSWORD
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.sunstone.OktaAuthModule
import java.security.MessageDigest
import javax.crypto.Cipher
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val REDIRECT_SCHEME = "com.taltelin.mobile"

/** The identity client as the app configures it (OktaAuthModule), at the backend stand-in's address. */
fun oidcConfig(backend: Backend): OIDCConfig =
    OktaAuthModule().provideOIDCConfig(RuntimeEnvironment.getApplication(), backend.baseUrl.toHttpUrl())

/**
 * Points the running app at [backend] and signs its Okta client in there, as the shopper does on
 * the app's sign-in page (AuthenticationActivity, as the app component injects it); gives the page.
 */
fun signInOnTheAppsPage(app: Application, backend: Backend, email: String = SHOPPER_EMAIL,
                        password: String = SHOPPER_PASSWORD): AuthenticationActivity {
    useBackend(app, backend)
    val page = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.buildIntent(app)).setup().get()
    page.findViewById<Button>(R.id.loginWebButton).performClick()
    browse(page, emptyList()) { submitSignIn(it, email, password) }
    awaitMain { page.isFinishing }
    return page
}

/**
 * Signs the running app in on [backend] (see [signInOnTheAppsPage]) and gives the access token that
 * the app's network then reads from the Okta client's storage, as OktaAuthModule builds it for the app.
 */
fun signInTheApp(app: Application, backend: Backend): String {
    signInOnTheAppsPage(app, backend)
    val okta = OktaAuthModule()
    val client = okta.provideWebAuthClient(app, okta.provideEncryptionManager(app), okta.provideSharedPreferenceStorage(app),
        okta.provideOIDCConfig(app, NetworkModule().provideBaseUrl(EnvironmentResolver(app))))
    return okta.provideTokenDatasource(client, app).getAccessToken()!!.accessToken!!
}

/** The device's browser hands the redirect scheme to the library's redirect activity. */
fun registerRedirect(activity: Activity) {
    val component = ComponentName(activity, OktaRedirectActivity::class.java)
    val packageManager = shadowOf(activity.packageManager)
    packageManager.addActivityIfNotPresent(component)
    packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addCategory(Intent.CATEGORY_BROWSABLE)
        addDataScheme(REDIRECT_SCHEME)
    })
}

/** Runs the main looper until [done] holds, while the client works on its own threads. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Plays the browser: waits for the library to open the page at [request code], lets [visit] answer
 * it (the redirect the server gives, or null when the user closes the page), and hands that back.
 */
fun browse(activity: FragmentActivity, results: List<Any>, visit: (Uri) -> String?) {
    var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
    awaitMain { started = shadowOf(activity).nextStartedActivityForResult; started != null || results.isNotEmpty() }
    check(started != null) { "no page opened: $results" }
    val page = started!!.intent.getParcelableExtra<Uri>("com.okta.auth.AUTH_URI")!!
    val redirect = visit(page)
    shadowOf(activity).receiveResult(started!!.intent,
        if (redirect == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
        redirect?.let { Intent().setData(Uri.parse(it)) })
}

private val browser = OkHttpClient.Builder().followRedirects(false).build()

/** Submits the sign-in form of the authorize page; returns the redirect, or null when refused. */
fun submitSignIn(page: Uri, email: String, password: String): String? {
    val form = FormBody.Builder().apply {
        page.queryParameterNames.forEach { add(it, page.getQueryParameter(it)!!) }
        add("username", email)
        add("password", password)
    }.build()
    val url = page.buildUpon().clearQuery().build().toString()
    browser.newCall(Request.Builder().url(url).post(form).build()).execute().use {
        return if (it.code == 302) it.header("Location") else null
    }
}

/** Follows the end-session page to its redirect. */
fun visit(page: Uri): String? =
    browser.newCall(Request.Builder().url(page.toString()).build()).execute().use { it.header("Location") }

/** Tokens kept as they are: the test device has no hardware key store. */
class PlainEncryptionManager : EncryptionManager {
    override fun encrypt(value: String?) = value
    override fun decrypt(value: String?) = value
    override fun getHashed(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
    override fun isHardwareBackedKeyStore() = false
    override fun recreateCipher() {}
    override fun setCipher(cipher: Cipher?) {}
    override fun getCipher(): Cipher? = null
    override fun removeKeys() {}
    override fun recreateKeys(context: Context?) {}
    override fun isUserAuthenticatedOnDevice() = true
    override fun isValidKeys() = true
}
