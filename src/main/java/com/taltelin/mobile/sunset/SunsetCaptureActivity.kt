/*
 * Renders the sunset update screen from the view model's viewState flow: the update button is
 * disabled while loading and enabled once the update check finishes, and errors and store
 * navigation are shown as they arrive. After acting on a one-off state, the activity reports back
 * to the view model (onErrorShown, onNavigateToPlayStore), and in-app update results come back
 * through onActivityResult. The state is collected only while the activity is at least STARTED.
 */
package com.taltelin.mobile.sunset

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.sunset.databinding.ActivitySunsetCaptureBinding
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sunset activity.
 *
 * This activity is started by the SunsetManager.
 *
 */
class SunsetCaptureActivity :
    ViewBindingActivity<ActivitySunsetCaptureBinding>(ActivitySunsetCaptureBinding::inflate) {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate below calls this
     * factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access and kept across configuration changes by the viewModels
     * delegate.
     */
    internal val viewModel: SunsetViewModel by viewModels { viewModelFactory }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The click only asks the view model to update. Whether the button can be pressed is set
        // by the collected state below.
        binding.sunsetUpdateButton.setOnClickListener {
            viewModel.updateApp()
        }

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts when it starts again,
            // so the latest state is rendered each time the screen becomes visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState
                    .collect {
                        when (it) {
                            // Disabling the button here stops a second update request while one is
                            // still pending.
                            Loading -> {
                                binding.sunsetUpdateButton.disable()
                            }
                            is AppUpdateAvailable -> {
                                binding.sunsetUpdateButton.enable()
                            }
                            is InAppUpdating -> {
                                // The view model gets this activity so it can launch the in-app
                                // update flow. That flow's result arrives in onActivityResult.
                                startInAppUpdate()
                            }
                            is UpdateError -> {
                                // The title and message are resolved to strings with this activity
                                // as the context.
                                showErrorMessage(
                                    title = it.title.asString(this@SunsetCaptureActivity),
                                    message = it.message.asString(this@SunsetCaptureActivity)
                                )
                            }
                            is PlayStoreUpdating -> {
                                navigateToPlayStoreListing(
                                    deepLinkUrl = it.playStoreUrl,
                                    webUrl = it.playStoreWebUrl
                                )
                            }
                            NoAppUpdateAvailable -> {
                                binding.sunsetUpdateButton.enable()
                            }
                        }
                    }
            }
        }
    }

    /**
     * Makes the error view visible, fills in its title and message, and then reports through
     * onErrorShown that the error has been displayed.
     */
    internal fun showErrorMessage(title: String, message: String) {
        binding.sunsetErrorMessage.let {
            it.visible()

            it.messageTitle = title
            it.messageLabel = message
        }
        viewModel.onErrorShown()
    }

    internal fun navigateToPlayStoreListing(deepLinkUrl: String, webUrl: String) {
        // First tries the deep link, limited to the Play Store package. If no activity can handle
        // it, the web URL is opened with any app that can view it.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl))
                    .setPackage("com.android.vending")
            )
        } catch (activityNotFoundException: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            )
        }
        // Runs after either branch, once a navigation has been started.
        viewModel.onNavigateToPlayStore()
    }

    internal fun startInAppUpdate() {
        viewModel.onStartInAppUpdate(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 42 are handled here. RESULT_CANCELED and result code 1 are
        // forwarded to the view model, and any other result code is ignored.
        if (requestCode == 42) {
            when (resultCode) {
                RESULT_CANCELED -> {
                    viewModel.onUpdateCanceled()
                }
                // In-app update failed
                1 -> {
                    viewModel.onUpdateError()
                }
            }
        } else {
            // Results for other request codes go to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
