/*
 * Runs a capture-and-review loop over a list of items that a subclass supplies through getKeyData.
 * Tapping the camera preview takes a picture. The picture bytes go to an ImagePostProcessor
 * together with the current item and camera info. On success, the review view shows the result.
 * Confirming moves mKeyIndex to the next item, or calls finishSuccessfully after the last one,
 * while retaking restarts the preview. A ViewFlipper switches between preview and review, and
 * mTakingPicture blocks a second capture while one is being processed. Dialogs identified by tag
 * send failures to either a retry or finishUnsuccessfully. initializeCamera has to run before the
 * first capture so that mPostProcessor is set.
 */
package com.welnemex.grip.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.welnemex.grip.R;
import com.welnemex.grip.camera.BaseCameraPreview;
import com.welnemex.grip.camera.DepositCameraPreview;
import com.welnemex.grip.camera.ImagePostProcessor;
import com.welnemex.grip.camera.ImagePreProcessor;
import com.welnemex.grip.camera.ReviewImageView;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.fragment.dialog.NotificationDialog;
import com.welnemex.grip.manager.CameraManager;

import java.util.List;

/**
 * Base class for Activities that require taking and processing images.
 */
public abstract class BaseCameraActivity<DATA> extends BaseActivity implements BaseCameraPreview.Callbacks,
        ImagePostProcessor.ImageCallbacks,
        ReviewImageView.Callbacks,
        NotificationDialog.Callback,
        ConfirmationDialogFragment.Callbacks {

    /**
     * Bundle key for mKeyIndex; onSaveInstanceState writes it and onCreate reads it, so a caller
     * can also start at a later item by putting an int under this key in the Intent extras.
     */
    private static final String KEY_KEY_INDEX = "Meow";

    /**
     * Each tag identifies which dialog a callback came from; the acknowledgement and click
     * handlers switch on these strings, so they must stay distinct.
     */
    private static final String TAG_CAPTURE_FAILURE_DIALOG = "captureFailureDialog";
    private static final String TAG_INVALID_IMAGE_DIALOG = "invalidImageDialog";
    private static final String TAG_CAMERA_CONFIG_DIALOG = "cameraConfigurationDialog";
    private static final String TAG_CAMERA_NOT_OPENED_DIALOG = "cameraNotOpenedDialog";
    private static final String TAG_CAMERA_FAILURE_DIALOG = "cameraFailureDialog";
    private static final String TAG_BACK_PRESSED_DIALOG = "backPressedDialog";

    private ReviewImageView mReviewImageView;
    private BaseCameraPreview mCameraPreview;
    private ViewFlipper mViewFlipper;
    /**
     * Child positions inside the flipper, looked up once in onCreate and used by showCamera and
     * showReview.
     */
    private int mCameraPreviewIndex;
    private int mReviewImageIndex;

    // Index into the key data that the Activity is collecting images for
    private int mKeyIndex;

    /**
     * Set when a tap starts a capture and cleared in onProcessed after success, an invalid image
     * or a failed picture; taps are ignored while it is true.
     */
    private boolean mTakingPicture;
    /**
     * The camera info type is a wildcard here because initializeCamera is the only place that sets
     * this, and it already ties the processor to the adjuster's type.
     */
    private ImagePostProcessor<DATA, ?> mPostProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the index comes from the Intent extras, and after recreation from the
        // saved state, so the current item survives the activity being rebuilt.
        getBundledExtras(savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        setContentView(getContentLayout());
        mReviewImageView = (ReviewImageView)findViewById(R.id.review_image);
        mCameraPreview = (DepositCameraPreview)findViewById(R.id.camera_preview);
        mViewFlipper = (ViewFlipper)findViewById(R.id.view_flipper);

        // The layout contract requires all three views by these ids; if one is missing, creation
        // fails at once instead of failing later on a null view.
        if (mCameraPreview == null || mReviewImageView == null || mViewFlipper == null) {
            throw new IllegalStateException("Content Layout must have a CameraPreview and a ReviewImageView inside a ViewFlipper");
        }

        mCameraPreview.setCallbacks(this);
        mCameraPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before onTakePicture, so it is already true when the picture
                // result arrives and any further taps are ignored until processing ends.
                if (!mTakingPicture && getCameraPreview().isInValidStateForCapture()) {
                    onCapturingImage();
                    mCameraPreview.onTakePicture();
                }
            }
        });

        mReviewImageView.setCallbacks(this);
        mCameraPreviewIndex = mViewFlipper.indexOfChild(mCameraPreview);
        mReviewImageIndex = mViewFlipper.indexOfChild(mReviewImageView);

        // Runs the capture screen in full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, including a subclass's onCreate, so an
        // onKeyDataChanged override can rely on whatever the subclass set up there.
        updateKeyData();
    }

    protected boolean isCapturingImage() {
        return mTakingPicture;
    }

    protected int getCameraPreviewIndex() {
        return mCameraPreviewIndex;
    }

    protected int getReviewImageIndex() {
        return mReviewImageIndex;
    }

    protected ViewFlipper getViewFlipper() {
        return mViewFlipper;
    }
    protected ReviewImageView getReviewImageView() {
        return mReviewImageView;
    }
    protected abstract int getContentLayout();

    protected abstract List<DATA> getKeyData();

    /**
     * Reads the item at mKeyIndex; calling it after the last item is confirmed would index one
     * past the end of the list.
     */
    protected DATA getCurrentData() {
        return getKeyData().get(mKeyIndex);
    }

    /**
     * Restores the key index from the Intent extras or the saved instance state.
     */
    private void getBundledExtras(Bundle bundle) {
        // With no saved value, capture starts at item 0.
        mKeyIndex = bundle.getInt(KEY_KEY_INDEX, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // subclasses may override to save any locally cached data, but make sure to call back to here as well.
        outState.putInt(KEY_KEY_INDEX, mKeyIndex);
    }

    protected abstract Uri getReviewImage(DATA data);

    abstract boolean isReviewImageCropped();

    protected abstract String getBackPressedMessage();

    /**
     * Subclasses must implement this method to perform final cleanup
     */
    protected abstract void finishSuccessfully();
    protected abstract void finishUnsuccessfully();

    protected BaseCameraPreview getCameraPreview() {
        return mCameraPreview;
    }

    /**
     * The shared CAMERA_INFO type parameter forces the adjuster, pre-processor and post-processor
     * to agree on one camera info type. The preview keeps the adjuster, and onPictureTaken reads
     * it back to get the camera info for the post-processor.
     */
    protected <CAMERA_INFO> void initializeCamera(CameraManager cameraManager,
                                                  BaseCameraPreview.CameraAdjuster<CAMERA_INFO> cameraAdjuster,
                                                  ImagePreProcessor<CAMERA_INFO> imagePreProcessor,
                                                  ImagePostProcessor<DATA, CAMERA_INFO> imagePostProcessor) {
        getCameraPreview().initializeCamera(cameraManager,
                cameraAdjuster,
                imagePreProcessor);

        mPostProcessor = imagePostProcessor;
    }

    //region BaseCameraPreview.Callbacks implementation
    @Override
    public void onPictureTaken(byte[] data) {
        // The preview is stopped before processing starts; it restarts only on a retake, on a
        // confirmation when items remain, or on a retry from a failure dialog.
        getCameraPreview().onStopPreview();
        processDocument(data, mPostProcessor, getCameraPreview().getCameraAdjuster());
    }
    //endregion

    protected void onCapturingImage() {
        mTakingPicture = true;
    }

    private <CAMERA_INFO> void processDocument(byte[] data,
                                               ImagePostProcessor<DATA, CAMERA_INFO> postProcessor,
                                               BaseCameraPreview.CameraAdjuster<CAMERA_INFO> cameraAdjuster) {
        // The post-processor works on the current item and reports back through the image
        // callbacks implemented in this class.
        postProcessor.processImage(data, getKeyData().get(mKeyIndex), cameraAdjuster.getCameraInfo(getCameraPreview()), this);
    }

    private void showCamera() {
        // The camera slides in from the left when returning to capture, the opposite direction
        // from showReview, so moving forward and moving back look different.
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
        mViewFlipper.setDisplayedChild(getCameraPreviewIndex());
        onShowCamera();
    }

    /**
     * Empty hook called after the camera is shown; subclasses can override it.
     */
    protected void onShowCamera() {

    }

    private void showReview() {
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
        mViewFlipper.setDisplayedChild(getReviewImageIndex());
        onShowReview();
    }

    protected void onShowReview() {

    }

    //region ImagePostProcessor.ImageCallbacks implementation
    @Override
    public void onImageProcessed() {
        onProcessed();
        reviewCurrentImage();
    }

    /**
     * Called on every processing outcome, so the capture flag is always cleared and the next tap
     * is accepted; it also recycles the post-processor after each image.
     */
    protected void onProcessed() {
        mTakingPicture = false;
        mPostProcessor.recycle();
    }

    protected void reviewCurrentImage() {
        // Shows the image for the item just processed; mKeyIndex has not advanced yet at this
        // point.
        Uri image = getReviewImage(getKeyData().get(mKeyIndex));
        getReviewImageView().setImageUri(image, isReviewImageCropped());
        showReview();
    }
    //endregion

    //region ReviewImageView.Callbacks implementation

    @Override
    public void onRetakeImage() {
        getCameraPreview().restartPreview();
        showCamera();
    }

    @Override
    public void onConfirmedImage() {
        // With three items, confirming at index 0 or 1 moves to 1 or 2 and restarts the camera;
        // confirming at 2 makes the index 3, which equals the size, so finishSuccessfully runs and
        // the preview is not restarted.
        mKeyIndex++;

        if (mKeyIndex < getKeyData().size()) {
            updateKeyData();
            getCameraPreview().restartPreview();
            showCamera();
        } else {
            finishSuccessfully();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initializeCamera ever ran.
        if (mPostProcessor != null) {
            mPostProcessor.recycle();
        }
        getCameraPreview().recyclePreProcessor();
    }

    //endregion

    // Sub-classes wanting to do something based on the key data changing (i.e. label views using the data) should
    // override onKeyDataChanged.
    private void updateKeyData() {
        // Passes the item at the current index to the hook.
        onKeyDataChanged(getKeyData().get(mKeyIndex));
    }

    protected void onKeyDataChanged(DATA data) {

    }

    @Override
    public void onBackPressed() {
        // Back never finishes at once; it asks first, and only a positive answer stops the preview
        // and finishes unsuccessfully.
        showInterruptDialog();
    }

    protected void showInterruptDialog() {
        new ConfirmationDialogFragment.Builder(getBackPressedMessage(), R.string.yes)
                .withNegativeResId(R.string.no)
                .withOwnedByActivity(true)
                .<ConfirmationDialogFragment.Builder>build()
                .show(getSupportFragmentManager(), TAG_BACK_PRESSED_DIALOG);
    }

    //region ImagePostProcessor.ImageCallbacks implementation
    @Override
    public void onInvalidImage(String error) {
        // The processing flag is cleared before the dialog appears. The review was never shown, so
        // the flipper is still on the camera. Retry restarts the preview there, and cancel ends
        // the activity.
        onProcessed();
        new ConfirmationDialogFragment.Builder(error, R.string.retry)
                .withNegativeResId(R.string.cancel)
                .withTitleResId(R.string.capture_error)
                .withOwnedByActivity(true)
                .<ConfirmationDialogFragment.Builder>build()
                .show(getSupportFragmentManager(), TAG_INVALID_IMAGE_DIALOG);
    }

    @Override
    public void onPictureFailed() {
        onProcessed();
        // Stops the preview here so it is not running behind the retry dialog; retry restarts it.
        getCameraPreview().onStopPreview();
        new ConfirmationDialogFragment.Builder(getString(R.string.an_error_occurred_please_try_again), R.string.retry)
                .withNegativeResId(R.string.cancel)
                .withOwnedByActivity(true)
                .<ConfirmationDialogFragment.Builder>build()
                .show(getSupportFragmentManager(), TAG_CAPTURE_FAILURE_DIALOG);
    }
    //endregion

    //region BaseCameraPreview.Callbacks implementation
    @Override
    public void onNoValidPictureSizes() {
        getCameraPreview().onStopPreview();
        // Acknowledging this dialog ends the activity through onAcknowledged.
        NotificationDialog.newInstance(R.string.no_valid_camera_configuration_message, NotificationDialog.OwnerType.ACTIVITY).show(getSupportFragmentManager(), TAG_CAMERA_CONFIG_DIALOG);
    }

    @Override
    public void onCameraNotOpened() {
        NotificationDialog.newInstance(R.string.could_not_open_camera, NotificationDialog.OwnerType.ACTIVITY).show(getSupportFragmentManager(), TAG_CAMERA_NOT_OPENED_DIALOG);
    }

    @Override
    public void onCameraServiceFailure() {
        // this can get called repeatedly, so only show the dialog if it isn't already shown.
        if (getSupportFragmentManager().findFragmentByTag(TAG_CAMERA_FAILURE_DIALOG) == null) {
            NotificationDialog.newInstance(R.string.camera_service_failure_message, R.string.camera_error, NotificationDialog.OwnerType.ACTIVITY).show(getSupportFragmentManager(), TAG_CAMERA_FAILURE_DIALOG);
        }
    }
    //endregion

    //region NotificationDialog.Callback implementation
    @Override
    public void onAcknowledged(String tag) {
        // Acknowledging any of the three camera dialogs stops the preview and ends the activity
        // unsuccessfully; other tags are ignored.
        switch (tag) {
            case TAG_CAMERA_CONFIG_DIALOG: {
                getCameraPreview().onStopPreview();
                finishUnsuccessfully();
                break;
            }

            case TAG_CAMERA_NOT_OPENED_DIALOG:
            case TAG_CAMERA_FAILURE_DIALOG: {
                getCameraPreview().onStopPreview();
                finishUnsuccessfully();
                break;
            }
        }
    }
    //endregion

    //region ConfirmationDialogFragment.Callbacks implementation
    @Override
    public void onDialogPositiveClicked(String tag) {
        // Retry only restarts the preview, since the camera view is still displayed; tags not
        // handled here go to the superclass.
        switch (tag) {
            case TAG_CAPTURE_FAILURE_DIALOG:
            case TAG_INVALID_IMAGE_DIALOG: {
                getCameraPreview().restartPreview();
                break;
            }

            case TAG_BACK_PRESSED_DIALOG: {
                getCameraPreview().onStopPreview();
                finishUnsuccessfully();
                break;
            }

            default: {
                super.onDialogPositiveClicked(tag);
            }
        }
    }

    @Override
    public void onDialogNegativeClicked(String tag) {
        // Cancel on a capture failure ends the activity; all other tags, including the negative
        // answer to the back dialog, go to the superclass.
        switch (tag) {
            case TAG_CAPTURE_FAILURE_DIALOG:
            case TAG_INVALID_IMAGE_DIALOG: {
                finishUnsuccessfully();
                break;
            }

            default: {
                super.onDialogNegativeClicked(tag);
                break;
            }
        }
    }
    //endregion
}
