/*
 * Runs in-app updates and app-migration prompts for one activity, tied to its resume and pause
 * callbacks. On resume it subscribes to the bus and, outside debug builds, reads the current
 * update info and listens for install-state changes; on pause both are undone. Bus events pick a
 * flexible or immediate update, or show a migration dialog. The chosen update type and the dialog
 * state live in companion fields, so they outlast this decorator and are applied again on the next
 * resume. An immediate update flow that returns without RESULT_OK is started again.
 */
package com.welnemex.grip.activity.decorator

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welnemex.android.sync.event.AppMigrationDetectedEvent
import com.welnemex.android.sync.event.AppNeedsUpdateEvent
import com.welnemex.android.sync.event.CheckForOptionalUpdateEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.squareup.otto.Subscribe

@Suppress("MagicNumber")
private const val APP_UPDATE_REQUEST_CODE = 42384

/**
 * The activity type must both extend BaseActivity and implement AppUpdateHandlingActivity.
 */
class AppUpdateCheckDecorator<ACTIVITY>(activity: ACTIVITY,
                                        private val appUpdateManager: AppUpdateManager,
                                        private val bus: GripBus,
                                        private val isDebug: Boolean)
    : ActivityDecorator<ACTIVITY>(activity)
    where ACTIVITY : BaseActivity, ACTIVITY : AppUpdateCheckDecorator.AppUpdateHandlingActivity {

    /**
     * Holds everything needed to rebuild the migration dialog, so it can be shown again after a
     * pause.
     */
    data class MigrationPromptViewState(
        val isUpdateRequired: Boolean,
        val message: String,
        val newPackageName: String)

    override fun onActivityResume() {
        super.onActivityResume()

        /**
         * Paired with unregister in onActivityPause, so the subscriber methods below only run
         * between resume and pause.
         */
        bus.registerForReplay(this)

        if (!isDebug) {
            // Resumes an interrupted update: if the last requested type was IMMEDIATE and a
            // developer-triggered update is in progress, the blocking flow is started again; if it
            // was FLEXIBLE and the download finished, the restart snackbar is shown. With no
            // recorded type nothing happens.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                currentUpdateType?.let {
                    if (it == IMMEDIATE && appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        attemptToStartAppUpdateFlow(appUpdateInfo, IMMEDIATE)
                    } else if (it == FLEXIBLE && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showAppDownloadComplete()
                    }
                }
            }

            // Registered only outside debug builds, matching the unregister on pause.
            appUpdateManager.registerListener(installStateListener)
        }

        /**
         * State is cleared only on cancel or "not now", so a required-update dialog comes back on
         * every resume.
         */
        val migrationPromptViewState: MigrationPromptViewState? = currentMigrationViewState
        migrationPromptViewState?.let {
            showMigrationDialog(it)
        }
    }

    override fun onActivityPause() {
        super.onActivityPause()

        bus.unregister(this)

        if (!isDebug) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onAppMigrationDetected(event: AppMigrationDetectedEvent) {
        showMigrationDialog(MigrationPromptViewState(
            event.isUpdateRequired,
            event.message,
            event.newPackageName))
    }

    /**
     * Kept so a new dialog replaces the previous one instead of stacking on top of it.
     */
    private var migrationDialog: AlertDialog? = null

    private fun showMigrationDialog(migrationPromptViewState: MigrationPromptViewState) {
        // Stored before building the dialog so a later resume can rebuild it.
        currentMigrationViewState = migrationPromptViewState

        val titleId: Int = if (migrationPromptViewState.isUpdateRequired) {
            R.string.this_version_of_our_app_is_no_longer_available
        } else {
            R.string.a_new_version_of_this_app_is_available
        }

        val layoutView = activity.layoutInflater.inflate(R.layout.migration_prompt_dialog, null)
        val titleTV = layoutView.findViewById<TextView>(R.id.title)
        val messageTV = layoutView.findViewById<TextView>(R.id.message)

        titleTV.setText(titleId)
        messageTV.text = migrationPromptViewState.message

        val builder = AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
            .setView(layoutView)
            .setPositiveButton(activity.getString(R.string.download)) { _, _ ->
                showPlayStoreDownloadPage(migrationPromptViewState.newPackageName)
            }
            .setCancelable(!migrationPromptViewState.isUpdateRequired)
            .setOnCancelListener { currentMigrationViewState = null }

        if (!migrationPromptViewState.isUpdateRequired) {
            builder.setNegativeButton(activity.getString(R.string.not_now)) { _, _ ->
                currentMigrationViewState = null
            }
        }

        // Dismisses any dialog still showing before the replacement is created.
        migrationDialog?.dismiss()
        migrationDialog = builder.create().apply { show() }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onAppNeedsUpdate(event: AppNeedsUpdateEvent) {
        startForceUpdate()
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun checkForOptionalUpdate(event: CheckForOptionalUpdateEvent) {
        attemptUpdate(FLEXIBLE)
    }

    private fun startForceUpdate() {
        attemptUpdate(IMMEDIATE)
    }

    private fun attemptUpdate(appUpdateType: Int) {
        // Recorded even in debug builds and even when no update turns out to be available, because
        // onActivityResume and onActivityResult branch on it.
        currentUpdateType = appUpdateType

        if (!isDebug) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                // The flow starts only when Play reports UPDATE_AVAILABLE and allows this type;
                // otherwise the request is dropped silently.
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(appUpdateType)) {
                    attemptToStartAppUpdateFlow(it, appUpdateType)
                }
            }
        }
    }

    private fun attemptToStartAppUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateType, activity, APP_UPDATE_REQUEST_CODE)
        } catch (e: IntentSender.SendIntentException) {
            Logs.logException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Example: the user backs out of an immediate update, resultCode is RESULT_CANCELED, so
        // startForceUpdate queries again and relaunches the flow. Non-OK results for flexible
        // updates are ignored.
        if (requestCode == APP_UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            val updateType = currentUpdateType
            updateType?.let {
                if (it == IMMEDIATE) {
                    //Re-prompt for forced update if they didn't complete the update
                    startForceUpdate()
                }
            }
        }
    }

    /**
     * Only the DOWNLOADED status leads to an action; all other install states are ignored.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> showAppDownloadComplete()
            else -> Unit
        }
    }

    /**
     * Opens the Play Store listing for this app's own package.
     */
    fun updateApp() {
        val appPackageName = activity.packageName

        showPlayStoreDownloadPage(appPackageName)
    }

    private fun showPlayStoreDownloadPage(appPackageName: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
        }

        activity.startActivity(intent)
    }

    private fun showAppDownloadComplete() {
        // An indefinite snackbar stays until the user taps Restart, which calls completeUpdate to
        // install the downloaded update.
        activity.makeSnackbar(
            R.string.an_update_has_just_been_downloaded,
            R.attr.body_text_completed_color,
            R.attr.primary_content_background_color,
            Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.restart) { appUpdateManager.completeUpdate() }
            .show()
    }

    interface AppUpdateHandlingActivity {
        fun onUpdateApp()
    }

    companion object {
        /**
         * Static, so it is shared by every decorator instance and survives activity recreation
         * within the process.
         */
        var currentUpdateType: Int? = null
        var currentMigrationViewState: MigrationPromptViewState? = null
    }
}
