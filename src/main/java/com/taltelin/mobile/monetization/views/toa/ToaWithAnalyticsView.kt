/*
 * A Compose-backed Android view that shows a targeted onsite ad and reports its visibility and
 * lifecycle to an analytics holder. setToa stores the ad, the listener and the scope. The ad is
 * held in Compose state, so setting it recomposes Content, which draws the card only when both ad
 * and scope are present. Attaching to and detaching from the window report the ad as visible or
 * not visible. An observer registered during composition reports a pause on stop and a resume one
 * second after start, and card render and failure callbacks go to the holder and the listener.
 */
package com.taltelin.mobile.monetization.views.toa

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This view wraps [ToaCardFromRecyclerView] in analytics handling.
 */
class ToaWithAnalyticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticHolder: ToaAnalyticHolder

    /**
     * Injection runs during construction, so the application context must implement
     * HasAndroidInjector or the cast throws. The injected fields are therefore set before Content
     * first composes.
     */
    init {
        (
            context.applicationContext as HasAndroidInjector
            ).androidInjector().inject(this)
    }

    /**
     * Compose state, so a new ad from setToa triggers recomposition. currentAnalyticsScope is a
     * plain field and does not, but setToa writes both together.
     */
    private var currentToa: TargetedOnsiteAd? by mutableStateOf(null)

    @VisibleForTesting
    internal var currentAnalyticsScope: ToaAnalyticsScope? = null

    /**
     * Observes the lifecycle of the composition's lifecycle owner.
     */
    @Composable
    override fun Content() {
        val parentLifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so if the composition's owner changes, the observer is removed from
        // the old lifecycle and added to the new one.
        DisposableEffect(parentLifecycleOwner) {
            parentLifecycleOwner.lifecycle.addObserver(lifeCycleObserver)
            onDispose {
                parentLifecycleOwner.lifecycle.removeObserver(lifeCycleObserver)
            }
        }

        KdsTheme {
            currentToa?.let { toa ->
                currentAnalyticsScope?.let { analyticsScope ->
                    ToaCardFromRecyclerView(
                        viewModelFactory = viewModelFactory,
                        toaAnalyticsScope = analyticsScope,
                        toa = toa,
                        onToaFailed = {
                            toaListener?.onToaFailedToLoad()
                        },
                        onToaRendered = { toa ->
                            currentAnalyticsScope?.let {
                                // Reads the scope when the card renders rather than when Content
                                // last composed.
                                analyticHolder.analyticVisible(toa, it)
                            }
                        },
                        modifier = Modifier
                            .padding(4.dp)
                    )
                }
            }
        }
    }

    /**
     * Attach to the lifecycle this view is in's lifecycle until we detach at which point
     * we remove the observer.
     */
    @VisibleForTesting
    internal val lifeCycleObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            // Cancelling the pending resume means a stop soon after start never reports a resume.
            // For example, start at 0 ms and stop at 600 ms yields only viewPaused.
            resumeJob?.cancel()
            analyticHolder.viewPaused()
        } else if (event == Lifecycle.Event.ON_START) {
            // Launched in the source lifecycle's scope, so the pending report is also dropped if
            // that lifecycle is destroyed before the delay ends.
            resumeJob = source.lifecycleScope.launch(Dispatchers.IO) {
                // wait before reporting the view as resumed
                delay(LIFECYCLE_ANALYTIC_DELAY)
                analyticHolder.viewResumed()
            }
        }
    }

    @VisibleForTesting
    internal var toaListener: ToaEventListener? = null

    private var resumeJob: Job? = null

    /**
     * Replaces any earlier ad, listener and scope. Visibility is not reported here, only on attach
     * or when the card renders.
     */
    fun setToa(toa: TargetedOnsiteAd, toaEventListener: ToaEventListener, analyticsScope: ToaAnalyticsScope) {
        toaListener = toaEventListener
        currentToa = toa
        currentAnalyticsScope = analyticsScope
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needs both values set; if setToa comes after attach, nothing is reported here and the
        // render callback covers it.
        currentToa?.let { toa ->
            currentAnalyticsScope?.let { analyticsScope ->
                analyticHolder.analyticVisible(toa, analyticsScope)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the ad is passed on; the scope merely has to be non-null for the report to happen.
        currentToa?.let { toa ->
            currentAnalyticsScope?.let { analyticsScope ->
                analyticHolder.analyticNotVisible(toa)
            }
        }
    }

    interface ToaEventListener {
        fun onToaFailedToLoad()
    }

    companion object {
        /**
         * Milliseconds, as taken by delay.
         */
        const val LIFECYCLE_ANALYTIC_DELAY = 1000L
    }
}
