/*
 * Checks that ViewBindingFragment binds its view, keeps its state across an activity recreate, and
 * drops its binding when the old view goes away, using a small CountActivity and CountFragment
 * pair built on the ViewBinding base classes. InjectingApplication supplies dagger-android
 * injectors. The activity's injector records the activity and hands it a dispatching injector for
 * fragments, which records each CountFragment it injects. CountFragment shows 42 on first creation
 * and one more than the saved count after a recreate, and it mirrors the count into the activity
 * title.
 */
package com.taltelin.mobile.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's Application role for this test: hands the activity an injector that, like the app
 * component's, injects fragments through their generated injectors.
 */
class InjectingApplication : Application(), HasAndroidInjector {
    /**
     * Collects every activity and fragment passed to an injector, in order, so the test can check
     * that the recreated fragment was injected.
     */
    val injected = mutableListOf<Any>()
    /**
     * Has no factories, and is given to each injected fragment as its own injector.
     */
    private val empty: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
    /**
     * Maps only CountFragment to a factory, so other fragment classes have no entry here.
     */
    private val fragments: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            CountFragment::class.java to Provider {
                AndroidInjector.Factory<CountFragment> {
                    AndroidInjector { fragment ->
                        injected += fragment
                        // The generated members injector sets the fragment's android injector
                        // field.
                        BaseFragment_MembersInjector.injectAndroidInjector(fragment, empty)
                    }
                }
            },
        ),
        emptyMap(),
    )

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        injected += activity
        // The cast requires every activity created under this application to extend BaseActivity.
        BaseActivity_MembersInjector.injectAndroidInjector(activity as BaseActivity, fragments)
    }
}

class CountBinding(private val frame: FrameLayout) : ViewBinding {
    override fun getRoot() = frame
    /**
     * Created along with the binding and added to the frame, so root already holds it when the
     * fragment reads it.
     */
    val count = TextView(frame.context).also { frame.addView(it) }

    companion object {
        /**
         * Ignores parent and attach and inflates no XML. The two overloads let
         * CountBinding::inflate be passed where either the three-argument or the one-argument
         * shape is expected.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = CountBinding(FrameLayout(inflater.context))
        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)
    }
}

class CountFragment : ViewBindingFragment<CountBinding>(CountBinding::inflate) {
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved state the count is 41 + 1 = 42. After a recreate, the saved 42 gives 43.
        binding.count.text = (savedInstanceState?.getInt(COUNT) ?: 41).plus(1).toString()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the count back from the view, so the saved value is the one that was shown.
        outState.putInt(COUNT, binding.count.text.toString().toInt())
    }

    override fun updateActionBar() {
        // The title follows the count, so it reads Count 42, then Count 43 after a recreate.
        requireActivity().title = "Count ${binding.count.text}"
    }

    companion object {
        const val COUNT = "count"
    }
}

class CountActivity : ViewBindingActivity<CountBinding>(CountBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        super.onCreate(savedInstanceState)
        // The root takes the container id so that the fragment transaction below can find its
        // parent view.
        binding.root.id = CONTAINER
        // Adds the fragment only on first creation. After a recreate the fragment manager restores
        // the fragment itself, and adding another would leave two fragments under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTAINER, CountFragment(), TAG).commitNow()
        }
    }

    companion object {
        const val CONTAINER = 0x7f0c0001
        const val TAG = "count"
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApplication::class)
class ViewBindingFragmentTest {

    @Test
    fun fragmentShowsItsBindingAndSurvivesAConfigurationChange() {
        val controller = Robolectric.buildActivity(CountActivity::class.java).setup()
        val first = controller.get().supportFragmentManager.findFragmentByTag(CountActivity.TAG) as CountFragment
        assertSame(first.binding.root, first.requireView())
        assertEquals("42", first.binding.count.text.toString())
        assertEquals("Count 42", controller.get().title.toString())

        controller.recreate()

        val second = controller.get().supportFragmentManager.findFragmentByTag(CountActivity.TAG) as CountFragment
        assertNotSame(first, second)
        assertSame(second.binding.root, second.requireView())
        assertEquals("43", second.binding.count.text.toString())
        assertEquals("Count 43", controller.get().title.toString())
        val app = controller.get().application as InjectingApplication
        assertTrue(app.injected.contains(second))
        // The old fragment's binding is released with its view, so reading it now throws.
        assertTrue(runCatching { first.binding }.isFailure)
    }
}
