/*
 * Holds the state of a map screen of institution locations in a single NonNullMutableLiveData and
 * changes it only through applyUpdate copies. The screen first checks Google Play Services, which
 * moves the map state to NeedsGooglePlayServices or to a map not yet initialized, and
 * mapInitialized later marks the map ready. Permission changes reset location and results.
 * setCurrentLocation stores the location and starts a fetch, and the use case callback writes
 * branches and ATMs back as cluster items. isFetchingData allows one fetch at a time, and
 * onCleared hands cleanup to the use case.
 */
package com.welnemex.grip.institutionlocation

import android.app.Activity
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import arrow.core.Option
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.GetInstitutionLocationsEvent
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.android.utils.Logs
import com.welnemex.grip.GripApplication
import com.welnemex.grip.institutionlocation.InstitutionLocationClusterItem.Companion.toClusterItem
import com.welnemex.grip.util.GooglePlayServicesUtil

class InstitutionLocationsViewModel(
    private val googlePlayServicesUtil: GooglePlayServicesUtil,
    private val application: GripApplication,
    private val getInstitutionLocationsUseCase: GetInstitutionLocationsUseCase
) : AndroidViewModel(application) {

    companion object {

        /**
         * Lower bound for the radius sent with each fetch: a radius of 3.0 is sent as 10.0, while
         * 25.0 is sent unchanged.
         */
        private const val MIN_ZOOM = 10.0

    }

    val viewState = NonNullMutableLiveData(InstitutionLocationsViewState())

    /**
     * Either branch overwrites mapState. Calling this again after mapInitialized resets the map to
     * Map(false), so mapInitialized must follow it.
     */
    fun checkGooglePlayServices() {
        if (!hasGooglePlayServices()) {
            viewState.applyUpdate { copy(mapState = MapState.NeedsGooglePlayServices) }
        } else {
            viewState.applyUpdate { copy(mapState = MapState.Map(false)) }
        }
    }

    private fun hasGooglePlayServices() = googlePlayServicesUtil.isInstalled(application)

    /**
     * Unlike checkGooglePlayServices, this only downgrades the state when the services are
     * missing. An existing Map state, initialized or not, is left as is, and the result is
     * returned so the caller can branch on it.
     */
    fun verifyGooglePlayServices(): Boolean {
        val hasGooglePlayServices = hasGooglePlayServices()
        if (!hasGooglePlayServices) {
            viewState.applyUpdate { copy(mapState = MapState.NeedsGooglePlayServices) }
        }
        return hasGooglePlayServices
    }

    fun dialogGooglePlayServices(activity: Activity) =
        googlePlayServicesUtil.promptToInstall(activity)

    fun installGooglePlayServices(activity: Activity) =
        googlePlayServicesUtil.launchInstall(activity)

    fun mapInitialized() {
        viewState.applyUpdate { copy(mapState = MapState.Map(true)) }
    }

    /**
     * A permission change clears the checked flag, the location and both result lists, and sets
     * isLoadingFirstTime to true; fetchedForFirstTime sets it back to false.
     */
    fun setPermission(permissionState: PermissionState) {
        viewState.applyUpdate {
            copy(
                permissionData = permissionData.copy(
                    isChecked = false,
                    permissionState = permissionState
                ),
                currentLocation = null,
                data = data.copy(isLoadingFirstTime = true, branches = emptyList(), atms = emptyList())
            )
        }
    }

    /**
     * Only the checked flag changes; the permissionState set by setPermission is kept.
     */
    fun permissionsChecked() {
        viewState.applyUpdate {
            copy(
                permissionData = viewState.value.permissionData.copy(isChecked = true)
            )
        }
    }

    /**
     * The first two Triple values are used as latitude and longitude; the third is not used here.
     * The location is stored before the fetch starts, even when it is an empty Option.
     */
    fun setCurrentLocation(
        location: Option<Location>,
        locationInfo: Triple<Float, Float, Float>,
        radius: Double
    ) {
        viewState.applyUpdate { copy(currentLocation = location) }
        fetchInstitutionLocations(locationInfo.first.toDouble(), locationInfo.second.toDouble(), radius)
    }

    fun fetchInstitutionLocations(latitude: Double, longitude: Double, radius: Double) {
        // A call made while a fetch is running is dropped, not queued, so its coordinates and
        // radius are lost. The flag is set before execute is called, so a callback that runs at
        // once still clears it afterwards.
        if(!viewState.value.data.isFetchingData) {
            viewState.applyUpdate { copy(data = data.copy(isFetchingData = true)) }
            getInstitutionLocationsUseCase.execute(
                GetInstitutionLocationsEvent(
                    latitude,
                    longitude,
                    radius.coerceAtLeast(MIN_ZOOM)
                )
            ) {
                when (it) {
                    is Either.Right -> {
                        val value = it.value
                        viewState.applyUpdate {
                            copy(
                                data = data.copy(
                                    branches = value.branches.map { it.toClusterItem() },
                                    atms = value.atms.map { it.toClusterItem() },
                                    primaryInstitutionId = value.primaryInstitutionId,
                                    // A first fetch with nothing to fit the camera to ends the first load here.
                                    isLoadingFirstTime = data.isLoadingFirstTime && (value.branches.isNotEmpty() || value.atms.isNotEmpty()),
                                    isFetchingData = false
                                )
                            )
                        }
                    }
                    is Either.Left -> {
                        val value = it.value
                        Logs.logMessage("Error fetching institution locations")
                        // The flag is cleared on failure as well as success; otherwise every later
                        // fetch would be skipped. A failed first fetch ends the first load, as an
                        // empty one does. Only a fixed message is logged, not the error value.
                        viewState.applyUpdate { copy(data = data.copy(isFetchingData = false, isLoadingFirstTime = false)) }
                    }
                }
            }
        }
    }

    fun updateMapContent(position: Int) {
        viewState.applyUpdate { copy(mapContentState = MapContentState.stateFromValue(position)) }
    }

    /**
     * The highlight lives inside data, and setPermission does not clear it, so it can outlive the
     * result lists it came from.
     */
    fun highlightInstitutionLocation(institutionLocation: InstitutionLocationClusterItem) {
        viewState.applyUpdate { copy(data = data.copy(highlightedLocation = institutionLocation)) }
    }

    fun clearHighlightedLocation() {
        viewState.applyUpdate { copy(data = data.copy(highlightedLocation = null)) }
    }

    fun fetchedForFirstTime() {
        viewState.applyUpdate { copy(data = data.copy(isLoadingFirstTime = false)) }
    }

    override fun onCleared() {
        getInstitutionLocationsUseCase.clear()
    }

    /**
     * Keeps the dependencies so that each create call returns a new ViewModelProvider.Factory,
     * which builds the view model with those same objects.
     */
    class Factory(
        private val googlePlayServicesUtil: GooglePlayServicesUtil,
        private val application: GripApplication,
        private val getInstitutionLocationsUseCase: GetInstitutionLocationsUseCase
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            InstitutionLocationsViewModel(
                googlePlayServicesUtil,
                application,
                getInstitutionLocationsUseCase
            )
        }
    }

}
