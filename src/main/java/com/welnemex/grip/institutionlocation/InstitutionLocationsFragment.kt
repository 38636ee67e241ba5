/*
 * Shows branch and ATM locations either as clustered markers on a Google map or as a list, redrawn
 * from the view model's view state on every emission. onViewCreated wires the list controller,
 * observes the state and registers the location permission listener. render then goes through
 * fixed stages: it sets the map up once, settles the permission state, and, once a current
 * location (real or fallback) exists, fills the list or the clusters, frames the camera on first
 * load and shows the highlighted location's overlay. Camera moves, list picks and Places search
 * results report back to the view model, which emits new state. googleMap, clusterManager and
 * currentCameraLocation are assigned only inside setupGoogleMap, so render uses them only after
 * the state reports the map as initialized.
 */
package com.welnemex.grip.institutionlocation

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.goToAppSettings
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.common.ui.widget.ThemableSnackbar
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.institutionlocation.InstitutionLocationClusterItem.Companion.toClusterItem
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.databinding.FragmentInstitutionLocationsBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.model.observeLocationUpdates
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.util.LocationUtil
import com.welnemex.grip.util.MapLocationUtil
import com.welnemex.grip.util.PlaceUtil
import com.welnemex.grip.widget.ErrorBannerView
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity.RESULT_ERROR
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import javax.inject.Inject

