/*
 * Runs the camera screen that captures an image for each check side in a list, using a
 * DepositStrategy to supply the camera adjuster, the pre- and post-processors, the review image
 * and whether images are cropped. onCreate reads the strategy, sides and messages from the launch
 * extras or from saved state. onResume registers on the bus and checks camera permission. A grant
 * goes straight to initializeCamera; otherwise a request event is posted, and the answer arrives
 * later in onPermissionRequestedResult. The pre-processor reports CheckCorners back to the
 * overlay, which decides whether tap-to-capture is offered. The mPendingPermissionResult flag,
 * kept across recreation, stops a second request from going out while one is outstanding.
 */
package com.welnemex.grip.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.welnemex.android.auth.presentation.UserAuthViewModel;
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.ContextKt;
import com.welnemex.android.common.ui.HandlerUtil;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.user.model.SignOutReason;
import com.welnemex.android.user.view.SwitchUserBottomSheetDialogFragment;
import com.welnemex.android.user.view.UserNavigation;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.decorator.ActivityDecorator;
import com.welnemex.grip.activity.decorator.AppUpdateCheckDecorator;
import com.welnemex.grip.activity.decorator.VerificationHandlingDecorator;
import com.welnemex.grip.camera.CameraPreviewAspectView;
import com.welnemex.grip.camera.DepositCameraPreview;
import com.welnemex.grip.camera.ImagePreProcessor;
import com.welnemex.grip.event.permission.CameraPermissionResultEvent;
import com.welnemex.grip.event.permission.RequestPermissionEvent;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.manager.DepositManager;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.util.deposit.CheckCorners;
import com.welnemex.grip.util.deposit.CheckSide;
import com.welnemex.grip.util.deposit.DepositStrategy;
import com.welnemex.grip.util.permission.CheckPermissionStateHandler;
import com.welnemex.grip.util.permission.PermissionResultStateHandler;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.welnemex.grip.widget.CheckTargetingOverlay;
import com.welnemex.grip.widget.deposit.CheckCameraOverlay;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Acts as the overlay's callback target and as the size provider for the targeting overlay. Its
 * UserNavigation methods hand off to the application object.
 */
