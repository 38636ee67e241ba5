/*
 * Loads a signed-in user's profile photo into an ImageView through a Coil ImageLoader,
 * circle-cropped and shown with a placeholder, and tracks each request so it can be canceled
 * later. The photo URL is built from the user's encrypted id, and the same URL forms the
 * memory-cache key, so loading and invalidation agree. Requests sit in a map keyed by view hash
 * code, and listener callbacks and cancellation prune entries whose disposables report disposed.
 */
package com.welnemex.android.user

import android.widget.ImageView
import coil.ImageLoader
import coil.decode.DataSource
import coil.request.CachePolicy
import coil.request.LoadRequestBuilder
import coil.request.Request
import coil.request.RequestDisposable
import coil.transform.CircleCropTransformation
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserManager

class UserProfileUtil(
    private val userManager: UserManager,
    private val imageLoader: ImageLoader
) {

    /**
     * Keyed by ImageView.hashCode(); a later load for the same view replaces the earlier entry.
     */
    private val ongoingRequests = mutableMapOf<Int, RequestDisposable>()

    /**
     * @param userId the ID of the user for whom to load the profile photo.
     * @param imageView in which to load the profile photo.
     *
     * When the user has no profile photo URL, any tracked request for [imageView] is canceled instead.
     */
    fun loadProfilePhoto(
        userId: UserId,
        imageView: ImageView
    ) {
        // A null URL, when there is no signed-in user or no encrypted id, skips the load and falls
        // to the elvis branch.
        profilePhotoUrl(userId)?.let { url ->
            imageLoader.execute(
                LoadRequestBuilder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .transformations(CircleCropTransformation())
                    .placeholder(R.drawable.profile_picture_placeholder)
                    .key(memoryCacheKey(userId))
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .listener(
                        object : Request.Listener {
                            override fun onStart(request: Request) = Unit
                            // Each terminal callback prunes disposed entries so finished requests
                            // do not linger in the map.
                            override fun onCancel(request: Request) {
                                removeDisposedRequests()
                            }

                            override fun onError(request: Request, throwable: Throwable) {
                                removeDisposedRequests()
                            }

                            override fun onSuccess(
                                request: Request,
                                source: DataSource
                            ) {
                                removeDisposedRequests()
                            }
                        }
                    )
                    .build()
            ).also { requestDisposable ->
                ongoingRequests[imageView.hashCode()] = requestDisposable
            }
        } ?: cancelProfilePhotoRequests(imageView)
    }

    /**
     * Disposes the view's tracked request, if any, then prunes every disposed entry, including the
     * one just disposed.
     */
    fun cancelProfilePhotoRequests(imageView: ImageView) {
        ongoingRequests[imageView.hashCode()]?.dispose()
        removeDisposedRequests()
    }

    /**
     * Removes only the memory-cache entry, since these load requests disable the disk cache.
     */
    fun clearCacheForProfilePhoto(userId: UserId) {
        imageLoader.invalidate(memoryCacheKey(userId))
    }

    /**
     * The filter builds a separate map, so removing its keys afterwards does not touch the map
     * being iterated.
     */
    private fun removeDisposedRequests() =
        ongoingRequests
            .filter { it.value.isDisposed }
            .keys
            .map { ongoingRequests.remove(it) }

    /**
     * Example: an encrypted id of "abc" gives welnemexUrl followed by
     * "node/public-profile-photo/abc"; null when either lookup is empty.
     */
    private fun profilePhotoUrl(userId: UserId) =
        userManager.getSignedInUser(userId)
            .flatMap { it.encryptedId }
            .map { encryptedId -> "${ApiServiceVariables.welnemexUrl}node/public-profile-photo/${encryptedId.id}" }
            .orNull()

    /**
     * Recomputes the URL on each call, so the key follows the user's current encrypted id.
     */
    private fun memoryCacheKey(userId: UserId) = "userProfile-${profilePhotoUrl(userId)}"
}
