/*
 * Turns the callback-based Okta OIDC client calls into Kotlin Flows. Each operation wraps its
 * request in callbackFlow, sends one OktaAuthResponse from whichever callback fires, then closes
 * the flow. The flows are cold, so a request starts only when a collector begins collecting.
 * Sign-in and sign-out cast the injected Context to Activity, so it must be one. The access token
 * is instead read synchronously from the client's current session.
 */
package com.taltelin.oktaauth.data

import android.app.Activity
import android.content.Context
import com.example.coreauthlib.AccessToken
import com.example.coreauthlib.AuthResponse
import com.example.coreauthlib.IAuthResponse
import com.taltelin.oktaauth.R
import com.taltelin.oktaauth.data.model.OktaAuthResponse
import com.okta.oidc.AuthenticationPayload
import com.okta.oidc.AuthorizationStatus
import com.okta.oidc.RequestCallback
import com.okta.oidc.ResultCallback
import com.okta.oidc.Tokens
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.clients.web.WebAuthClient
import com.okta.oidc.util.AuthorizationException
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class OktaAuthRemoteDataSourceImpl @Inject constructor(
    val webAuthClient: WebAuthClient,
    val activity: Context
) : OktaAuthRemoteDataSource {
    /**
     * Refreshes the session's tokens and emits the new Tokens on success.
     */
    override suspend fun refreshToken(): Flow<AuthResponse> {
        return callbackFlow {
            (webAuthClient.sessionClient as SessionClient).refreshToken(object :
                    RequestCallback<Tokens, AuthorizationException> {
                    override fun onSuccess(result: Tokens) {
                        trySend(OktaAuthResponse.Success(result))
                        close()
                    }

                    // Prefers the library's exception; when none is given, it wraps the message in
                    // a plain Exception, so an Error is still emitted.
                    override fun onError(msg: String?, exception: AuthorizationException?) {
                        exception?.let {
                            trySend(OktaAuthResponse.Error(it))
                        } ?: run {
                            trySend(OktaAuthResponse.Error(Exception(msg)))
                        }
                        close()
                    }

                })

            // callbackFlow needs this suspension: it holds the flow open until a callback calls
            // close().
            awaitClose()
        }
    }


    /**
     * Both fields become null through the safe-call chain when there is no session client or no
     * tokens yet.
     */
    override fun getAccessToken(): AccessToken {
        return AccessToken(
            webAuthClient.sessionClient?.tokens?.accessToken,
            webAuthClient.sessionClient?.tokens?.isAccessTokenExpired
        )
    }

    override suspend fun signInWithWeb(builder: AuthenticationPayload.Builder): Flow<AuthResponse> {
        return callbackFlow {
            // Registered before signIn so the browser result has a receiver; awaitClose removes it
            // whether the flow completes or the collector cancels.
            webAuthClient?.registerCallback(object : ResultCallback<AuthorizationStatus, AuthorizationException> {
                override fun onCancel() {
                    // A user cancel is reported as an Error whose message is the CANCELED status
                    // name.
                    trySend(OktaAuthResponse.Error(Exception(AuthorizationStatus.CANCELED.toString())))
                    close()
                }

                override fun onError(msg: String?, exception: AuthorizationException?) {
                    exception?.let {
                        trySend(OktaAuthResponse.Error(it))
                    } ?: run {
                        trySend(OktaAuthResponse.Error(Exception(msg)))
                    }
                    close()
                }

                override fun onSuccess(result: AuthorizationStatus) {
                    trySend(OktaAuthResponse.Success(result))
                    close()
                }
            }, activity as Activity)

            webAuthClient?.signIn(activity as Activity, builder.build())

            awaitClose {
                webAuthClient?.unregisterCallback()
            }

        }
    }

    /**
     * Delegates to signInWithWeb with the default payload builder.
     */
    override suspend fun signIn(): Flow<AuthResponse> {
        return signInWithWeb()
    }

    override suspend fun signOut(): Flow<IAuthResponse> {
        return callbackFlow {
            webAuthClient.signOut(activity as Activity, object :
                    RequestCallback<Int, AuthorizationException> {
                    override fun onSuccess(result: Int) {

                        // A result of 0 counts as signed out; any other value becomes an error
                        // with a localized message.
                        if (result == 0) {
                            trySend(OktaAuthResponse.Success(""))
                        } else {
                            trySend(
                                OktaAuthResponse.Error(
                                    Exception(activity.getString(R.string.error_unable_to_signout))
                                )
                            )
                        }
                        close()
                    }

                    override fun onError(msg: String?, exception: AuthorizationException?) {
                        // Only the message, or an empty string in its place, is kept here; the
                        // library's exception is not passed on.
                        trySend(OktaAuthResponse.Error(Exception(msg ?: "")))
                        close()
                    }

                })

            // The session is cleared locally whenever the flow ends, whether by success, error or
            // collector cancellation.
            awaitClose {
                (webAuthClient.sessionClient as SessionClient).clear();
            }
        }
    }
}
