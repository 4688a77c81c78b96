/*
 * Hosts Compose content inside a classic Android view to show an espot image in a clickable card
 * and report its analytics. setEspot stores the espot, listener and analytics scope, and because
 * the espot is Compose state, replacing it recomposes the card. Visibility is reported from three
 * places: a successful image load, attaching to the window and detaching from it. A lifecycle
 * observer that Content registers turns ON_STOP and ON_START into pause and resume calls on the
 * same analytics holder. setEspot must run before attachment for the attach-time visibility event
 * to fire.
 */
package com.taltelin.mobile.espot.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.espot.analytics.EspotAnalyticHolder
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.Espot
import com.skydoves.landscapist.CircularRevealedImage
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.rememberDrawablePainter
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ESpotWithAnalyticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Set by the Dagger injector in init, so it is ready before any composition or window callback
     * uses it.
     */
    @Inject
    lateinit var analyticHolder: EspotAnalyticHolder

    /**
     * Only this field is observable state; the scope and listener are plain fields that callbacks
     * read when they fire, so changing them alone causes no recomposition.
     */
    private var currentEspot: Espot? by mutableStateOf(null)
    private var currentAnalyticsScope: ESpotAnalyticsScope? = null
    private var espotListener: EspotEventListener? = null

    /**
     * The application context must implement HasAndroidInjector, or this cast throws while the
     * view is being constructed.
     */
    init {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(this)
    }

    @Composable
    override fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so a new owner moves the observer from the old lifecycle
        // to the new one, and leaving composition removes it.
        DisposableEffect(lifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(lifeCycleObserver)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifeCycleObserver)
            }
        }
        KdsTheme {
            // A click sends analytics first, possibly with a null scope, then notifies the
            // listener; a render reports visibility only when a scope is set; a failure only
            // notifies the listener.
            EspotCard(currentEspot,
                onEspotClicked = {
                    analyticHolder.sendAnalyticClick(it, currentAnalyticsScope)
                    espotListener?.onEspotClicked(it)
                },
                onEspotFailed = {
                    espotListener?.onEspotFailedToLoad()
                },
                onEspotRendered = {
                    currentAnalyticsScope?.let { analyticsScope ->
                        analyticHolder.analyticVisible(it, analyticsScope)
                    }
                }
            )
        }
    }

    /**
     * The three values are replaced together, so a second call fully swaps the espot, its listener
     * and its scope.
     */
    fun setEspot(
        espot: Espot,
        espotEventListener: EspotEventListener,
        analyticsScope: ESpotAnalyticsScope
    ) {
        espotListener = espotEventListener
        currentEspot = espot
        currentAnalyticsScope = analyticsScope
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Local copies let the mutable properties smart-cast to non-null inside the check.
        val currentEspot = currentEspot
        val currentAnalyticsScope = currentAnalyticsScope
        if (currentEspot != null && currentAnalyticsScope != null) {
            analyticHolder.analyticVisible(currentEspot, currentAnalyticsScope)
        }
    }

    /**
     * Uses the same both-set condition as attach, so a not-visible event only follows a state in
     * which a visible event could have been sent.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val currentEspot = currentEspot
        val currentAnalyticsScope = currentAnalyticsScope
        if (currentEspot != null && currentAnalyticsScope != null) {
            analyticHolder.analyticNotVisible(currentEspot)
        }
    }

    /**
     * Only ON_STOP and ON_START are acted on; every other lifecycle event is ignored.
     */
    private val lifeCycleObserver: LifecycleEventObserver =
        LifecycleEventObserver { _, event ->
            if(event == Lifecycle.Event.ON_STOP) {
                analyticHolder.viewPaused()
            } else if(event == Lifecycle.Event.ON_START) {
                analyticHolder.viewResumed()
            }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun EspotCard(
        espot: Espot?,
        onEspotClicked: (Espot) -> Unit,
        onEspotFailed: () -> Unit,
        onEspotRendered: (Espot) -> Unit
    ) {
        // With no espot set nothing is drawn and none of the callbacks can fire.
        if (espot != null) {
            Card(
                onClick = { onEspotClicked(espot) },
                modifier = Modifier.fillMaxSize(),
                backgroundColor = KdsTheme.colors.cardBackground
            ) {
                // On success the render callback runs before drawing; if the loaded state has no
                // drawable, the card stays empty but visibility is still reported.
                GlideImage(
                    imageModel = espot.imageUrl,
                    contentScale = ContentScale.FillBounds,
                    success = { imageState ->
                        onEspotRendered(espot)
                        imageState.drawable?.let { drawable ->
                            CircularRevealedImage(
                                bitmap = drawable.toBitmap().asImageBitmap(),
                                modifier = Modifier.fillMaxSize(),
                                bitmapPainter = rememberDrawablePainter(drawable),
                                contentScale = ContentScale.FillBounds,
                                contentDescription = espot.name
                            )
                        }
                    },
                    failure = {
                        onEspotFailed()
                    }
                )
            }
        }
    }

    interface EspotEventListener {
        fun onEspotClicked(espot: Espot)
        fun onEspotFailedToLoad()
    }
}
