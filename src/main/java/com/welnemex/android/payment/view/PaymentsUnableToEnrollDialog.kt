/*
 * Shows a dialog explaining that payment enrollment failed, with the title and message taken from
 * parcelable navigation args. The view model, built by the injected factory, supplies the
 * institution phone number and signals when a new conversation is ready. The user can start a
 * conversation, call, or cancel, and each path leaves through a navigation action or dismissal.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.FragmentPaymentsUnableToEnrollBinding
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel

class PaymentsUnableToEnrollDialog(
    factory: PaymentsUnableToEnrollViewModel.Factory
) : BaseDialogFragment() {

    val views by viewBindings(FragmentPaymentsUnableToEnrollBinding::bind)

    val viewModel: PaymentsUnableToEnrollViewModel by viewModels {
        factory.create()
    }

    // Parcelable args stored in the fragment arguments bundle; must be present.
    val args: PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.Args by LazyValueHolder {
        // A missing bundle entry or one of another type becomes null through the safe cast, so the
        // first read of args throws.
        val parcelable = requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        (parcelable as? PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.Args)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payments_unable_to_enroll, container, false)
    }

    /**
     * The layout is inflated in onCreateView, so the bindings here resolve against that view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = views.run {
        super.onViewCreated(view, savedInstanceState)

        title.setText(args.title)
        description.setText(args.message)

        startAConversation.setOnClickListener {
            // This only asks the view model to start a conversation; navigation waits for the
            // exitAndNavigateToConversation observer below.
            viewModel.startNewConversation()
        }

        cancel.setOnClickListener {
            findNavController().safeNavigate(
                PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.close,
                EmptyArgs
            )
        }

        viewModel.institutionPhoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            phoneNumber ?: return@observe
            // The call button gets no click handler here until a non-null number arrives, and each
            // later number replaces the handler.
            callUs.setOnClickListener {
                callPhoneNumber(requireContext(), phoneNumber)
                dismiss()
            }
        }

        viewModel.exitAndNavigateToConversation.observe(viewLifecycleOwner) { conversationId ->
            conversationId ?: return@observe
            // The conversation's id becomes the args for the message screen, and then the dialog
            // is dismissed.
            findNavController().safeNavigate(
                PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.toConversation,
                MessageDestinations.ConversationDetails.Args(conversationId.id)
            )
            dismiss()
        }
    }
}