public class DepositCameraActivity extends BaseCameraActivity<CheckSide>
        implements ImagePreProcessor.Callback<CheckCorners>, CheckCameraOverlay.Callbacks, CheckTargetingOverlay.CameraSizeProvider, UserNavigation {

    private static final String TAG_CAMERA_PERMISSION_REQUIRED_DIALOG = "cameraPermissionRequired";
    private static final String TAG_CAMERA_PERMISSION_DENIED_DIALOG = "cameraPermissionDenied";

    private static final String KEY_DEPOSIT_STRATEGY = "DepositStrategy";
    private static final String KEY_CAPTURE_SIDES = "CaptureSides";
    private static final String KEY_CHECK_FRONT_MESSAGE = "CheckFrontMessage";
    private static final String KEY_CHECK_BACK_MESSAGE = "CheckBackMessage";
    private static final String KEY_LAUNCH_REVIEW = "LaunchReview";
    private static final String KEY_PENDING_PERMISSION_RESULT = "PendingPermissionResult";

    public static final int RESULT_FINISH_APP = RESULT_FIRST_USER + 1;

    /**
     * The order of this list is the order the flash toggle cycles through the modes.
     */
    private List<String> mFlashModes;

    @Inject
    AppUpdateManager appUpdateManager;

    @Inject
    GripBus mBus;

    @Inject
    CameraManager mCameraManager;

    @Inject
    DepositManager mDepositManager;

    @Inject
    PermissionUtil mPermissionUtil;

    @Inject
    PasscodeManager mPasscodeManager;

    private AppUpdateCheckDecorator<DepositCameraActivity> mAppUpdateCheckDecorator;

    private VerificationHandlingDecorator<DepositCameraActivity> mVerificationHandlingDecorator;

    private CoordinatorLayout mCoordinatorLayout;

    /**
     * Read from the extras or the saved state before super.onCreate. Every camera-specific piece
     * of behaviour comes from it.
     */
    private DepositStrategy<CheckSide> mDepositStrategy;

    private CameraPreviewAspectView mCameraPreviewAspectView;

    /**
     * This is the view flipper index of the camera container, handed to the base class through
     * getCameraPreviewIndex.
     */
    private int mCameraContainerIndex;

    /**
     * Serves as the key data for the base class. It is stored as an ArrayList so it can go into a
     * Bundle through putSerializable.
     */
    private ArrayList<CheckSide> mCaptureSides;

    /**
     * When true, initializeCamera opens the review of the current image instead of starting the
     * preview, and the info popup is suppressed. This flag is not written in onSaveInstanceState,
     * so an instance restored from saved state reads the default false.
     */
    private boolean mLaunchReview;

    private String mCheckFrontMessage;

    private String mCheckBackMessage;

    private CheckCameraOverlay mCameraOverlay;

    /**
     * Set in onPostResume and never cleared afterwards. It keeps showCaptureCheckInfoFor from
     * showing the popup before the first post-resume.
     */
    private boolean mHasResumed;

    /**
     * True from the moment a permission request is posted until its result event arrives. It is
     * saved and restored, so a recreated activity waits for the pending answer instead of asking
     * again.
     */
    private boolean mPendingPermissionResult;

    private UserAuthViewModel mUserAuthViewModel;

    @Inject
    UserAuthViewModelFactory mUserAuthViewModelFactory;

    private static final String TAG_PROMPT_SWITCH_USER = "DepositCameraActivity.promptSwitchUser";

    /**
     * The varargs sides are copied into an ArrayList so getBundledExtras can read them back with
     * getSerializable and the matching cast. The strategy travels as a Parcelable.
     */
    public static Intent generateIntent(Context context, DepositStrategy depositStrategy, String checkFrontMessage, String checkBackMessage, boolean launchReview, CheckSide... captureSides) {
        return
                new Intent(context, DepositCameraActivity.class)
                        .putExtra(KEY_DEPOSIT_STRATEGY, depositStrategy)
                        .putExtra(KEY_CHECK_FRONT_MESSAGE, checkFrontMessage)
                        .putExtra(KEY_CHECK_BACK_MESSAGE, checkBackMessage)
                        .putExtra(KEY_CAPTURE_SIDES, new ArrayList<>(Arrays.asList(captureSides)))
                        .putExtra(KEY_LAUNCH_REVIEW, launchReview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled before injection and before super.onCreate, so the strategy and
        // the sides already hold values if the base class's creation calls getKeyData or
        // onKeyDataChanged.
        getBundledExtras(savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);

        // Injection happens before super.onCreate, so mBus and appUpdateManager are set if
        // activityDecorators is called during the base class's creation.
        getActivityComponent().inject(this);

        super.onCreate(savedInstanceState);

        mCoordinatorLayout = findViewById(R.id.coordinator);

        // The views can only be looked up after super.onCreate, because the base class inflates
        // the layout returned by getContentLayout.
        mCameraContainerIndex = getViewFlipper().indexOfChild(findViewById(R.id.camera_container));
        mCameraPreviewAspectView = findViewById(R.id.aspect_view);

        mCameraOverlay = findViewById(R.id.check_camera_overlay);

        // Flash modes cycled through by the flash toggle, in order
        mFlashModes = new ArrayList<>(3);
        mFlashModes.add(Camera.Parameters.FLASH_MODE_AUTO);
        mFlashModes.add(Camera.Parameters.FLASH_MODE_ON);
        mFlashModes.add(Camera.Parameters.FLASH_MODE_OFF);

        // The ViewModel is scoped to this activity. Each showPasscode emission starts a new
        // PasscodeActivity.
        mUserAuthViewModel = new ViewModelProvider(this, mUserAuthViewModelFactory.create()).get(UserAuthViewModel.class);

        mUserAuthViewModel.getShowPasscode().observe(this, unit -> {
            startActivity(PasscodeActivity.Companion.newIntent(this, new PasscodeActivity.Arguments(false, true)));
        });
    }

    /**
     * Called only after camera permission is confirmed, either from checkCameraPermission or from
     * the permission result event. It hands the manager and the strategy's three pieces to the
     * base class, then configures the overlay.
     */
    private void initializeCamera() {
        mCameraPreviewAspectView.requestLayout();  //preview will resize aspect appropriately on rotation when we request the layout

        initializeCamera(
                mCameraManager,
                mDepositStrategy.getCameraAdjuster(),
                mDepositStrategy.getPreProcessor(this),
                mDepositStrategy.getImagePostProcessor(this));

        // The cast assumes the strategy's setup yields a DepositCameraPreview. Its flash support
        // decides whether the overlay shows the toggle at all.
        final DepositCameraPreview cameraPreview = (DepositCameraPreview) getCameraPreview();
        mCameraOverlay.setCallbacks(this);
        mCameraOverlay.setCameraSizeProvider(this);
        if (!cameraPreview.supportsFlashMode()) {
            mCameraOverlay.hideFlashToggle();
        } else {
            mCameraOverlay.setFlashMode(cameraPreview.getFlashMode(), false);
        }

        // In review-launch mode the preview is stopped and the current image is reviewed, and the
        // later start of the preview is skipped.
        if (mLaunchReview) {
            getCameraPreview().onStopPreview();
            reviewCurrentImage();
        }

        // Tap-to-capture is worked out again here because the preview state has just changed.
        updateTapToCapture();
        if (!mLaunchReview) {
            getCameraPreview().onStartPreview(true);
        }
    }

    @Override
    protected CoordinatorLayout coordinator() {
        return mCoordinatorLayout;
    }

    @SuppressWarnings("unchecked")
    private void getBundledExtras(Bundle bundle) {
        // A missing launch-review or pending-permission entry reads as false. Missing strings read
        // as null.
        mDepositStrategy = bundle.getParcelable(KEY_DEPOSIT_STRATEGY);
        mCaptureSides = (ArrayList<CheckSide>) bundle.getSerializable(KEY_CAPTURE_SIDES);
        mLaunchReview = bundle.getBoolean(KEY_LAUNCH_REVIEW, false);
        mCheckFrontMessage = bundle.getString(KEY_CHECK_FRONT_MESSAGE);
        mCheckBackMessage = bundle.getString(KEY_CHECK_BACK_MESSAGE);
        mPendingPermissionResult = bundle.getBoolean(KEY_PENDING_PERMISSION_RESULT);
    }

    @Override
    protected List<ActivityDecorator<?>> activityDecorators() {
        // The decorators are built once and reused, so repeated calls return the same instances.
        // The verification callbacks further down forward to the instance created here.
        if (mVerificationHandlingDecorator == null) {
            mVerificationHandlingDecorator = new VerificationHandlingDecorator<>(this, mBus);
        }
        if (mAppUpdateCheckDecorator == null) {
            mAppUpdateCheckDecorator = new AppUpdateCheckDecorator<>(this, appUpdateManager, mBus, false);
        }
        return Arrays.asList(mVerificationHandlingDecorator, mAppUpdateCheckDecorator);
    }

    @Override
    protected void onKeyDataChanged(CheckSide newKeyData) {
        // Each time the current side changes, the overlay is repopulated with that side and both
        // messages, and the info popup may be scheduled for it.
        mCameraOverlay.populate(newKeyData, mCheckFrontMessage, mCheckBackMessage);
        showCaptureCheckInfoFor(newKeyData);
    }

    @Override
    protected void onShowCamera() {
        super.onShowCamera();

        // Accessibility focus moves to the overlay when the camera is shown, and to the review
        // image when the review is shown.
        mCameraOverlay.focusFirstElementForAccessibility();
        updateTapToCapture();
    }

    @Override
    protected void onShowReview() {
        super.onShowReview();

        getReviewImageView().focusFirstElementForAccessibility();
    }

    @Override
    public Camera.Size getPreviewSize() {
        return getCameraPreview().getPreviewSize();
    }

    @Override
    public Rect getCameraSurfaceBounds() {
        return mCameraPreviewAspectView.getCameraBounds();
    }

    @Override
    public boolean shouldPreProcess() {
        return true;
    }

    @Override
    public void onCheckInfoDismissed() {
        // The deposit manager is told which side the user acknowledged. Tap-to-capture is then
        // re-evaluated because the popup no longer covers the camera.
        mDepositManager.onCheckInfoAcknowledged(getCurrentData());
        updateTapToCapture();
    }

    @Override
    public void onFlashToggleClicked() {
        final String currentFlashMode = getCameraPreview().getFlashMode();
        // The loop tries every mode, starting after the current one and wrapping round, until the
        // preview accepts one. For example, with the current mode ON at index 1 it tries (1+1)%3=2
        // OFF, then 0 AUTO, then 1 ON. If the current mode is not in the list, indexOf gives -1
        // and the tries run 0, 1, 2. If the preview accepts none, the overlay is left unchanged.
        for (int i = 1; i < mFlashModes.size() + 1; i++) {
            final String newFlashMode = mFlashModes.get((mFlashModes.indexOf(currentFlashMode) + i) % mFlashModes.size());

            if (getCameraPreview().setFlashMode(newFlashMode)) {
                //ok, found the next available.
                mCameraOverlay.setFlashMode(newFlashMode, true);
                break;
            }
        }
    }

    private void checkCameraPermission() {
        // While a request is outstanding nothing happens here, so the onResume that follows the
        // system permission dialog does not post a second request. The result event then drives
        // initialization.
        if (mPendingPermissionResult) {
            return;
        }

        mPermissionUtil.checkPermission(this, Manifest.permission.CAMERA, new CheckPermissionStateHandler() {
            @Override
            public void onPermissionGranted() {
                initializeCamera();
            }

            @Override
            public void onPermissionNotGranted() {
                // The not-granted and rationale paths both go straight to a request; no rationale
                // is shown first.
                requestCameraPermission();
            }

            @Override
            public void onShowPermissionRationaleBeforeRequesting() {
                requestCameraPermission();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause, so the @Subscribe handler only runs while
        // the activity is in the foreground.
        mBus.registerForReplay(this);

        checkCameraPermission();
    }

    private void requestCameraPermission() {
        // The flag is set before posting, so repeated calls produce only one request event until a
        // result clears it.
        if (!mPendingPermissionResult) {
            mPendingPermissionResult = true;
            mBus.post(RequestPermissionEvent.forCamera());
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // The flag is set before the call so that showCaptureCheckInfoFor's gate passes for the
        // current side.
        mHasResumed = true;
        showCaptureCheckInfoFor(getCurrentData());
    }

    @Override
    public void onPause() {
        super.onPause();

        // The popup is hidden on pause so it does not outlive the foreground session.
        // Unregistering pairs with the registration in onResume.
        mCameraOverlay.hideCheckInfoPopup();
        mBus.unregister(this);
    }

    @Override
    public void finish() {
        // The preview is stopped before finishing, whatever path called finish.
        getCameraPreview().onStopPreview();

        super.finish();
    }

    @Override
    protected void onCapturingImage() {
        // Capture is announced for accessibility and the progress indicator is shown; onProcessed
        // hides the indicator again.
        AccessibilityUtil.fireAnnouncementEvent(this, mCameraPreviewAspectView, getString(R.string.capturing_image));
        mCameraOverlay.showProgress();
    }

    @Override
    protected void onProcessed() {
        mCameraOverlay.hideProgress();
    }

    @Override
    protected int getCameraPreviewIndex() {
        return mCameraContainerIndex;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_deposit_camera;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the same keys that getBundledExtras reads, apart from the launch-review flag.
        outState.putParcelable(KEY_DEPOSIT_STRATEGY, mDepositStrategy);
        outState.putSerializable(KEY_CAPTURE_SIDES, mCaptureSides);
        outState.putString(KEY_CHECK_FRONT_MESSAGE, mCheckFrontMessage);
        outState.putString(KEY_CHECK_BACK_MESSAGE, mCheckBackMessage);
        outState.putBoolean(KEY_PENDING_PERMISSION_RESULT, mPendingPermissionResult);
    }

    @Override
    protected List<CheckSide> getKeyData() {
        return mCaptureSides;
    }

    @Override
    protected Uri getReviewImage(CheckSide keyData) {
        return mDepositStrategy.getDisplayCheckImageFor(this, keyData);
    }

    @Override
    protected String getBackPressedMessage() {
        // This message is also reused as the text of the permission-denied dialog.
        return getString(R.string.cancel_process_message, getString(R.string.deposit_process));
    }

    @Override
    protected void finishSuccessfully() {
        // Only this path sets RESULT_OK. finishUnsuccessfully leaves the activity's default
        // result, which is RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void finishUnsuccessfully() {
        finish();
    }

    @Override
    public void onImagePreProcessed(CheckCorners data) {
        // Each pre-processed frame updates the corner outline, and tap-to-capture is re-evaluated
        // from the new preview state.
        mCameraOverlay.setCheckCorners(data);
        updateTapToCapture();
    }

    @Override
    boolean isReviewImageCropped() {
        return mDepositStrategy.cropsImages();
    }

    private void updateTapToCapture() {
        // Capture is offered only when the preview reports a valid state and no capture is already
        // running.
        if (getCameraPreview().isInValidStateForCapture() && !isCapturingImage()) {
            mCameraOverlay.showTapToCapture();
        } else {
            mCameraOverlay.hideTapToCapture();
        }
    }

    @Override
    public void addUser() {
        final GripApplication app = (GripApplication) getApplication();
        app.addUser();
    }

    @Override
    public void switchUser(UUID id) {
        final GripApplication app = (GripApplication) getApplication();
        app.switchUser(id);
    }

    @Override
    public void switchUser() {
        final GripApplication app = (GripApplication) getApplication();
        app.switchUser();
    }

    @Override
    public void promptSwitchUser() {
        // Creating the fragment through the manager's FragmentFactory means any custom factory set
        // on it builds the dialog.
        final SwitchUserBottomSheetDialogFragment fragment = (SwitchUserBottomSheetDialogFragment) getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), SwitchUserBottomSheetDialogFragment.class.getName());
        fragment.show(getSupportFragmentManager(), TAG_PROMPT_SWITCH_USER);
    }

    @Override
    public void deleteUser(UUID id, SignOutReason reason) {
        deleteLocalUser(id, reason);
    }

    @Override
    public void promptPasscode() {
        ((GripApplication) getApplication()).promptPasscode();
    }

    @Override
    public void onQuestionsAnswered(@NonNull String userGuid, @NonNull List<ChallengeVo> challenges) {
        // The base handling runs first, and then the verification decorator receives the same
        // answer.
        super.onQuestionsAnswered(userGuid, challenges);
        mVerificationHandlingDecorator.onQuestionsAnswered(userGuid, challenges);
    }

    @Override
    public void onOptionSelected(@NonNull String userGuid, @NonNull LoginOption option) {
        super.onOptionSelected(userGuid, option);
        mVerificationHandlingDecorator.onOptionSelected(userGuid, option);
    }

    @Override
    public void onPasswordVerified(@NonNull String userGuid, @NonNull String username, @NonNull String password, @NonNull InstitutionId institutionId) {
        super.onPasswordVerified(userGuid, username, password, institutionId);
        mVerificationHandlingDecorator.onPasswordVerified(userGuid, username, password, institutionId);
    }

    private void showCaptureCheckInfoFor(CheckSide keyData) {
        // The popup is shown only after the first post-resume, never in review-launch mode, and
        // only when the deposit manager asks for it for this side. It is posted with a 200 ms
        // delay.
        if (mHasResumed && !mLaunchReview && mDepositManager.shouldShowCaptureCheckInfoFor(keyData)) {
            HandlerUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCameraOverlay.showCheckInfoPopup();
                }
            }, 200);
        }
    }

    @Subscribe
    public void onPermissionRequestedResult(CameraPermissionResultEvent event) {
        // The flag is cleared before handling, so checkCameraPermission can post a new request
        // afterwards, as the denied dialog's negative button does.
        mPendingPermissionResult = false;
        event.process(new PermissionResultStateHandler() {
            @Override
            public void onPermissionGranted() {
                initializeCamera();
            }

            @Override
            public void onPermissionDenied() {
                // Can get multiple results when you request permission multiple times.
                // There is a small window where both can be delivered and you
                // don't want to re-add the dialog in that case.
                if (getSupportFragmentManager().findFragmentByTag(TAG_CAMERA_PERMISSION_DENIED_DIALOG) != null) {
                    return;
                }

                // In this dialog, "yes" finishes the activity and "no" runs checkCameraPermission
                // again, which issues a fresh request.
                new ConfirmationDialogFragment.Builder(getBackPressedMessage(), R.string.yes)
                        .withNegativeResId(R.string.no)
                        .withOwnedByActivity(true)
                        .build()
                        .show(getSupportFragmentManager(), TAG_CAMERA_PERMISSION_DENIED_DIALOG);
            }

            @Override
            public void onPermissionPermanentlyDenied() {
                // Can get multiple results when you request permission multiple times.
                // There is a small window where both can be delivered and you
                // don't want to re-add the dialog in that case.
                if (getSupportFragmentManager().findFragmentByTag(TAG_CAMERA_PERMISSION_REQUIRED_DIALOG) != null) {
                    return;
                }

                final String message = getString(R.string.enable_camera_in_settings_deposit_process);

                // In this dialog, "OK" opens the app's system settings and "no thanks" finishes
                // the activity.
                new ConfirmationDialogFragment.Builder(message, R.string.ok)
                        .withNegativeResId(R.string.no_thanks)
                        .withOwnedByActivity(true)
                        .build()
                        .show(getSupportFragmentManager(), TAG_CAMERA_PERMISSION_REQUIRED_DIALOG);
            }
        });
    }

    @Override
    public void onDialogPositiveClicked(String tag) {
        // Tags that do not belong to the two permission dialogs are passed to the base class.
        switch (tag) {
            case TAG_CAMERA_PERMISSION_REQUIRED_DIALOG:
                ContextKt.goToAppSettings(this);
                break;
            case TAG_CAMERA_PERMISSION_DENIED_DIALOG:
                finish();
                break;
            default:
                super.onDialogPositiveClicked(tag);
                break;
        }
    }

    @Override
    public void onDialogNegativeClicked(String tag) {
        switch (tag) {
            case TAG_CAMERA_PERMISSION_REQUIRED_DIALOG:
                finish();
                break;
            case TAG_CAMERA_PERMISSION_DENIED_DIALOG:
                checkCameraPermission();
                break;
            default:
                super.onDialogNegativeClicked(tag);
                break;
        }
    }

    @Override
    public void deleteUserFromSettings(SignOutReason reason) {
        // Calls the same helper as deleteUser, but with a null id.
        deleteLocalUser(null, reason);
    }
}
