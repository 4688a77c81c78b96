/*
 * Implements AuthNavigator by choosing, for each sign-in request, between two authentication
 * activities depending on whether the CIAMFlow configuration is enabled. Both sign-in methods read
 * the flag on every call and only build and return an Intent, leaving the caller to start it. The
 * profile completion method starts its activity directly.
 */
package com.taltelin.mobile.authentication.action

import android.content.Context
import android.content.Intent
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.authentication.config.CIAMFlow
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import javax.inject.Inject

public class AuthNavigatorImp @Inject constructor(
    private val configurationManager: ConfigurationManager,
) : AuthNavigator {
    override fun openSignInPage(
        context: Context,
        postAuthRedirectClass: String?,
        componentType: AuthComponentType?,
        reLogin: Boolean?,
        skipDataPreload: Boolean?,
        authenticationSource: AuthenticationSource,
    ): Intent {
        // When CIAMFlow is enabled, skipDataPreload and authenticationSource are not forwarded, so
        // they only affect the AuthenticationActivity path.
        return if (configurationManager.getConfiguration(CIAMFlow).isEnabled) {
            B2CAuthenticationActivity.buildIntent(context,
                postAuthRedirectClass, componentType, reLogin
            )
        } else {
            AuthenticationActivity.buildIntent(
                context, postAuthRedirectClass, componentType, reLogin, skipDataPreload, authenticationSource
            )
        }
    }

    override fun handleSignInPage(
        context: Context,
        postAuthRedirectClass: String?,
        componentName: ComponentName?,
        pageName: AnalyticsPageName?,
        reLogin: Boolean?,
        skipDataPreload: Boolean?,
        authenticationSource: AuthenticationSource,
    ): Intent {
        // Same branching as openSignInPage, but forwards analytics ComponentName and
        // AnalyticsPageName instead of AuthComponentType; the B2C path again drops skipDataPreload
        // and authenticationSource.
        return if (configurationManager.getConfiguration(CIAMFlow).isEnabled) {
            B2CAuthenticationActivity.buildIntent(context, postAuthRedirectClass, componentName, pageName,reLogin)
        } else {
            AuthenticationActivity.buildIntent(
                context, postAuthRedirectClass, componentName, pageName, reLogin,skipDataPreload,authenticationSource
            )
        }
    }

    override fun openProfileCompletionPage(context: Context) {
        // Unlike the sign-in methods, this starts the activity itself with the given context
        // instead of returning the Intent.
        context.startActivity(ProfileCompletionActivity.buildIntent(context))
    }
}
