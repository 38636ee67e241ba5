/*
 * Confirmation dialog whose positive button dials the primary institution's phone number. On
 * attach it restarts a loader that reads the institution through MainInstitutionDataProvider. When
 * the load finishes, the number is stored and the button is enabled only if the number is
 * non-empty. The show listener also disables the button while no number has arrived, which covers
 * the load finishing either before or after the dialog shows. While resumed the fragment listens
 * on the bus and reloads on each institutions update. The host activity must implement
 * LoaderIdProvider.
 */
package com.welnemex.grip.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionsUpdatedEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.R
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider
import com.welnemex.grip.module.FragmentComponent
import com.squareup.otto.Subscribe
import javax.inject.Inject

class ContactInstitutionDialogFragment : ConfirmationDialogFragment<ConfirmationDialogFragment.Callbacks>(),
        LoaderManager.LoaderCallbacks<PrimaryInstitution> {

    @Inject
    lateinit var bus: GripBus
    /**
     * Null until the loader delivers; the show listener, onLoadFinished and onPositiveClicked all
     * read it.
     */
    private var institutionPhoneNumber: String? = null
    /**
     * Computed on each access, so the activity must implement LoaderIdProvider or the cast throws
     * ClassCastException.
     */
    private val loaderId: Int
        get() = (activity as LoaderIdProvider).provideContactInstitutionDialogLoaderId()

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is AlertDialog) {
            dialog.setOnShowListener(DialogInterface.OnShowListener {
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                configureDialogButtonsText(positiveButton, negativeButton)
                // A load that finished before the dialog was shown could not reach the button, so
                // its state is checked again here.
                if (institutionPhoneNumber == null || institutionPhoneNumber!!.length == 0) {
                    positiveButton.isEnabled = false
                }
            })
        }
        return dialog
    }

    override fun onPositiveClicked() {
        val phoneNumber = institutionPhoneNumber
        // Only a non-null number is dialled; the button is already disabled when the number is
        // null or empty.
        if (phoneNumber != null) {
            callPhoneNumber(requireActivity(), phoneNumber)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // restartLoader discards any earlier result, so each attach loads the institution afresh.
        loaderManager.restartLoader(loaderId, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<PrimaryInstitution> {
        return DataProvidedLoader(this.activity, MainInstitutionDataProvider())
    }

    override fun onLoadFinished(loader: Loader<PrimaryInstitution>, data: PrimaryInstitution) {
        institutionPhoneNumber = data.phoneNumber
        val dialog = dialog as? AlertDialog
        val positiveButton = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        // Before the dialog exists, the dialog or button is null and the safe calls skip the
        // update; the show listener then applies it.
        positiveButton?.setEnabled(!institutionPhoneNumber.isNullOrEmpty())
    }

    override fun onResume() {
        super.onResume()
        bus.registerForReplay(this)
    }

    override fun onPause() {
        // Unregistering before super.onPause stops update events from reaching the dialog once it
        // is paused.
        bus.unregister(this)
        super.onPause()
    }

    @Subscribe
    fun onInstitutionsUpdated(event : InstitutionsUpdatedEvent) {
        // Reloading keeps the number that gets dialled in step with changes to the institution
        // data.
        loaderManager.restartLoader(loaderId, null, this)
    }

    override fun onLoaderReset(loader: Loader<PrimaryInstitution>) {

    }

    interface LoaderIdProvider {
        fun provideContactInstitutionDialogLoaderId(): Int
    }

    class Builder private constructor(private val builder: ConfirmationDialogFragment.Builder) {

        init {
            // Defaults: a close button and no cancelling
            builder.withNegativeResId(R.string.close).setCancelable(false)
        }

        constructor(message: String) : this(ConfirmationDialogFragment.Builder(message, R.string.call_now))

        constructor(messageResId: Int) : this(ConfirmationDialogFragment.Builder(messageResId, R.string.call_now))

        fun withTitleResId(titleResId: Int): Builder {
            builder.withTitleResId(titleResId)
            return this
        }

        fun withTitle(title: String): Builder {
            builder.withTitle(title)
            return this
        }

        fun withOwnedByActivity(ownedByActivity: Boolean): Builder {
            builder.withOwnedByActivity(ownedByActivity)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            builder.setCancelable(cancelable)
            return this
        }

        fun withNegativeResId(negativeResId: Int): Builder {
            builder.withNegativeResId(negativeResId)
            return this
        }

        /**
         * The wrapped builder contributes only its argument bundle; this method fixes the fragment
         * type.
         */
        fun build(): ContactInstitutionDialogFragment {
            val fragment = ContactInstitutionDialogFragment()
            fragment.arguments = builder.bundle
            return fragment
        }
    }
}
