package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistry
import com.taltelin.deeplink.DeepLinkUri
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.dagger.AppModule
import javax.inject.Inject

/**
 * Applies flags to the intent based on the passed in [context]
 *
 * If [maintainBackStack] is false or [context] is not an Activity, [Intent.FLAG_ACTIVITY_NEW_TASK] and
 * [Intent.FLAG_ACTIVITY_CLEAR_TOP] will be set on the intent for navigation.
 */
fun Intent.determineBackStack(
    context: Context,
    maintainBackStack: Boolean
): Intent =
    apply {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // back stack is only kept when both the flag asks for it and the caller is an Activity.
        if (maintainBackStack && context is Activity) {
            // Nothing to do
        } else {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

/**
 * Opens deep links: finds the app's registry entry that a link fits and starts the activity that the
 * entry names or builds. A link that no entry fits opens nothing. The app's links come in its
 * [banner]'s own scheme and on its site, which the registry's templates write as "banner://" and
 * "www.banner.com".
 */
class BannerDeepLinkDispatcher @Inject constructor(
    private val registry: DeepLinkRegistry,
    private val banner: TaltelinBanner = AppModule.provideBanner()
) {

    /** Opens the link that [sourceIntent] carries, on top of [activity]. */
    fun dispatchFrom(activity: Activity, sourceIntent: Intent): Boolean {
        val uri = sourceIntent.data ?: return false
        return dispatch(activity, uri.toString(), sourceIntent, maintainBackStack = true)
    }

    fun dispatchFrom(context: Context, uri: Uri, maintainBackStack: Boolean): Boolean =
        dispatchFrom(context, uri.toString(), maintainBackStack)

    fun dispatchFrom(context: Context, uri: String, maintainBackStack: Boolean): Boolean =
        dispatch(context, uri, Intent(Intent.ACTION_VIEW, Uri.parse(uri)), maintainBackStack)

    private fun dispatch(
        context: Context,
        uri: String,
        sourceIntent: Intent,
        maintainBackStack: Boolean
    ): Boolean {
        val match = registry.findEntryMatchingUri(DeepLinkUri.parse(asTemplateLink(uri))) ?: return false
        val entry = match.entry
        val intent = when (entry.targetType) {
            DeepLinkEntry.TargetType.CLASS -> Intent(context, entry.moduleClass.java).apply {
                data = sourceIntent.data
                match.parameters.forEach { (name, value) -> putExtra(name, value) }
            }
            DeepLinkEntry.TargetType.METHOD -> {
                // The entries name a builder of an object, so the reference is bound to it.
                @Suppress("UNCHECKED_CAST")
                val build = entry.extractorFunction as (Context, String, Map<String, String>, Intent) -> Intent?
                // A builder gives no intent when the link lacks what it needs: the link is not handled.
                build(context, entry.identifier, match.parameters, sourceIntent) ?: return false
            }
        }
        context.startActivity(intent.determineBackStack(context, maintainBackStack))
        return true
    }

    private fun asTemplateLink(uri: String): String {
        val link = Uri.parse(uri.trim())
        val template = link.buildUpon()
        if (link.scheme.equals(banner.bannerUrlName, ignoreCase = true)) template.scheme("banner")
        if (link.authority.equals("www.${banner.bannerUrl}", ignoreCase = true)) template.authority("www.banner.com")
        return template.build().toString()
    }
}
