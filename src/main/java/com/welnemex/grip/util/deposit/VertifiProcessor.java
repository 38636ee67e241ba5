/*
 * Runs a captured check photo through the ImageProcessing library on a background AsyncTask and
 * saves a black-and-white PNG and a cropped color JPEG to URIs supplied by Callbacks. processImage
 * starts a task and recycle cancels it. The task locates, crops, straightens and binarizes the
 * check, stopping at the first stage that leaves error strings in its shared list. onPostExecute
 * then either reports success or maps those strings to Error constants and joins their localized
 * messages into a numbered list for onInvalidImage. Error uses a visitor to choose the string
 * resource for each constant.
 */
package com.welnemex.grip.util.deposit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;

import com.welnemex.android.utils.Logs;
import com.welnemex.grip.R;
import com.welnemex.grip.camera.ImagePostProcessor;
import com.welnemex.grip.camera.ImageTypeConfig;
import com.welnemex.grip.util.deposit.VertifiDepositStrategy.VertifiCameraAdjuster.CameraInfo;
import com.vertifi.imageproc.ImageProcessing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VertifiProcessor extends ImagePostProcessor<CheckSide, CameraInfo> {
	/**
	 * The most recently started task, which is the one recycle cancels.
	 */
	private ProcessImageTask mProcessImageTask;
    private Context mContext;
    private Callbacks mCallbacks;

	public VertifiProcessor(Context context, Callbacks callbacks) {
		this.mContext = context;
		this.mCallbacks = callbacks;
	}

	@Override
	public void processImage(byte[] imageData, CheckSide checkSide, CameraInfo cameraInfo,
			ImageCallbacks callbacks) {
		// A new task is built for every call because an AsyncTask can be executed only once.
		mProcessImageTask = new ProcessImageTask(imageData, checkSide, cameraInfo, callbacks);
		mProcessImageTask.execute();
	}

	@Override
	public void recycle() {
		if (mProcessImageTask != null) {
			// cancel(true) may interrupt the worker thread; the task itself checks isCancelled
			// between stages and frees its own bitmaps.
			mProcessImageTask.cancel(true);
			mProcessImageTask = null;
		}
	}

	private class ProcessImageTask extends AsyncTask<Void, Void, Void> {

		private byte[] mImageData;
		private ImageCallbacks mListener;
		/**
		 * Error strings are appended by the ImageProcessing calls. Any entry left after a stage
		 * ends the pipeline, and the list is reported in onPostExecute.
		 */
		private ArrayList<String> mErrors;
		private CameraInfo mCameraInfo;
		private CheckSide mCheckSide;
		private ImageProcessing mImageProcessor;

		public ProcessImageTask(byte[] imageData, CheckSide checkSide,
				CameraInfo cameraInfo, ImageCallbacks listener) {
			mImageData = imageData;
			mListener = listener;
			mErrors = new ArrayList<String>();
			mCameraInfo = cameraInfo;
			mCheckSide = checkSide;
			// One processor per task, set up for front or back by the boolean flag; it is released
			// in onCancelled or onPostExecute.
			mImageProcessor = new ImageProcessing(mCheckSide == CheckSide.FRONT);
		}

		@Override
		protected Void doInBackground(Void... params) {

			{
				// The saved front color crop is read for either side, but its size is used only
				// for the back side. It is recycled right away, so only the Rect outlives this
				// block.
				Bitmap originalHolderBitmap = loadBitmap( mCallbacks.getCroppedColorUriFor(mContext, CheckSide.FRONT) );

				// The back side is cropped to the bounds of the already processed front image
				Rect originalFrontRect = null;

				if(originalHolderBitmap != null && mCheckSide == CheckSide.BACK) {
					originalFrontRect = new Rect(0, 0, originalHolderBitmap.getWidth(), originalHolderBitmap.getHeight());
				}

				safeRecycle(originalHolderBitmap);

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPurgeable = true;
				options.inInputShareable = true;

				// Decodes the raw camera bytes into the full-size bitmap that the locate stage
				// works on.
				Bitmap takenBitmap = BitmapFactory.decodeByteArray(mImageData,
						0, mImageData.length, options);

				// The locate call fills in these four corner points, and the transform call reads
				// the same array, so both stages must share it.
				Point[] p = new Point[4];
				// The viewport rect and a rect spanning the camera picture size both come from
				// CameraInfo; problems found here go into mErrors.
				Bitmap cropBitmap = mImageProcessor.onProcessImageCropLocate(takenBitmap, p, mErrors, originalFrontRect, mCameraInfo.viewportPhotoRect, new Rect(0, 0, mCameraInfo.pictureSize.width, mCameraInfo.pictureSize.height));
				// Each input bitmap is recycled once the next stage has produced its output, so
				// only a few large bitmaps exist at the same time.
				safeRecycle(takenBitmap);

				// Cancellation and errors are checked after every stage, and each early return
				// recycles whatever bitmap that stage left behind.
				if (isCancelled()) {
					safeRecycle(cropBitmap);
					return null;
				}

				if (mErrors.size() > 0) {
					safeRecycle(cropBitmap);
					return null;
				}

				Bitmap transformBitmap = mImageProcessor.onProcessImageCropTransform(cropBitmap, p, mErrors, originalFrontRect);
				safeRecycle(cropBitmap);

				if (isCancelled()) {
					safeRecycle(transformBitmap);
					return null;
				}

				if (mErrors.size() > 0) {
					safeRecycle(transformBitmap);
					return null;
				}

				// Binds the straightened image into the processor. The next call takes no bitmap
				// and works on this bound image.
				mImageProcessor.onProcessImageBWBindImage(transformBitmap);

				if (isCancelled()) {
					safeRecycle(transformBitmap);
					return null;
				}

				if (mErrors.size() > 0) {
					safeRecycle(transformBitmap);
					return null;
				}

				// The automatic black-and-white pass can add quality findings to mErrors,
				// including FoldedCorners and UpsideDown.
				Bitmap bwBitmap = mImageProcessor.onProcessImageBWDrawImageAuto(mErrors);

				// FoldedCorners is dropped, so it never blocks the result or appears in the
				// message.
				if (mErrors.contains("FoldedCorners"))
					mErrors.remove("FoldedCorners");

				// An upside-down check is corrected instead of reported: the color image is turned
				// 180 degrees and the error is removed. A 1200x540 crop stays 1200x540 after the
				// turn.
				if (mErrors.contains("UpsideDown")) {
					mErrors.remove("UpsideDown");
					Matrix matrix = new Matrix();
					matrix.postRotate(180);
					Bitmap rotatedBitmap = Bitmap.createBitmap(transformBitmap, 0, 0, transformBitmap.getWidth(), transformBitmap.getHeight(),
							matrix, true);
					// The unrotated copy is freed, and the rotated one takes its place for the
					// checks and writes below.
					safeRecycle(transformBitmap);
					transformBitmap = rotatedBitmap;
				}

				if (isCancelled()) {
					safeRecycle(transformBitmap);
					safeRecycle(bwBitmap);
					return null;
				}

				if (mErrors.size() > 0) {
					safeRecycle(transformBitmap);
					safeRecycle(bwBitmap);
					return null;
				}

				try {
					// The black-and-white image is written first; if it throws, the color write is
					// skipped and both bitmaps are still recycled below.
					writeBitmap( bwBitmap, mCallbacks.getBlackAndWhiteImageUriFor(mContext, mCheckSide), ImageTypeConfig.Png.INSTANCE );
					writeBitmap( transformBitmap, mCallbacks.getCroppedColorUriFor(mContext, mCheckSide), new ImageTypeConfig.Jpeg(30) );

				} catch (IOException e) {
					// A write failure is logged and reported by onPostExecute as a system error.
					Logs.logException("camera", e);
					mErrors.add(Error.SYSTEM_ERROR.getErrorText());
				}

				// Reached whether or not the writes succeeded, so neither bitmap is left for the
				// garbage collector.
				safeRecycle(transformBitmap);
				safeRecycle(bwBitmap);
			}

			return null;
		}

		private void safeRecycle(Bitmap bitmap) {
			if (bitmap != null) {
				bitmap.recycle();
			}
		}

		@Override
		protected void onCancelled() {
			// A cancelled task skips onPostExecute, so the processor is released here instead.
			mImageProcessor.onProcessImageDestroy();
		}

		@Override
		protected void onPostExecute(Void param) {
			// The processor is released before the cancellation check, so it is freed on every
			// path that reaches this method.
			mImageProcessor.onProcessImageDestroy();

			if (isCancelled())
				return;

			// An empty list means every stage passed and both images were written.
			if (mErrors.size() == 0) {
				mListener.onImageProcessed();
			} else {
				List<Error> convertedErrors = convertErrors(mErrors);
				String errorMessage = createErrorMessage(convertedErrors);
				mListener.onInvalidImage(errorMessage);
			}
		}
	}

    /**
     * Keeps order and duplicates. Text that LOOKUP does not know becomes NOT_RECOGNIZED_BY_CLIENT,
     * so every entry produces a message.
     */
    private List<Error> convertErrors(List<String> errors) {
        List<Error> convertedErrors = new ArrayList<Error>();
        for (String errorText : errors) {
            convertedErrors.add(Error.forValue(errorText));
        }
        return convertedErrors;
    }

    /**
     * Numbers the messages from 1, one per line. For [TOO_DARK, OUT_OF_FOCUS] the result is "1.
     * <too dark text>\n2. <out of focus text>\n".
     */
    private String createErrorMessage(List<Error> errors) {
        ErrorMessageVisitor errorMessageVisitor = new ErrorMessageVisitor();

        String errorMessage = "";
        for (int i = 0; i < errors.size(); ++i) {
            Error error = errors.get(i);

            // The visitor gives back a string resource id, which is resolved through the Context
            // on the next line.
            int errorMessageStringId = error.accept(errorMessageVisitor);

            String resourceString = mContext.getString(errorMessageStringId);
            errorMessage += String.format("%d. %s\n", i + 1 , resourceString);
        }

        return errorMessage;
    }

    /**
     * Maps each Error constant to a string resource id. SYSTEM_ERROR and NOT_RECOGNIZED_BY_CLIENT
     * share the generic try-again message.
     */
    private class ErrorMessageVisitor implements Error.Visitor<Integer> {

        @Override
        public Integer visitUndersidedImage() {
            return R.string.undersized_check_error_message;
        }

        @Override
        public Integer visitOutOfScale() {
            return R.string.out_of_scale_check_error_message;
        }

        @Override
        public Integer visitTooDark() {
            return R.string.too_dark_check_error_message;
        }

        @Override
        public Integer visitTooLight() {
            return R.string.too_light_check_error_message;
        }

        @Override
        public Integer visitOversizedImage() {
            return R.string.oversized_check_error_message;
        }

        @Override
        public Integer visitCropError() {
            return R.string.crop_check_error_message;
        }

        @Override
        public Integer visitOutOfFocus() {
            return R.string.out_of_focus_error_message;
        }

        @Override
        public Integer visitSystemError() {
            return R.string.an_error_occurred_please_try_again;
        }

        @Override
        public Integer visitMICRLocate() {
            return R.string.micr_locate_error_message;
        }

        @Override
        public Integer visitRearEndorsement() {
            return R.string.rear_endorsement_error_message;
        }

        @Override
        public Integer visitUpsideDown() {
            return R.string.upside_down_error_message;
        }

        @Override
        public Integer visitNotRecognizedByClient() {
            return R.string.an_error_occurred_please_try_again;
        }
    }

	/**
	 * Each constant holds the exact text the processor writes into the error list and overrides
	 * accept. A new constant therefore also needs a new Visitor method.
	 */
	private enum Error {
		UNDERSIZED_IMAGE("UndersizedImage") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitUndersidedImage();
			}
		},
		OUT_OF_SCALE("OutOfScale") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitOutOfScale();
			}
		},
		TOO_DARK("TooDark") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitTooDark();
			}
		},
		TOO_LIGHT("TooLight") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitTooLight();
			}
		},
		OVERSIZED_IMAGE("OversizedImage") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitOversizedImage();
			}
		},
		CROP_ERROR("CropError") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitCropError();
			}
		},
		OUT_OF_FOCUS("OutOfFocus") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitOutOfFocus();
			}
		},
		SYSTEM_ERROR("SystemError") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitSystemError();
			}
		},
		MICR_LOCATE("MICRLocate") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitMICRLocate();
			}
		},
		REAR_ENDORSEMENT("RearEndorsement") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitRearEndorsement();
			}
		},
		UPSIDE_DOWN("UpsideDown") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitUpsideDown();
			}
		},
		NOT_RECOGNIZED_BY_CLIENT("") {
            @Override
			public <T> T accept(Visitor<T> visitor) {
				return visitor.visitNotRecognizedByClient();
			}
		};

		/**
		 * Filled once in the static block from every constant's text, so forValue lookups run in
		 * constant time.
		 */
		private static final Map<String,Error> LOOKUP;
		static {
			LOOKUP = new HashMap<String, Error>();
			for (Error error : Error.values()) {
				LOOKUP.put(error.getErrorText(), error);
			}
		}

		private String mErrorText;

		private Error(String errorText) {
			mErrorText = errorText;
		}

		/**
		 * Any text that is not a key in LOOKUP, null included, falls back to
		 * NOT_RECOGNIZED_BY_CLIENT instead of returning null.
		 */
		public static Error forValue(String errorText) {
			if (LOOKUP.containsKey(errorText)) {
				return LOOKUP.get(errorText);
			} else {
				return Error.NOT_RECOGNIZED_BY_CLIENT;
			}
		}

		private String getErrorText() {
			return mErrorText;
		}

        public abstract <T> T accept(Visitor<T> visitor);

        public static interface Visitor<T> {
            T visitUndersidedImage();
            T visitOutOfScale();
            T visitTooDark();
            T visitTooLight();
            T visitOversizedImage();
            T visitCropError();
            T visitOutOfFocus();
            T visitSystemError();
            T visitMICRLocate();
            T visitRearEndorsement();
            T visitUpsideDown();
            T visitNotRecognizedByClient();
        }
	}

    /**
     * Supplies the destination URIs for each side. getCroppedColorUriFor is also read back for the
     * front side to size back-side crops.
     */
    public interface Callbacks {
        Uri getCroppedColorUriFor(Context context, CheckSide checkSide);
        Uri getBlackAndWhiteImageUriFor(Context context, CheckSide checkSide);
    }
}
