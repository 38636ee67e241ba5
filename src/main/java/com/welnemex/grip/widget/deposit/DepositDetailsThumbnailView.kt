/*
 * A thumbnail view that shows one side of a deposited check, fetched from the server. The caller
 * sets the callbacks and the check side before calling populate. setCheckSide sets the side label
 * and the accessibility text. populate builds the image endpoint from the user, the deposit and
 * the side, wires up the click callback and starts the load. loadImage gets an authenticated URL
 * from the callbacks, loads it with caching turned off, and moves the view between the loading,
 * thumbnail, unavailable and retry states.
 */
package com.welnemex.grip.widget.deposit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.isImageUnavailable
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.grip.R
import com.welnemex.grip.util.deposit.CheckSide
import com.welnemex.grip.widget.LoadingStateImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.welnemex.android.common.ui.SimpleGlideRequestListener
import kotlinx.coroutines.runBlocking

class DepositDetailsThumbnailView : LoadingStateImageView {

  private lateinit var checkSideText: TextView
  /**
   * Assigned only in onFinishInflate, so calling populate before inflation finishes fails on
   * lateinit access.
   */
  private lateinit var requestManager: RequestManager

  private var callbacks: Callbacks? = null
  private var checkSide: CheckSide? = null

  /** Interface for various callbacks fired by this ImageView.  */
  interface Callbacks {
    /** Returns a [AuthenticatedGlideUrlFactory] to be used to load images  */
    val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory

    /** Called when the image is clicked  */
    fun onImageClicked(
      depositId: DepositId,
      depositImageType: DepositImageType,
      userId: String?,
    )
  }

  constructor(context: Context?) : super(context)

  constructor(
    context: Context?,
    attrs: AttributeSet?,
  ) : super(context, attrs)

  constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
  ) : super(context, attrs, defStyleAttr)

  override fun onFinishInflate() {
    super.onFinishInflate()
    checkSideText = findViewById(R.id.check_side)
    // The Glide request manager is obtained for the inner image view and reused by every load and
    // retry.
    requestManager = Glide.with(imageView())
  }

  fun setCallbacks(callbacks: Callbacks?) {
    this.callbacks = callbacks
  }

  fun setCheckSide(checkSide: CheckSide?) {
    this.checkSide = checkSide
    // A null side clears the stored side but leaves the label and description as they were.
    checkSide?.accept(
      object : CheckSide.Visitor<Unit> {
        override fun visitFront() {
          checkSideText.setText(R.string.front)
          imageView().contentDescription = resources.getString(R.string.front_of_check_image)
        }

        override fun visitBack() {
          checkSideText.setText(R.string.back)
          imageView().contentDescription = resources.getString(R.string.back_of_check_image)
        }
      },
    )
  }

  fun populate(
    depositId: DepositId,
    userId: String?,
  ) {
    // Throws unless setCheckSide was given a non-null side first, so setCheckSide must come before
    // populate.
    val imageType = getDepositImageType()
    // For example, a base URL ending in a slash, user "u1", deposit id "d9" and the back side give
    // "<base>users/u1/deposits/d9/back.jpeg". A null userId is formatted as the text "null".
    val endpoint =
      String.format(
        "%susers/%s/deposits/%s/%s.jpeg",
        ApiServiceVariables.welnemexUrl,
        userId,
        depositId.id,
        imageType.apiValue,
      )
    // The listener captures this call's deposit, side and user, but reads callbacks only when
    // clicked, so a later setCallbacks still takes effect.
    imageView().setOnClickListener {
      callbacks?.onImageClicked(
        depositId,
        imageType,
        userId,
      )
    }
    loadImage(endpoint)
  }

  private fun getDepositImageType(): DepositImageType {
    return checkSide?.accept(
      object : CheckSide.Visitor<DepositImageType> {
        override fun visitFront(): DepositImageType {
          return DepositImageType.FRONT
        }

        override fun visitBack(): DepositImageType {
          return DepositImageType.BACK
        }
      },
    )
      ?: throw IllegalStateException("setCheckSide must be called prior to populating")
  }

  private fun loadImage(endpoint: String) {
    showLoading()

    // runBlocking holds the calling thread until the factory returns. With no callbacks set, url
    // stays null.
    val url: GlideUrl? = runBlocking {
      callbacks?.let { it.authenticatedGlideUrlFactory.createAuthenticatedUrl(endpoint) }
    }

    requestManager
      .load(url)
      .fitCenter()
      .skipMemoryCache(true)
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .listener(
        SimpleGlideRequestListener(
          { e: GlideException? ->
            if (e.isImageUnavailable()) {
              showImageNotAvailable()
            } else {
              showRetry { loadImage(endpoint) }
            }
          },
          { showThumbnail() },
        ),
      )
      .into(imageView())
  }

  override fun getLayout(): Int = R.layout.view_deposit_check_thumbnail
}
