/*
 * Holds an Okta WebAuthClient together with a Context, with no behavior of its own.
 */
package com.taltelin.oktaauth.data

import android.content.Context
import com.okta.oidc.clients.web.WebAuthClient

class OktaWebAuthClient(
    val oktaWebAuthClient: WebAuthClient,
    val activity: Context
)