class InstitutionLocationsFragment :
    BaseFragment(),
    ActionBar.OnNavigationListener {
    /**
     * Holds a camera position together with the diagonal of the map's visible region in miles.
     * hasSignificantDifferentViewingArea uses the pair to decide whether a camera change moves
     * outside the area already fetched. For example, a 10 mile viewRadius gives an
     * extendedViewRadius of 12 and a minimumViewChangeRadius of 2.
     */
    private class CameraLocation(private val cameraPosition: CameraPosition, googleMap: GoogleMap) {
        /**
         * Computed once, from the map's projection at construction time rather than from
         * cameraPosition, so the map must already show this position when the object is built.
         */
        private val viewRadius = calculateViewRadius(googleMap)
        val extendedViewRadius: Double get() = viewRadius * 1.2
        private val minimumViewChangeRadius: Double get() = extendedViewRadius - viewRadius
        val latLng: LatLng get() = cameraPosition.target
        /**
         * Called on the previous location with the new one as the argument. Returns true when the
         * centres are at least the new location's minimumViewChangeRadius apart, or when the new
         * view is wider than this extended radius. With this at 10 miles (12 extended) and the new
         * view also at 10 miles, centres 1.5 miles apart give false and 2 miles give true. A new
         * view radius of 15 gives true, because 12 < 15.
         */
        fun hasSignificantDifferentViewingArea(otherLocation: CameraLocation): Boolean {
            val cameraLocationDifference =
                LocationUtil.getDistanceBetweenInMiles(this.latLng, otherLocation.latLng)
            return (
                cameraLocationDifference >= otherLocation.minimumViewChangeRadius ||
                    this.extendedViewRadius < otherLocation.viewRadius
                )
        }

        /**
         * Measures the corner-to-corner distance from southwest to northeast of the visible
         * bounds, not a centre-to-edge distance.
         */
        private fun calculateViewRadius(map: GoogleMap): Double {
            val bounds = map.projection.visibleRegion.latLngBounds
            return LocationUtil.getDistanceBetweenInMiles(
                LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
                LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
            )
        }
    }

    companion object {
        /**
         * Request code for the Places autocomplete activity, matched in onActivityResult.
         */
        private const val PLACE_REQUEST = 100
        /**
         * Used as the zoom when highlighting a location and when first centring on the user's fix.
         */
        private const val HIGHLIGHTED_LOCATION_ZOOM = 18f
        /**
         * Padding in pixels around the bounds built for the first-load camera framing.
         */
        private const val CAMERA_UPDATE_PADDING = 100
    }

    /**
     * Found in onViewCreated. The map, cluster manager and camera location below are assigned only
     * inside setupGoogleMap, and reading them earlier throws.
     */
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var clusterManager: ClusterManager<InstitutionLocationClusterItem>
    private lateinit var googleMap: GoogleMap
    private lateinit var controller: InstitutionLocationController
    private lateinit var currentCameraLocation: CameraLocation
    /**
     * Stays null until the first camera change triggers a fetch. A null value makes
     * isNoticeableCameraPositionChange return true, so that first change always fetches.
     */
    private var lastCameraLocation: CameraLocation? = null

    @Inject
    lateinit var viewModelFactory: InstitutionLocationsViewModel.Factory

    @Inject
    lateinit var placeUtil: PlaceUtil

    /**
     * Built by the injected factory, so viewModelFactory must be injected before viewModel is
     * first read.
     */
    private val viewModel: InstitutionLocationsViewModel by viewModels {
        viewModelFactory.create()
    }
    private val views: FragmentInstitutionLocationsBinding by viewBindings(
        FragmentInstitutionLocationsBinding::bind,
    )

    /**
     * Stays none() until showPermissionSnackbar stores the snackbar it shows.
     */
    private var snackbar: Option<ThemableSnackbar> = none()

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_institution_locations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // The first callback receives a chosen list item. It zooms the map to the item, highlights
        // it, and resets the toolbar spinner to the All position. The second callback scrolls the
        // list back to its first row.
        controller =
            InstitutionLocationController(
                {
                    zoomAndHighlightLocation(it)
                    navigationFragmentCallbacks.toolbarViewModel.updateToolbarConfiguration(
                        ToolbarConfiguration.Spinner(
                            R.array.institution_locations_spinner,
                            R.layout.location_spinner_item,
                            R.layout.location_spinner_dropdown_item,
                            getString(R.string.filter_locations),
                            NavigationIcon.UpArrow,
                            MapContentState.All().position,
                        ),
                    )
                },
                {
                    views.listInstitutionLocations.scrollToPosition(0)
                },
            )
        views.listInstitutionLocations.apply {
            adapter = controller.adapter
            addItemDecoration(
                DividerDecorator(
                    requireContext(),
                    itemDividerResource = R.drawable.indented_divider_20dps,
                ),
            )
            // Hidden at first. render shows the list only when the content state is List.
            visibility = View.GONE
        }
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.checkGooglePlayServices()
        // permissionRequest is lazy and lives as long as the fragment, while this method runs
        // again for every new view. Clearing the listeners first keeps only one listener
        // registered, so a single result is never handled twice.
        permissionRequest.removeAllListeners()
        permissionRequest.addListener(
            object : PermissionRequest.Listener {
                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    checkPermissionsResult(result)
                }
            },
        )
    }

    /**
     * The order of the checks matters: full grant first, then any rationale-worthy denial, then
     * any permanent denial. If no branch matches, the view model is not told, so its permission
     * state stays as it was.
     */
    private fun checkPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            viewModel.setPermission(PermissionState.Granted)
        } else if (result.anyShouldShowRationale()) {
            viewModel.setPermission(PermissionState.Denied)
        } else if (result.anyPermanentlyDenied()) {
            viewModel.setPermission(PermissionState.PermanentlyDenied)
        }
    }

    /**
     * Latitude, longitude and zoom read from float dimension resources. They are used as the map's
     * starting camera, and they are passed to setCurrentLocation as the fallback location whenever
     * no user fix is available.
     */
    private val defaultLocation by lazy {
        Triple(
            getFloatResource(R.dimen.default_institution_location_latitude),
            getFloatResource(R.dimen.default_institution_location_longitude),
            getFloatResource(R.dimen.default_institution_location_zoom),
        )
    }

    /**
     * Built on first use for fine location only. The same request object serves send(),
     * checkStatus() and the listener.
     */
    private val permissionRequest by lazy {
        permissionsBuilder(Manifest.permission.ACCESS_FINE_LOCATION).build()
    }

    /**
     * Each MapState sets which of the empty view, the map and the Play Services prompt are
     * visible. Only the Map state continues on to the permission and content stages.
     */
    private fun render(viewState: InstitutionLocationsViewState) {
        when (viewState.mapState) {
            MapState.Empty -> {
                views.emptyView.visibility = View.VISIBLE
                views.mapFragment.visibility = View.GONE
                views.layoutPlayServices.visibility = View.GONE
            }

            is MapState.Map -> {
                views.mapFragment.visibility = View.VISIBLE
                views.emptyView.visibility = View.GONE
                views.layoutPlayServices.visibility = View.GONE

                // setupGoogleMap completes asynchronously and ends with mapInitialized. Until a
                // later render sees isInitialized, the permission and content stages below are
                // skipped.
                if (viewModel.verifyGooglePlayServices()) {
                    if (!viewState.mapState.isInitialized) {
                        setupGoogleMap()
                    }
                }
                if (viewState.mapState.isInitialized) {
                    // A null permission state means no result has been recorded yet, so a request
                    // is sent. Its answer returns through the listener, goes to setPermission and
                    // leads to another render. isChecked, which is set by permissionsChecked,
                    // makes each recorded state act on the map only once.
                    if (viewState.permissionData.permissionState != null) {
                        if (!viewState.permissionData.isChecked) {
                            when (viewState.permissionData.permissionState) {
                                PermissionState.Granted -> {
                                    enableLocation()
                                }

                                // A denial that still allows a rationale also shows a snackbar
                                // pointing to settings. A permanent denial below only turns
                                // location off.
                                PermissionState.Denied -> {
                                    disableLocation()
                                    showPermissionSnackbar()
                                }

                                PermissionState.PermanentlyDenied -> {
                                    disableLocation()
                                }
                            }
                            viewModel.permissionsChecked()
                        }
                    } else {
                        permissionRequest.send()
                    }
                }

                // currentLocation is an Option: Some holds a real fix and None marks the fallback.
                // A null value means neither has been set yet, so nothing is drawn. The options
                // menu is invalidated so that onPrepareOptionsMenu re-evaluates the search and
                // loader items.
                if (viewState.mapState.isInitialized && viewState.currentLocation != null) {
                    requireActivity().invalidateOptionsMenu()

                    // The All and List states both show branches and ATMs together.
                    val institutionLocations =
                        when (viewState.mapContentState) {
                            is MapContentState.All -> viewState.data.branches + viewState.data.atms
                            is MapContentState.List -> viewState.data.branches + viewState.data.atms
                            is MapContentState.Atms -> viewState.data.atms
                            is MapContentState.Branches -> viewState.data.branches
                        }

                    // List mode hides the overlay and the map, and hands the controller the
                    // locations and the current location.
                    if (viewState.mapContentState is MapContentState.List) {
                        hideOverlay()
                        controller.institutionLocations = institutionLocations
                        controller.currentLocation = viewState.currentLocation
                        views.listInstitutionLocations.visibility = View.VISIBLE
                        views.mapFragment.visibility = View.GONE
                    } else {
                        views.mapFragment.visibility = View.VISIBLE
                        views.listInstitutionLocations.visibility = View.GONE

                        // A searched place of type PlaceLocation is not among the fetched
                        // locations, so it is appended here to give it a marker.
                        val highlightedLocation = viewState.data.highlightedLocation
                        val locations =
                            institutionLocations + (
                                if (highlightedLocation != null && highlightedLocation.type == InstitutionLocationTypeClusterItem.PlaceLocation) {
                                    listOf(highlightedLocation)
                                } else {
                                    emptyList()
                                }
                            )

                        // Framing happens only on the first load. fetchedForFirstTime clears that
                        // flag, and the camera change listener ignores changes until it is
                        // cleared, so this animation does not trigger a fetch.
                        if (locations.isNotEmpty() && viewState.data.isLoadingFirstTime) {
                            val boundaryLatLngs = LatLngBounds.builder()

                            // With no fix, the bounds cover every shown institution. With a fix,
                            // they cover the user's position plus the three nearest institutions.
                            when (viewState.currentLocation) {
                                is None -> {
                                    institutionLocations.forEach { boundaryLatLngs.include(it.latLng) }
                                }

                                is Some -> {
                                    val currentLocation = viewState.currentLocation.value
                                    boundaryLatLngs.include(
                                        LatLng(
                                            currentLocation.latitude,
                                            currentLocation.longitude,
                                        ),
                                    )
                                    closestInstitutions(currentLocation, institutionLocations)
                                        .map { boundaryLatLngs.include(it) }
                                }
                            }

                            // Stops any running camera animation so this framing replaces it
                            // instead of competing with it.
                            googleMap.stopAnimation()
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    boundaryLatLngs.build(),
                                    CAMERA_UPDATE_PADDING,
                                ),
                            )

                            viewModel.fetchedForFirstTime()
                        }

                        // Every render clears and re-adds all cluster items, so the markers always
                        // match the latest list.
                        addClusteredMarkers(locations)

                        // If the renderer has a marker for the highlighted item, its info window
                        // opens. If not, the camera zooms in to the item's position instead.
                        // Either way the action overlay is shown, and having no highlighted item
                        // hides the overlay.
                        viewState.data.highlightedLocation?.let { institutionLocation ->
                            val marker =
                                (clusterManager.renderer as InstitutionLocationRenderer)
                                    .getMarker(
                                        institutionLocation,
                                    )
                            marker?.showInfoWindow()
                            if (marker == null) {
                                zoomInToHighlightedLocation(institutionLocation)
                            }
                            showOverlay(institutionLocation)
                        } ?: run { hideOverlay() }
                    }
                }
            }

            // Shows the view model's Play Services dialog. A tap on the prompt layout starts the
            // install through the view model.
            MapState.NeedsGooglePlayServices -> {
                viewModel.dialogGooglePlayServices(requireActivity() as Activity)
                views.emptyView.visibility = View.GONE
                views.mapFragment.visibility = View.GONE
                views.layoutPlayServices.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        viewModel.installGooglePlayServices(requireActivity() as Activity)
                    }
                }
            }
        }
    }

    /**
     * Sorts by DistanceComparator from the given location and keeps the first three. Five
     * locations yield the three nearest, and fewer than three yield all of them.
     */
    private fun closestInstitutions(
        location: Location,
        institutionLocations: List<InstitutionLocationClusterItem>,
    ): List<LatLng> {
        return institutionLocations.sortedWith(DistanceComparator(location))
            .take(3)
            .map { it.latLng }
    }

    @Suppress("LongMethod")
    private fun setupGoogleMap() {
        // Suspends until the map is ready and loaded, so everything below runs after onViewCreated
        // has returned.
        lifecycleScope.launchWhenCreated {
            googleMap =
                mapFragment.awaitMap().apply {
                    mapType = GoogleMap.MAP_TYPE_NORMAL
                    uiSettings.apply {
                        isCompassEnabled = true
                        isRotateGesturesEnabled = true
                        isTiltGesturesEnabled = true
                        isZoomControlsEnabled = false
                        isZoomGesturesEnabled = true
                        isScrollGesturesEnabled = true
                        isMapToolbarEnabled = true
                    }
                    // Moves to the default position before awaitMapLoad, so the projection read by
                    // CameraLocation below reflects that position.
                    moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(defaultLocation.first.toDouble(), defaultLocation.second.toDouble()),
                            defaultLocation.third,
                        ),
                    )
                }
            googleMap.awaitMapLoad()

            // Seeded from the default position because disableLocation and onNoLocationAvailable
            // read its extendedViewRadius before any camera change has happened.
            currentCameraLocation =
                CameraLocation(
                    CameraPosition.Builder()
                        .target(
                            LatLng(
                                defaultLocation.first.toDouble(),
                                defaultLocation.second.toDouble(),
                            ),
                        )
                        .zoom(defaultLocation.third)
                        .build(),
                    googleMap,
                )

            clusterManager =
                ClusterManager<InstitutionLocationClusterItem>(requireContext(), googleMap).apply {
                    // render and the info window callback cast the renderer back to
                    // InstitutionLocationRenderer to look up markers, so it must stay that type.
                    renderer = InstitutionLocationRenderer(requireContext(), googleMap, this)
                    // The first lambda supplies the highlighted item, paired with
                    // primaryInstitutionId or with null for a searched place. The second lambda
                    // re-shows the info window on the highlighted item's marker.
                    markerCollection.setInfoWindowAdapter(
                        InstitutionLocationInfoWindowAdapter(
                            requireContext(),
                            {
                                viewModel.viewState.value.data.highlightedLocation?.let {
                                    if (it.type == InstitutionLocationTypeClusterItem.PlaceLocation) {
                                        it to null
                                    } else {
                                        it to viewModel.viewState.value.data.primaryInstitutionId
                                    }
                                }
                            },
                            {
                                viewModel.viewState.value.data.highlightedLocation?.let {
                                    (clusterManager.renderer as InstitutionLocationRenderer).getMarker(it)
                                        ?.showInfoWindow()
                                }
                            },
                        ),
                    )

                    // Returning false from both click handlers leaves the default marker-click
                    // handling in place after the view model has been updated.
                    setOnClusterClickListener { _: Cluster<InstitutionLocationClusterItem> ->
                        viewModel.clearHighlightedLocation()
                        false
                    }
                    setOnClusterItemClickListener { item: InstitutionLocationClusterItem ->
                        viewModel.highlightInstitutionLocation(item)
                        false
                    }
                }

            googleMap.apply {
                setOnMapClickListener {
                    viewModel.clearHighlightedLocation()
                }

                // These listeners replace any the cluster manager would register itself, so
                // onCameraIdle is forwarded by hand here to recluster for the new zoom. Markers
                // dimmed to 0.3 while moving are restored to full opacity.
                setOnCameraIdleListener {
                    clusterManager.markerCollection.markers.forEach { it.alpha = 1.0f }
                    clusterManager.clusterMarkerCollection.markers.forEach { it.alpha = 1.0f }
                    clusterManager.onCameraIdle()
                }

                setOnCameraMoveStartedListener {
                    clusterManager.markerCollection.markers.forEach { it.alpha = 0.3f }
                    clusterManager.clusterMarkerCollection.markers.forEach { it.alpha = 0.3f }
                }

                // After the first load, each camera change builds a new CameraLocation. When the
                // change counts as noticeable, it records that location and fetches around its
                // centre using the extended radius, which covers 1.2 times the visible diagonal.
                @Suppress("DEPRECATION")
                setOnCameraChangeListener { cameraPosition ->
                    if (!viewModel.viewState.value.data.isLoadingFirstTime) {
                        currentCameraLocation =
                            CameraLocation(
                                cameraPosition,
                                googleMap,
                            )
                        if (isNoticeableCameraPositionChange(
                                lastCameraLocation,
                                currentCameraLocation,
                            )
                        ) {
                            lastCameraLocation = currentCameraLocation
                            viewModel.fetchInstitutionLocations(
                                currentCameraLocation.latLng.latitude,
                                currentCameraLocation.latLng.longitude,
                                currentCameraLocation.extendedViewRadius,
                            )
                        }
                    }
                }
            }

            // Sets the state's isInitialized flag, which unlocks the permission and content stages
            // of render.
            viewModel.mapInitialized()
        }
    }

    /**
     * Shared by list selection and the search result: the camera moves first, then the view model
     * records the highlight.
     */
    private fun zoomAndHighlightLocation(clusterItem: InstitutionLocationClusterItem) {
        zoomInToHighlightedLocation(clusterItem)
        viewModel.highlightInstitutionLocation(clusterItem)
    }

    /**
     * Starts from the current camera position, so bearing and tilt are kept and only the target
     * and zoom change.
     */
    private fun zoomInToHighlightedLocation(institutionLocation: InstitutionLocationClusterItem) {
        val position =
            CameraPosition.Builder(googleMap.cameraPosition)
                .target(institutionLocation.latLng)
                .zoom(HIGHLIGHTED_LOCATION_ZOOM)
                .build()
        googleMap.stopAnimation()
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    private fun isNoticeableCameraPositionChange(
        currentLocation: CameraLocation?,
        newLocation: CameraLocation,
    ): Boolean {
        return currentLocation == null || currentLocation.hasSignificantDifferentViewingArea(newLocation)
    }

    /**
     * Turns off the my-location layer and its button, then gives the view model a None location
     * with the default position and the current extended radius.
     */
    private fun disableLocation() {
        googleMap.isMyLocationEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        viewModel.setCurrentLocation(
            none(),
            defaultLocation,
            currentCameraLocation.extendedViewRadius,
        )
    }

    /**
     * Called only from the Granted branch of render, since the my-location layer needs the
     * permission.
     */
    private fun enableLocation() {
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        observeLocation()
    }

    /**
     * The action opens the app's system settings so the user can grant location there.
     */
    private fun showPermissionSnackbar() {
        snackbar =
            (requireActivity() as BaseActivity).makeSnackbar(
                R.string.enable_locations_in_settings,
                R.attr.toast_background_color,
                R.attr.toast_text_color,
                5000,
            ).setCallback(
                object : Snackbar.Callback() {
                    override fun onDismissed(
                        snackbar: Snackbar,
                        event: Int,
                    ) {}
                },
            ).setAction(R.string.settings) {
                requireContext().goToAppSettings()
            }.some()
        snackbar.map { it.show() }
    }

    /**
     * Enables the options menu. On a first creation with touch exploration on, it switches the
     * content to the List state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        if (savedInstanceState == null &&
            AccessibilityUtil.isTouchExplorationEnabled(activity)
        ) {
            viewModel.updateMapContent(MapContentState.List().position)
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.institution_locations, menu)
    }

    /**
     * Search appears only with a real fix (Some) and outside list mode. The loader item is shown
     * while data is being fetched.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.search).isVisible =
            viewModel.viewState.value.currentLocation?.orNull() != null &&
            viewModel.viewState.value.mapContentState !is MapContentState.List
        menu.findItem(R.id.loader).isVisible = viewModel.viewState.value.data.isFetchingData
    }

    @Suppress("ReturnCount")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                showLocationSearch()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Initializes Places on first use with the key from the theme. It opens autocomplete in
     * overlay mode for five fields, biased toward the visible map area. The result comes back to
     * onActivityResult under PLACE_REQUEST.
     */
    private fun showLocationSearch() {
        if (!Places.isInitialized()) {
            Places.initialize(
                requireActivity().applicationContext,
                requireContext().getStringFromAttr(R.attr.google_maps_api_key),
            )
        }
        val fields =
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.PHONE_NUMBER,
            )
        val autocompleteIntentBuilder =
            Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
        startActivityForResult(
            autocompleteIntentBuilder
                .setLocationBias(
                    RectangularBounds.newInstance(
                        googleMap.projection.visibleRegion.latLngBounds,
                    ),
                )
                .build(requireActivity()),
            PLACE_REQUEST,
        )
    }

    override fun handleOnUpPress() {
        navigationFragmentCallbacks.navigateToPreviousScreen()
    }

    /**
     * Re-reads the permission status on every resume, so changes made in system settings reach the
     * view model. The spinner observer is removed before being re-added to avoid duplicates, and a
     * null position maps to 0.
     */
    override fun onResume() {
        super.onResume()
        checkPermissionsResult(permissionRequest.checkStatus())
        with(navigationFragmentCallbacks) {
            setScreenDescription("${requireContext().getStringFromAttr(R.attr.institution_name)} ${getString(R.string.locations)}")
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Support)
            showBackgroundImageAsSecondaryPage()
            toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Spinner(
                    R.array.institution_locations_spinner,
                    R.layout.location_spinner_item,
                    R.layout.location_spinner_dropdown_item,
                    getString(R.string.filter_locations),
                    NavigationIcon.UpArrow,
                    viewModel.viewState.value.mapContentState.position,
                ),
            )
            toolbarViewModel.spinnerPositionSelected.removeObservers(viewLifecycleOwner)
            toolbarViewModel.spinnerPositionSelected.observe(viewLifecycleOwner) { position ->
                viewModel.updateMapContent(position ?: 0)
            }
        }
    }

    /**
     * Requires the host activity to implement BaseNavigationFragmentCallbacks, otherwise the cast
     * throws.
     */
    private val navigationFragmentCallbacks: BaseNavigationFragmentCallbacks
        get() = requireActivity() as BaseNavigationFragmentCallbacks

    /**
     * Replaces all items and then reclusters immediately instead of waiting for the camera to go
     * idle.
     */
    private fun addClusteredMarkers(institutionLocations: List<InstitutionLocationClusterItem>) {
        clusterManager.clearItems()
        clusterManager.addItems(institutionLocations)
        clusterManager.cluster()
    }

    /**
     * A Left result means no location is available and falls back to the default position. A Right
     * result carries a fix.
     */
    private fun observeLocation() {
        observeLocationUpdates(requireContext()) {
            when (it) {
                is Either.Left -> onNoLocationAvailable()
                is Either.Right -> onLocation(it.value)
            }
        }
    }

    /**
     * Only the first fix counts: once currentLocation is set, later updates are ignored. The
     * camera moves to the user only if nothing is highlighted, and the third argument passed is
     * 18.0, the highlight zoom.
     */
    private fun onLocation(location: Location) {
        if (viewModel.viewState.value.currentLocation == null) {
            if (viewModel.viewState.value.data.highlightedLocation == null) {
                val position =
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(LatLng(location.latitude, location.longitude))
                            .zoom(HIGHLIGHTED_LOCATION_ZOOM)
                            .build(),
                    )
                googleMap.stopAnimation()
                googleMap.animateCamera(position)
            }
            viewModel.setCurrentLocation(
                location.some(),
                userLocation(location),
                HIGHLIGHTED_LOCATION_ZOOM.toDouble(),
            )
        }
    }

    /**
     * Matches the latitude, longitude and zoom shape of defaultLocation, with the zoom set to 0.
     */
    private fun userLocation(location: Location) =
        Triple(
            location.latitude.toFloat(),
            location.longitude.toFloat(),
            0f,
        )

    /**
     * Sets the default-position fallback only if no location has been set yet.
     */
    private fun onNoLocationAvailable() {
        if (viewModel.viewState.value.currentLocation == null) {
            viewModel.setCurrentLocation(
                none(),
                defaultLocation,
                currentCameraLocation.extendedViewRadius,
            )
        }
    }

    /**
     * The call action does nothing when the item has no phone number. The overlay is replaced only
     * if setInstitutionLocation returns true.
     */
    private fun showOverlay(locationClusterItem: InstitutionLocationClusterItem) {
        val view =
            InstitutionLocationActionView(
                requireActivity(),
                onNavigateInstitution = {
                    MapLocationUtil.viewLocation(requireActivity(), locationClusterItem)
                },
                onCallInstitution = {
                    locationClusterItem.phone?.let {
                        requireActivity().callPhoneNumber(
                            it,
                        )
                    }
                },
            )
        if (view.setInstitutionLocation(locationClusterItem)) {
            setOverlayTo(view)
        }
    }

    /**
     * Once the overlay has a real height, the map gets that much top padding so its camera and
     * controls sit below the overlay. For example, a 240 px overlay gives a top padding of 240.
     * The listener removes itself after the first non-zero height.
     */
    private fun setOverlayTo(view: View) {
        views.dropDownOverlay.setContentView(view)
        views.dropDownOverlay.show()
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.height > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        googleMap.setPadding(0, view.height, 0, 0)
                    }
                }
            },
        )
    }

    /**
     * Also resets the map padding that setOverlayTo applied.
     */
    private fun hideOverlay() {
        views.dropDownOverlay.setContentView(null)
        views.dropDownOverlay.hide()
        googleMap.setPadding(0, 0, 0, 0)
    }

    /**
     * Passes the action bar navigation position to the view model as the new content state and
     * reports the event handled.
     */
    override fun onNavigationItemSelected(
        itemPosition: Int,
        itemId: Long,
    ): Boolean {
        viewModel.updateMapContent(itemPosition)
        return true
    }

    /**
     * A successful search with data turns the place into a cluster item and zooms in to highlight
     * it. An error shows the error banner as the overlay. Any other result code is ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (requestCode == PLACE_REQUEST) {
            when (resultCode) {
                RESULT_OK -> {
                    data?.let { searchData ->
                        zoomAndHighlightLocation(
                            placeUtil.getPlaceFromAutocompleteIntent(searchData).toClusterItem(),
                        )
                    }
                }

                RESULT_ERROR -> setOverlayTo(getErrorBannerView())
            }
        }
    }

    /**
     * Inflated without a parent. Dismissing the banner hides the overlay and resets the map
     * padding.
     */
    private fun getErrorBannerView(): ErrorBannerView<ErrorBannerView.ErrorActionListener> {
        return (
            LayoutInflater.from(activity).inflate(
                R.layout.cancel_error_view,
                null,
            ) as ErrorBannerView<ErrorBannerView.ErrorActionListener>
            ).apply {
                setErrorTitle(getString(R.string.unable_to_retrieve_locations))
                setErrorMessage(getString(R.string.please_try_again_later))
                setOnErrorDismissedListener {
                    hideOverlay()
                }
            }
    }

    /**
     * Reads a float-typed dimension resource, resolving references, with no unit conversion.
     */
    private fun getFloatResource(dimension: Int): Float {
        val value = TypedValue()
        resources.getValue(dimension, value, true)
        return value.float
    }

    /**
     * Clears the listeners on the long-lived permissionRequest when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionRequest.removeAllListeners()
    }
}
