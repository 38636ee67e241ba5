package com.welnemex.grip.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import arrow.core.Some
import com.welnemex.android.common.navigation.CustomTabNavigator
import com.welnemex.android.dashboard.navigation.DashboardDestinations.Dashboard
import com.welnemex.grip.GripApplication
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.navigation.dsl.AppDestinations
import com.welnemex.grip.navigation.dsl.setWelnemexMobileNavigationGraph
import com.welnemex.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * MainActivity's navigation graph, phone and tablet: the actions the drawer, the dashboard and the deep links take to
 * the feature screens reach a destination of the graph, and the fragment factory that the app's Dagger graph gives
 * MainActivity creates the fragment of every fragment and dialog destination.
 */
@RunWith(RobolectricTestRunner::class)
class MainNavigationGraphTest {

    @Test
    fun everyFeatureRouteEndsInADestinationWhoseFragmentTheAppsFactoryCreates() {
        // MainActivity runs for a signed-in user: the device's user entry gets the server's user id.
        val users = (RuntimeEnvironment.getApplication() as GripApplication).userManager
        // Every stored user entry gets the user id Some("user-1"), and mapValues keeps the keys,
        // so the injected graph sees a signed-in user.
        users.setAllUsers(users.getAllUsers().mapValues { it.value.copy(userId = Some("user-1")) })
        // get() without setup() returns the activity before onCreate, so no graph or fragments are
        // made yet, and the injection is done by hand on the next line.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.activityComponent.inject(activity)
        val factory = activity.welnemexMobileFragmentFactory.get()

        // Both layouts share the activity and factory, but each pass starts with empty sets, so a
        // destination present in only one layout's graph can't satisfy the other.
        for (isTablet in listOf(false, true)) {
            val graph = graphOf(activity, isTablet)
            val ids = mutableSetOf<Int>()
            val classNames = mutableSetOf<String>()
            collect(graph, ids, classNames)

            // From the dashboard, its own actions and (through its graph) the app-level ones MainActivity takes.
            val dashboard = graph.findNode(Dashboard.id)!!
            // An action the dashboard node lacks gives getAction null, so destinationId is null,
            // and null is never in the Int set; missing actions and actions to unknown ids both
            // land in unresolved.
            val unresolved = listOf(
                Dashboard.toTransferProcessContainer, Dashboard.toMemberTransfers, Dashboard.toPayments,
                Dashboard.toDepositProcessContainer, Dashboard.toCardDetails, Dashboard.toTravelNotices,
                Dashboard.toLocations, Dashboard.toSupport, Dashboard.toZelle, Dashboard.toMessagesList,
                Dashboard.toConversationDetails, AppDestinations.toCardAlertsAndProtections, AppDestinations.toUserAlerts,
                AppDestinations.toInstitutionLinkCardSelections, AppDestinations.toJavascriptBridgeWebview,
                AppDestinations.toWire, AppDestinations.toAchBatch, AppDestinations.toAchPayments,
            ).filter { dashboard.getAction(it)?.destinationId !in ids }
            assertEquals("unresolved actions, tablet $isTablet", emptyList<Int>(), unresolved)

            // A class counts as not created when instantiate throws, or when it returns any other
            // class, a subclass included, since the names are compared.
            val notCreated = classNames.filter { className ->
                runCatching { factory.instantiate(activity.classLoader, className).javaClass.name }.getOrNull() != className
            }
            assertEquals("fragments not created, tablet $isTablet", emptyList<String>(), notCreated)
        }
    }

    /** The graph as MainActivity sets it, on a controller whose fragment navigator leaves the start screen uncreated. */
    private fun graphOf(activity: FragmentActivity, isTablet: Boolean): NavGraph {
        // The navigators are registered before the graph is set, because setting it navigates at
        // once to the start destination through the navigator named for it.
        val controller = NavController(activity)
        // Has the same "fragment" name as the stock FragmentNavigator, so it takes that
        // navigator's place in the provider.
        controller.navigatorProvider.addNavigator(StartOnlyFragmentNavigator(activity))
        controller.navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        // Registered so that the custom-tab destinations in the graph have a navigator to bind to.
        controller.navigatorProvider.addNavigator(CustomTabNavigator(activity, 0, 0, 0, 0))
        controller.setWelnemexMobileNavigationGraph(isTablet)
        return controller.graph
    }

    /**
     * Depth-first: the ids of nested graphs are added as well as those of their children, so an
     * action aimed at a nested graph counts as resolved; destinations of other types add only
     * their id.
     */
    private fun collect(graph: NavGraph, ids: MutableSet<Int>, classNames: MutableSet<String>) {
        for (destination in graph) {
            ids += destination.id
            when (destination) {
                is NavGraph -> collect(destination, ids, classNames)
                is FragmentNavigator.Destination -> classNames += destination.className
                is DialogFragmentNavigator.Destination -> classNames += destination.className
            }
        }
    }

    /**
     * The name must be "fragment" for the graph's fragment destinations to be served by this
     * navigator.
     */
    @Navigator.Name("fragment")
    private class StartOnlyFragmentNavigator(activity: FragmentActivity) :
        FragmentNavigator(activity, activity.supportFragmentManager, 0) {
        /**
         * Returning null adds nothing to the back stack and runs no fragment transaction, so the
         * start screen is never created on an activity that was never created.
         */
        override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? = null
    }

    /**
     * The server is started before the first test and stopped after the last.
     */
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
