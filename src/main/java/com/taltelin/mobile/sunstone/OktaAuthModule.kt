/*
 * Builds the Okta sign-in and authenticated networking chain for Dagger. The OIDC config comes
 * from a raw JSON file, with its discovery URI resolved against the injected base URL. That
 * config, the encryption manager and the preference storage feed the WebAuthClient. The client
 * backs the "NonActivity" token source, which the AuthInterceptor reads. The interceptor is added
 * to a copy of the base OkHttp client, which serves the @Okta Retrofit at that same base URL. No
 * provider declares a scope, so each injection builds fresh instances.
 */
package com.taltelin.mobile.sunstone

import android.content.Context
import com.example.authinterceptor.AuthInterceptor
import com.example.coreauthlib.ITokenDataSource
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.oktaauth.data.OktaAuthRemoteDataSourceImpl
import com.okta.oidc.OIDCConfig
import com.okta.oidc.clients.web.WebAuthClient
import com.okta.oidc.storage.SharedPreferenceStorage
import com.okta.oidc.storage.security.DefaultEncryptionManager
import com.okta.oidc.storage.security.EncryptionManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Preference file name that Okta storage keeps its state under; renaming it leaves anything saved
 * under the old name unread.
 */
private const val PREF_STORAGE_WEB = "web_client"

/** The identity server's authorization server, under the environment's base URL. */
private const val DISCOVERY_PATH = "oauth2/default"

@Module
internal class OktaAuthModule {
    /**
     * Bound as a plain, unqualified CoroutineContext, so every CoroutineContext injection in this
     * graph receives the IO dispatcher.
     */
    @Provides
    internal fun providesDispatcherIO(): CoroutineContext = Dispatchers.IO

    /**
     * Joins the config, encryption manager and storage from the providers below into one client.
     */
    @Provides
    internal fun provideWebAuthClient(
        context: Context,
        encryptionManager: EncryptionManager,
        sharedPreferenceStorage: SharedPreferenceStorage,
        config: OIDCConfig
    ): WebAuthClient =
        com.okta.oidc.Okta.WebAuthBuilder()
            .withConfig(config)
            .withContext(context)
            .withEncryptionManager(encryptionManager)
            .withStorage(sharedPreferenceStorage)
            .setRequireHardwareBackedKeyStore(false)
            .create()

    /**
     * No scope is declared, so the raw JSON config is parsed again each time it is provided. The
     * identity server answers at the current environment's base URL, as the Okta Retrofit's calls do.
     */
    @Provides
    internal fun provideOIDCConfig(context: Context, baseUrl: HttpUrl): OIDCConfig =
        OIDCConfig.Builder().withJsonFile(context, R.raw.okta_oidc_config)
            .discoveryUri(baseUrl.resolve(DISCOVERY_PATH).toString()).create()

    /**
     * Each call creates a new storage object, but all of them point at the same preference file,
     * so stored state is shared between them.
     */
    @Provides
    internal fun provideSharedPreferenceStorage(context: Context): SharedPreferenceStorage =
        SharedPreferenceStorage(context, PREF_STORAGE_WEB)

    @Provides
    internal fun provideEncryptionManager(context: Context): EncryptionManager = DefaultEncryptionManager(context)

    /**
     * The "NonActivity" name keeps this binding from clashing with the unqualified
     * ITokenDataSource in OktaSourceModule, even though both build the same implementation.
     */
    @Provides
    @Named("NonActivity")
    internal fun provideTokenDatasource(webAuthClient: WebAuthClient, context: Context): ITokenDataSource =
        OktaAuthRemoteDataSourceImpl(webAuthClient, context)

    /**
     * Attaches tokens to requests using the "NonActivity" source, not the unqualified one.
     */
    @Provides
    internal fun provideAuthInterceptor(
        @Named("NonActivity")
        dataSource: ITokenDataSource
    ): AuthInterceptor =
        AuthInterceptor(dataSource)

    /**
     * newBuilder shares the base client's connection pool and dispatcher but adds the interceptor
     * only to this copy, so the "BaseOkHttp3" client stays without auth.
     */
    @Provides
    @Okta
    internal fun provideOkHttpClient(
        @Named("BaseOkHttp3")
        httpClient: OkHttpClient,
        authInterceptor: AuthInterceptor
    ): OkHttpClient =
        httpClient.newBuilder().addInterceptor(authInterceptor).build()

    /**
     * Retrofit needs the base URL's path to end in "/". Under that rule, the relative
     * DISCOVERY_PATH resolves beneath the same path these calls use.
     */
    @Provides
    @Okta
    internal fun provideOktaRetrofit(
        @Okta
        httpClient: OkHttpClient,
        baseUrl: HttpUrl,
        converterFactory: Converter.Factory,
        errorHandlingCallAdapter: ErrorHandlingCallAdapter.Factory
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(errorHandlingCallAdapter)
            .build()
}
