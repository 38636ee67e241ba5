package com.welnemex.grip.module.di

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory
import com.welnemex.grip.GripApplication
import com.welnemex.standin.StandInServer
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.di.ZelleFragmentFactory
import com.welnemex.zelle.ui.enrollment.welcome.WelcomeScreen
import javax.inject.Provider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Zelle fragment factory that ZelleDi provides to the running app's user-session component
 * (GripApplication from the manifest) creates every screen it maps, and its Welcome screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class ZelleFragmentFactoryTest {

    @Test
    fun appBuiltFactoryCreatesEachZelleScreenAndShowsWelcome() {
        val component = (RuntimeEnvironment.getApplication() as GripApplication).requireUserComponent()
        // The session component exposes the factory only to NavigationModule, so it is read from its provider.
        val zelle = component.javaClass.getDeclaredField("provideZelleFragmentFactoryProvider")
            .apply { isAccessible = true }.get(component).let { (it as Provider<*>).get() as ZelleFragmentFactory }
        // Wrapped as NavigationModule wraps it for the app's activities.
        val factory = WelnemexMobileFragmentFactory({ zelle })

        val classes = zelle.classToFragmentPairs.map { it.fragmentClass }
        assertEquals(classes.size, classes.toSet().size)
        classes.forEach { assertEquals(it, factory.instantiate(javaClass.classLoader!!, it.name).javaClass) }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.fragmentFactory = factory
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WelcomeScreen::class.java, null).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val welcome = host.supportFragmentManager.fragments.filterIsInstance<WelcomeScreen>().single()
        val cta = welcome.requireView().findViewById<View>(R.id.callToAction)
        assertTrue(welcome.isResumed && cta.visibility == View.VISIBLE)
        // Its view model, resolved from the Zelle graph, has rendered the looping steps (two edge copies).
        val pager = welcome.requireView().findViewById<ViewPager>(R.id.viewPager)
        assertEquals(6 to 1, pager.adapter!!.count to pager.currentItem)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }
}
