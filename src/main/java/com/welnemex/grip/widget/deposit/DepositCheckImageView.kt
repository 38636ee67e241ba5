/*
 * Displays one deposit check image, a spinner while it loads and a retry button after a failure.
 * The image URL is built from the API base, the user id, the deposit id and the image type. It is
 * then turned into an authenticated URL by the callbacks' factory. Glide loads it with both caches
 * disabled. setCallbacks has to be called before setImage, or no authenticated URL can be
 * produced.
 */
package com.welnemex.grip.widget.deposit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.SimpleGlideRequestListener
import com.welnemex.android.common.ui.widget.ProgressBar
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.grip.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.runBlocking

class DepositCheckImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    interface Callbacks {
        val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory
    }

    private val checkImage: ImageView
    private val progressBar: ProgressBar
    private val retryButton: Button
    private val requestManager: RequestManager

    private var callbacks: Callbacks? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_deposit_check_image_dialog, this)
        checkImage = findViewById(R.id.deposit_check_image)
        progressBar = findViewById(R.id.progress)
        retryButton = findViewById(R.id.retry)
        requestManager = Glide.with(checkImage)
    }

    /**
     * The raw int is converted through DepositImageType.forValue before loading.
     */
    fun setImage(imageType: Int, depositId: DepositId, userId: String) {
        loadImage(DepositImageType.forValue(imageType), depositId, userId)
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    private fun loadImage(imageType: DepositImageType, depositId: DepositId, userId: String) {
        progressBar.visibility = VISIBLE
        // The base is concatenated directly, so it must end with a slash; user u1 and deposit 42
        // give base + users/u1/deposits/42/<apiValue>.jpeg.
        val checkImageUrl = String.format("%susers/%s/deposits/%s/%s.jpeg",
                ApiServiceVariables.welnemexUrl,
                userId,
                depositId.id,
                imageType.apiValue)
        // Without callbacks no authenticated URL can be built, so a null URL is loaded
        val getItemUrl = runBlocking {
            // runBlocking holds the calling thread, normally the UI thread, until the suspending
            // factory returns.
            callbacks?.authenticatedGlideUrlFactory?.createAuthenticatedUrl(checkImageUrl)
        }
        // With the memory cache skipped and disk caching off, every load, retries included,
        // fetches the image again.
        requestManager
                .load(getItemUrl)
                .centerInside()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(SimpleGlideRequestListener({
                    // The first lambda handles failure: it hides the spinner and offers a retry
                    // with the same arguments.
                    progressBar.visibility = GONE
                    showRetry(depositId, userId, imageType)
                }) { progressBar.visibility = GONE })
                .into(checkImage)
    }

    private fun showRetry(depositId: DepositId, userId: String, imageType: DepositImageType) {
        retryButton.visibility = VISIBLE
        // Each failure sets a new listener. A tap hides the button and repeats the whole load, so
        // the spinner shows again and a fresh authenticated URL is built.
        retryButton.setOnClickListener {
            retryButton.visibility = GONE
            loadImage(imageType, depositId, userId)
        }
    }
}
