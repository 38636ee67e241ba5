package com.welnemex.grip.fraud

import android.app.Activity
import com.welnemex.grip.Environment
import com.welnemex.grip.GripApplication
import com.solvolia.nudetect.NuDetectListener
import com.solvolia.nudetect.NuDetectSDK
import java.util.EnumSet
import java.util.UUID

/**
 * Initializes the NuDetect SDK for collecting and reporting device telemetry to NuData Security
 *
 * @property application The application context
 */
class NuDetectManager(val application: GripApplication) {

    private val nuDetectSdk = NuDetectSDK.getInstance()
    /**
     * Every environment other than PRODUCTION, including any added later, reports to the UAT
     * website ID.
     */
    private val websiteID = when (application.environment) {
        Environment.PRODUCTION -> PROD_WEBSITE_ID
        else -> UAT_WEBSITE_ID
    }
    private val nuDetectListener = NuDetectListener()

    init {
        nuDetectSdk.apply {
            // SessionID to be set once per user session
            setSessionID(UUID.randomUUID().toString())
            // Qualified so the manager's property is read rather than anything on the SDK receiver
            // of apply.
            setWebsiteID(this@NuDetectManager.websiteID)
            setAPIBaseUrl(BASE_URL)
            // Called last, after the session ID, website ID and base URL have been set.
            initialize(application, null)
        }
    }

    /**
     * Get the payload for each event in the app
     *
     * @param placementString Event name to be paired with its event page
     * @param page Event page number to be paired with its event name
     * @return Payload String
     */
    fun getPayload(placementString: String, page: Int): String {
        // Placement is stored on the shared SDK instance, so it is set immediately before each
        // payload is created.
        setPlacement(placementString, page)
        return nuDetectSdk.createPayload()
    }

    /**
     * Set the event placementString and placementPage of the event
     *
     * @param placementString Event name to be paired with its event page
     * @param page Event page number to be paired with its event name
     */
    private fun setPlacement(placementString: String, page: Int) {
        nuDetectSdk.setPlacementString(placementString)
        nuDetectSdk.setPlacementPage(page)
    }

    /**
     * Register lifecycle listeners to track NuData state and activity
     *
     * @param activity The attached activity context
     */
    fun registerNuDetectListeners(activity: Activity) {
        // Registers every listener type the SDK defines.
        nuDetectListener.register(activity, EnumSet.allOf(NuDetectListener.ListenerType::class.java))
    }

    /**
     * Remove all registered lifecycle listeners from the NuDetectListener
     */
    fun unregisterNuDetectListeners() {
        nuDetectListener.unregister()
    }

    /**
     * Create a constant object with identifiers for each "event placement" based on event name and event page
     */
    companion object {
        const val NAME_LOGIN = "Login"
        const val NAME_CREATE_ACCOUNT = "CreateAccount"
        const val NAME_ACCOUNT_RECOVERY = "AccountRecovery"

        //Event Pages
        const val PAGE_LOOKUP = 1
        /**
         * Page numbers repeat across flows; a placement is the name and page together, so Login
         * page 1 and AccountRecovery page 1 stay distinct.
         */
        const val PAGE_CREDENTIALS = 1
        const val PAGE_2FA = 2
        const val PAGE_PASSWORD_RESET = 3
        const val PAGE_CREDENTIAL_CREATION = 3
    }
}

// NuData Security SDK websiteID (use w-619202 for prod and w-746830 for uat)
private const val PROD_WEBSITE_ID = "w-619202"
private const val UAT_WEBSITE_ID = "w-746830"

// API base URL for NuData Security events
private const val BASE_URL = "https://api-jha.nd.nudatasecurity.com"
