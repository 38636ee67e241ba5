/*
 * Shows one stored image attachment, taking its id from the arguments that newInstance writes. The
 * view model comes from an injected factory keyed to that id and publishes Loading, Loaded or
 * Failure states. The observer switches between the progress, retry and image views, and loads the
 * file into the image view with Glide. Each state change rebuilds the options menu, so the share
 * item appears only while the state is Loaded. Sharing passes the stored file and its MIME type to
 * IntentUtil, using a content-provider authority built from the injected application id.
 */
package com.welnemex.conversations.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.fragment.InjectedFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.conversations.common.util.IntentUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.FragmentImageDetailsBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class ImageDetailsFragment : InjectedFragment() {
  companion object {
    private const val KEY_ATTACHMENT_ID = "ATTACHMENT_ID"

    fun newInstance(attachmentId: AttachmentId) = ImageDetailsFragment().apply {
      arguments = Bundle().apply {
        putString(KEY_ATTACHMENT_ID, attachmentId.id)
      }
    }
  }

  override fun kodeinFragmentModule() = Kodein.Module {
    import(imageDetailsFragmentModule())
  }

  private val attachmentId: AttachmentId by lazy {
    // The !! throws if the fragment was not created through newInstance, so the arguments must
    // carry the attachment id.
    AttachmentId(arguments?.getString(KEY_ATTACHMENT_ID)!!)
  }

  private val views: FragmentImageDetailsBinding by viewBindings(FragmentImageDetailsBinding::bind)

  private val requestManager: RequestManager by lazy {
    Glide.with(this)
  }

  private val applicationId: String by instance(tag = "applicationId")

  private val intentUtil: IntentUtil by instance()

  private val viewModelFactory: ImageDetailsViewModelFactory by instance()

  /**
   * Created lazily on first access, which is also when attachmentId is read from the arguments;
   * the factory ties the model to that attachment.
   */
  private val viewModel: ImageDetailsViewModel by viewModels { viewModelFactory.create(attachmentId) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu is never called and the share item never appears.
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(com.example.conversations.R.layout.fragment_image_details, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    views.actionButton.setOnClickListener {
      // The retry button sits in the failure layout and asks the view model to load again.
      viewModel.onRetry()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    with(views) {
      super.onActivityCreated(savedInstanceState)

      viewModel.viewState.observe(viewLifecycleOwner) { state ->
        requireActivity().invalidateOptionsMenu()

        when (state) {
          Loading -> {
            progress.isVisible = true
            retryContent.isVisible = false
            imageDetails.isVisible = false
          }
          is Loaded -> {
            progress.isVisible = false
            retryContent.isVisible = false
            imageDetails.isVisible = true

            requestManager
              .load(state.storedFile.file)
              .into(imageDetails)
          }
          Failure -> {
            progress.isVisible = false
            retryContent.isVisible = true
            imageDetails.isVisible = false
          }
        }
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(com.example.conversations.R.menu.image_details, menu)

    menu.findItem(com.example.conversations.R.id.share_image)?.apply {
      // Reads the state at the moment the menu is built, so the item is hidden while Loading, on
      // Failure or before any value arrives.
      isVisible = viewModel.viewState.value is Loaded
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    com.example.conversations.R.id.share_image -> {
      // Checks for Loaded again because the state can change between showing the menu and the tap.
      viewModel.viewState.value?.let { state ->
        if (state is Loaded) {
          intentUtil.shareFile(
              context = requireContext(),
              authority = "$applicationId.attachment.provider",
              file = state.storedFile.file,
              mimeType = state.storedFile.mimeType,
              errorHandler = {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
              })
        }
      }

      // Reports the event as handled even when nothing was shared.
      true
    }

    else -> super.onOptionsItemSelected(item)
  }
}
