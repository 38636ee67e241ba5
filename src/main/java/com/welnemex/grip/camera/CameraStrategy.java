package com.welnemex.grip.camera;

import android.os.Parcelable;

/**
 * Interface for providing camera functionality. Supplies the camera adjuster, the pre processor
 * and the post processor used when capturing a photo.
 *
 * @param <DATA> the type of data used by the post processor
 * @param <CAMERA_INFO> the camera info type, used by pre processing
 * @param <PRE_PROCESS_DATA> the pre process data type
 */
public interface CameraStrategy<DATA, CAMERA_INFO, PRE_PROCESS_DATA> extends ImagePostProcessor.Factory<DATA, CAMERA_INFO>, Parcelable {

    /**
     * @return the camera adjuster for the strategy
     */
    BaseCameraPreview.CameraAdjuster<CAMERA_INFO> getCameraAdjuster();

    /**
     * @param preProcessorCallback the callback to register with the pre processor (if one is used)
     *
     * @return the pre processor for the strategy
     */
    ImagePreProcessor<CAMERA_INFO> getPreProcessor(ImagePreProcessor.Callback<PRE_PROCESS_DATA> preProcessorCallback);

}
