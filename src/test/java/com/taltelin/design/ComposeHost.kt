/*
 * Renders composable content in a Robolectric activity and drives it through semantics alone. The
 * constructor sets the content and idles. Every read walks all open windows, keeps those that hold
 * a compose root and flattens their unmerged semantics trees, so popups and dialogs are searched
 * too. Each click runs a node's OnClick action and then idles, so the next read sees the
 * recomposed tree.
 */
package com.taltelin.design

import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows composable content in an activity under Robolectric and reads its semantics tree. */
class ComposeHost(content: @Composable () -> Unit) {
    /**
     * The activity is already created, started and resumed, so setContent attaches to a live
     * window at once.
     */
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        activity.setContent(content = content)
        idle()
    }

    /**
     * Pushes pending snapshot writes to the recomposer, then runs queued main-looper tasks one at
     * a time until none is scheduled or 300 have run.
     */
    fun idle() {
        Snapshot.sendApplyNotifications()
        // Bounded: an open popup polls its position on every frame, so the queue never drains.
        val looper = shadowOf(Looper.getMainLooper())
        repeat(300) {
            // A next task time of Duration.ZERO is taken to mean that nothing is queued.
            if (looper.nextScheduledTaskTime == Duration.ZERO) return
            looper.runOneTask()
        }
    }

    /**
     * Searches depth-first: returns the view itself if it is a compose root, else the first root
     * found among its children in order, else null.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** Every window's views, popups and dialogs included. */
    private fun windows(): List<View> {
        // Reads the hidden view list of the platform window manager's singleton by reflection;
        // toList copies it, so windows opened later do not change the result.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /**
     * Merging is off, so a button's label sits on a child node and not on the clickable node
     * itself; lookups that must reach labels go through isOrHas.
     */
    fun nodes(): List<SemanticsNode> = windows().mapNotNull(::root)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Only the node's own properties count, not its children's; throws NoSuchElementException when
     * no node matches.
     */
    fun node(description: String): SemanticsNode = nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) ||
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == description }
    }

    fun click(description: String) {
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .first { node -> node.isOrHas(description) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks [description] among the composables under [view]: a window may hold more than one compose root. */
    fun click(description: String, view: View) {
        // The !! throws when view holds no compose root.
        val node = root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.first { it.isOrHas(description) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun SemanticsNode.isOrHas(description: String): Boolean =
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) ||
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == description } ||
            children.any { it.isOrHas(description) }
}
