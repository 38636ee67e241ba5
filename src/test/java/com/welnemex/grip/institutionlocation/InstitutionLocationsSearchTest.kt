package com.welnemex.grip.institutionlocation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import arrow.core.Some
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzal
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzbz
import com.google.android.gms.maps.internal.zze
import com.google.android.gms.maps.internal.zzl
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity
import com.welnemex.testing.SignedInAppTest
import com.welnemex.testing.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Branch search on the locations screen as MainActivity opens it, on a device with Play services (a shadow of
 * GoogleApiAvailability) whose maps module draws nothing: [engine] answers the maps SDK's delegates (camera,
 * visible region, callbacks). The search opens the Places autocomplete; the place it returns is highlighted. The map,
 * moved by hand, fetches the branches it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InstitutionLocationsSearchTest.PlayServicesOnDevice::class])
class InstitutionLocationsSearchTest : SignedInAppTest() {

    @Implements(GoogleApiAvailability::class)
    class PlayServicesOnDevice {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    private var camera = CameraPosition(LatLng(0.0, 0.0), 10f, 0f, 0f)
    private val listeners = mutableMapOf<String, Any?>()

    /** The maps module without drawing: keeps the camera, tells the map's listeners when it moves, answers the rest plainly. */
    private fun engine(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, a ->
        val args = a ?: emptyArray()
        when {
            m.name == "equals" -> self === args[0]
            m.name == "hashCode" -> System.identityHashCode(self)
            m.name == "getMapAsync" -> (args[0] as zzap).zza(engine(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
            m.name == "setOnMapLoadedCallback" -> (args[0] as zzal?)?.onMapLoaded()
            m.name == "onCreateView" -> ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater).context))
            m.name == "getCameraPosition" -> camera
            m.name.startsWith("moveCamera") || m.name.startsWith("animateCamera") -> {
                val update = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as List<*>
                camera = when (val to = update.firstOrNull()) {
                    is CameraPosition -> to
                    is LatLng -> CameraPosition(to, update.getOrNull(1) as? Float ?: camera.zoom, 0f, 0f)
                    is LatLngBounds -> CameraPosition(to.center, camera.zoom, 0f, 0f)
                    else -> camera
                }
                (listeners["setOnCameraChangeListener"] as zzl?)?.onCameraChange(camera)
            }
            m.name == "getVisibleRegion" -> camera.target.run {
                val (sw, ne) = LatLng(latitude - 0.1, longitude - 0.1) to LatLng(latitude + 0.1, longitude + 0.1)
                VisibleRegion(sw, LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
            }
            m.name.startsWith("setOn") -> listeners[m.name] = args[0]
            m.returnType == IObjectWrapper::class.java -> ObjectWrapper.wrap(args.toList())
            m.returnType.isInterface -> engine(m.returnType)
            m.returnType == Boolean::class.javaPrimitiveType -> args.size == 1 && args[0] === self
            m.returnType == Int::class.javaPrimitiveType -> System.identityHashCode(self)
            m.returnType == Float::class.javaPrimitiveType -> 0f
            m.returnType == String::class.java -> "m${System.identityHashCode(self)}"
            else -> null
        }
    }

    /** Opens the locations screen from MainActivity, as [opened] opens it, on a device whose location is [latitude], [longitude]. */
    private fun locationsOpenedAt(latitude: Double, longitude: Double, opened: () -> MainActivity): MainActivity {
        // The maps SDK keeps the creator it gets from Play services' maps module here; this device's is the engine.
        zzbz::class.java.declaredFields.single { it.type == zze::class.java }
            .apply { isAccessible = true }.set(null, engine(zze::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })
        }

        val main = opened()
        main.showInstitutionLocations()
        await("the first fix") { camera.target.takeIf { it == LatLng(latitude, longitude) } } // the first fix moves the camera to the user
        return main
    }

    @Test
    fun panningToTownFetchesItsBranchesWhenTheFirstFetchFoundNone() {
        // The user is out of reach of every branch: the map, panned by hand to town, fetches the branches there.
        val main = locationsOpenedAt(44.0, -121.0) { signedInMain() }
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<InstitutionLocationsFragment>().single()
        val state = ViewModelProvider(screen)[InstitutionLocationsViewModel::class.java].viewState
        await { state.value.currentLocation != null && !state.value.data.isFetchingData }
        camera = CameraPosition(LatLng(45.52, -122.67), 12f, 0f, 0f)
        (listeners["setOnCameraChangeListener"] as zzl).onCameraChange(camera)
        await { state.value.data.branches.isNotEmpty() }
        assertEquals(listOf("Main Street Branch"), state.value.data.branches.map { it.name })
    }

    @Test
    fun searchedPlaceIsHighlightedWithItsDirections() {
        val main = locationsOpenedAt(45.5, -122.6) {
            val users = app.userManager
            users.setAllUsers(users.getAllUsers().mapValues { it.value.copy(userId = Some("user-1")) })
            Robolectric.buildActivity(MainActivity::class.java).setup().get()
        }
        shadowOf(main).clickMenuItem(R.id.search)
        val search = shadowOf(main).nextStartedActivityForResult
        assertEquals(AutocompleteActivity::class.java.name, search.intent.component?.className)

        val place = LatLng(45.6, -122.7)
        shadowOf(main).receiveResult(
            search.intent, Activity.RESULT_OK,
            Intent().putExtra(Autocomplete.EXTRA_ID, "p1").putExtra(Autocomplete.EXTRA_NAME, "Riverside Park")
                .putExtra(Autocomplete.EXTRA_LAT_LNG, place).putExtra(Autocomplete.EXTRA_ADDRESS, "1 River Rd"),
        )
        idle()
        assertEquals(place, camera.target)
        // The overlay offers the place's actions: directions (it has an address), no call (no phone number).
        val overlay = main.findViewById<View>(R.id.drop_down_overlay)
        val navigate = overlay.findViewById<View>(R.id.navigate)
        assertEquals(View.VISIBLE to View.GONE, navigate.visibility to overlay.findViewById<View>(R.id.call).visibility)
        navigate.performClick()
        assertEquals("geo:45.6,-122.7", shadowOf(main).nextStartedActivity.dataString)
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
