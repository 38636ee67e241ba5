/*
 * Shows the current EULA text and its update date in a dialog that cannot be cancelled, so the
 * accept button is the only way to close it. The view model's LiveData drives the rendering: each
 * new state cancels any unfinished text rendering and starts a new one in a coroutine, then sets
 * the date. Accepting notifies the hosting activity through Callbacks and then dismisses the
 * dialog.
 */
package com.welnemex.grip.eula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.common.ui.enableHtmlLinks
import com.welnemex.android.common.ui.setLongHtmlText
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.databinding.EulaDialogFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EulaDialogFragment(
    private val viewModelFactory: () -> EulaDialogViewModel.Factory
) : BaseDialogFragment() {

    private val viewModel: EulaDialogViewModel by viewModels { viewModelFactory().create() }
    var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.eula_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = EulaDialogFragmentBinding.bind(view)
        isCancelable = false
        // The hosting activity must implement Callbacks or be null; any other activity makes this
        // cast throw.
        binding.acceptButton.setOnSingleClickListener {
            (activity as Callbacks?)?.onEulaAccepted()
            dismiss()
        }
        binding.eulaText.enableHtmlLinks()
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            job?.cancel()
            job = lifecycleScope.launch {
                binding.eulaText.setLongHtmlText(state.eulaText)
            }
            // The date is set on every emission along with the text, so both come from the same
            // state.
            binding.updatedText.text = getString(R.string.updated_prefix, DateFormatUtil.getSingleDateFormatUTC(state.updatedDate))
        }
    }

    interface Callbacks {
        fun onEulaAccepted()
    }

}
