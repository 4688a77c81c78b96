/*
 * Renders a shoppable targeted onsite ad card inside a native list and reports its visibility and
 * pause/resume analytics. Dependencies are injected at construction. setToa then stores the ad,
 * listener and analytics scope in fields that Content reads. Content registers a lifecycle
 * observer that pauses analytics on stop and resumes them after a delay on start. Attach and
 * detach report the ad as visible or not visible. Nothing renders and no visibility is reported
 * until setToa has been called.
 */
package com.taltelin.mobile.monetization.shoppable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.shoppable.model.ShoppableToaConfiguration
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shoppable TOA view for embedding in native list surfaces which require analytics. Our
 * analytics framework depends on being able to query lifecycle to pause/resume.
 */
class ShoppableToaWithAnalyticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Replaced on each setToa call and used only for load failures; while it is null, a failure
     * callback does nothing.
     */
    private var toaListener: ToaEventListener? = null

    @Inject
    lateinit var analyticHolder: ToaAnalyticHolder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var carouselNavigationHelper: ProductCarouselNavigationHelper

    /**
     * These are snapshot-state fields, so assigning them in setToa recomposes Content; the card
     * needs both to be non-null.
     */
    private var currentToa: TargetedOnsiteAd? by mutableStateOf(null)
    private var carouselConfiguration: ShoppableToaConfiguration? by mutableStateOf(null)
    /**
     * This is a plain field, not state, because it is read only in callbacks and attach/detach, so
     * changing it alone triggers no recomposition.
     */
    private var currentAnalyticsScope: ToaAnalyticsScope? = null

    /**
     * Throws ClassCastException if the application does not implement HasAndroidInjector; running
     * this in init sets the lateinit fields before any other member is used.
     */
    init {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(this)
    }

    /**
     * Set the toa to be displayed and respond to internal events.
     */
    fun setToa(
        toa: TargetedOnsiteAd,
        toaEventListener: ToaEventListener,
        analyticsScope: ToaAnalyticsScope,
        fromModify: Boolean = false,
        fromShoppingList: Boolean = false,
        componentName: String,
        modifyOrderId: String?
    ) {
        toaListener = toaEventListener
        currentToa = toa
        currentAnalyticsScope = analyticsScope
        carouselConfiguration =
            ShoppableToaConfiguration(
                fromModify,
                fromShoppingList,
                analyticsScope.pageName,
                componentName,
                analyticsScope,
                modifyOrderId
            )
    }

    /**
     * Holds the pending delayed resume so that a stop arriving during the delay can cancel it.
     */
    private var resumeJob: Job? = null

    // Use the lifecycle to pause/resume analytics
    private val lifeCycleObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            // For example, if ON_STOP arrives 500 ms after ON_START, the job is still in its 1000
            // ms delay and is cancelled, so only viewPaused is reported.
            resumeJob?.cancel()
            analyticHolder.viewPaused()
        } else if (event == Lifecycle.Event.ON_START) {
            @Suppress("MagicNumber")
            resumeJob = source.lifecycleScope.launch(Dispatchers.IO) {
                delay(LIFECYCLE_ANALYTIC_DELAY)
                analyticHolder.viewResumed()
            }
        }
    }

    @Composable
    override fun Content() {
        val owner = LocalLifecycleOwner.current
        // Do same setup of lifecycle that LifecycleOwner does, but from composable
        DisposableEffect(owner) {
            owner.lifecycle.addObserver(lifeCycleObserver)
            onDispose {
                owner.lifecycle.removeObserver(lifeCycleObserver)
            }
        }
        KdsTheme {
            val toa = currentToa
            val configuration = carouselConfiguration
            // Until setToa supplies both values, the view renders nothing inside the theme.
            if (toa != null && configuration != null) {
                ShoppableToaCardFromRecyclerView(
                    viewModelFactory,
                    carouselNavigationHelper,
                    configuration,
                    toa,
                    {
                        // Load failures go straight to the listener from the most recent setToa.
                        toaListener?.onToaFailedToLoad()
                    },
                    { toaRendered ->
                        currentAnalyticsScope?.let { scope ->
                            analyticHolder.analyticVisible(toaRendered, scope)
                        }
                    }
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        analyticHolder.apply {
            val toa = currentToa
            val screenName = currentAnalyticsScope
            // Reports the ad as visible again whenever the view is re-attached, such as when a
            // list reuses it; this is a no-op before setToa.
            if (toa != null && screenName != null) {
                analyticVisible(toa, screenName)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        analyticHolder.apply {
            val toa = currentToa
            val screenName = currentAnalyticsScope
            if (toa != null && screenName != null) {
                // Only the ad is passed here, but the scope is still checked so that detach fires
                // under the same condition as attach.
                analyticNotVisible(toa)
            }
        }
    }

    interface ToaEventListener {
        fun onToaFailedToLoad()
    }

    companion object {
        // Delay before resuming analytics after the lifecycle starts
        const val LIFECYCLE_ANALYTIC_DELAY = 1000L
    }
}
