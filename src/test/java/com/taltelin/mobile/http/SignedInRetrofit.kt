package com.taltelin.mobile.http

import android.content.Context
import com.example.authinterceptor.AuthInterceptor
import com.example.coreauthlib.AccessToken
import com.example.coreauthlib.AuthResponse
import com.example.coreauthlib.ITokenDataSource
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Retrofit

/** The shopper's (or the account [email]'s) access token, as the identity stand-in gives it to the app's sign-in. */
fun signIn(backend: Backend, email: String = IdentityEndpoints.SHOPPER_EMAIL,
           password: String = IdentityEndpoints.SHOPPER_PASSWORD): String {
    val browser = OkHttpClient.Builder().followRedirects(false).build()
    val base = backend.baseUrl + IdentityEndpoints.ISSUER_PATH
    val authorize = FormBody.Builder().add("redirect_uri", "com.taltelin.mobile:/callback")
        .add("client_id", "taltelin-mobile").add("username", email)
        .add("password", password).build()
    val code = browser.newCall(Request.Builder().url("$base/v1/authorize").post(authorize).build()).execute()
        .use { it.header("Location")!!.substringAfter("code=").substringBefore("&") }
    val token = FormBody.Builder().add("grant_type", "authorization_code").add("code", code)
        .add("redirect_uri", "com.taltelin.mobile:/callback").build()
    return browser.newCall(Request.Builder().url("$base/v1/token").post(token).build()).execute()
        .use { JSONObject(it.body!!.string()).getString("access_token") }
}

/**
 * Points the running app at [backend]: the environment setting names the Local environment at its
 * address, and the device key store that the app's sign-in client needs is stood in for.
 */
fun useBackend(context: Context, backend: Backend) {
    AndroidKeyStoreStandIn.install()
    context.getSharedPreferences(EnvironmentResolver.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
        .putString(EnvironmentResolver.KEY_ENVIRONMENT, EnvironmentResolver.LOCAL)
        .putString(EnvironmentResolver.KEY_LOCAL_URL, backend.baseUrl)
        .commit()
}

/**
 * The app's Retrofit as NetworkModule builds it, at the backend the environment setting points to,
 * on the base client with the sign-in's AuthInterceptor (as OktaAuthModule adds it) bearing [token].
 */
fun signedInRetrofit(backend: Backend, context: Context, token: String?): Retrofit = signedInRetrofit(backend, context) { token }

/** As above, bearing the token [token] gives at each request. */
fun signedInRetrofit(backend: Backend, context: Context, token: () -> String?): Retrofit {
    useBackend(context, backend)
    val tokens = object : ITokenDataSource {
        override suspend fun refreshToken(): Flow<out AuthResponse> = emptyFlow()
        override fun getAccessToken(): AccessToken? = token()?.let { AccessToken(it, false) }
    }
    val module = NetworkModule()
    val client = module.provideBaseOkHttpClient(emptySet()).newBuilder().addInterceptor(AuthInterceptor(tokens)).build()
    return module.provideRetrofit(module.provideOkHttpClient(client), module.provideBaseUrl(EnvironmentResolver(context)),
        module.provideConverterFactory(module.provideGson()), ErrorHandlingCallAdapter.Factory())
}
