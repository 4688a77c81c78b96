/*
 * Attaches a bearer token from the injected token source to each outgoing request and, on a 401
 * reply, resends it with a newly read token each time the refresh flow emits. runBlocking makes
 * the calling thread wait for the whole refresh flow.
 */
package com.example.authinterceptor

import com.example.authinterceptor.NetworkConstants.AUTHORIZATION
import com.example.authinterceptor.NetworkConstants.BEARER_TOKEN
import com.example.coreauthlib.ITokenDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val dataSource: ITokenDataSource
) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        return runBlocking {
            var updatedRequest = chain.request().newBuilder()
                .addHeader(
                    AUTHORIZATION,
                    BEARER_TOKEN.format(dataSource.getAccessToken()?.accessToken),
                ).build()
            var response = chain.proceed(updatedRequest)
            if (response.code == 401) {
                // Retry the request with the refreshed token each time the refresh flow emits
                dataSource.refreshToken().collectLatest {
                    // Starts again from the original request so that only one Authorization header
                    // is sent.
                    updatedRequest = chain.request().newBuilder().addHeader(
                        AUTHORIZATION,
                        BEARER_TOKEN.format(dataSource.getAccessToken()?.accessToken),
                    ).build()
                    response.close()
                    response = chain.proceed(updatedRequest)
                }
            }
            // This is still the 401 reply if the refresh flow emits nothing.
            response
        }
    }


}
