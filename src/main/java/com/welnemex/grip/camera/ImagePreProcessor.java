package com.welnemex.grip.camera;

/**
 * Base interface for processing preview frames before the user has input a photo command, to pre-verify
 * the image is valid.
 *
 * @param <CAMERA_INFO> the type of data saved when the photo is taken.
 */
public interface ImagePreProcessor<CAMERA_INFO> {

    /**
     * Method called with image preview frames.
     *
     * @param imageDataOrNull the image data, or null.
     * @param cameraInfo info about the camera configuration used for the frame.
     */
    void processPreviewFrame(byte[] imageDataOrNull, CAMERA_INFO cameraInfo);

    /**
     * @return if the pre-processor is in a valid state for the user to trigger a photo command
     */
    boolean isInValidStateForCapture();

    /**
     * Free up any cached resources and generated data
     */
    void recycle();

    /**
     * Callbacks for the pre-processor to interact with the camera.
     */
    interface Callback<T> {

        /**
         * Determines if this image should be pre processed.
         *
         * @return true if the image should be pre processed
         */
        boolean shouldPreProcess();

        /**
         * Update the pre-processed image.
         *
         * @param preProcessData the pre processed image data.
         */
        void onImagePreProcessed(T preProcessData);
    }

    /**
     * A basic pre processor that doesn't do any pre-processing
     *
     * @param <CAMERA_INFO> the camera info type
     */
    class None<CAMERA_INFO> implements ImagePreProcessor<CAMERA_INFO> {

        /**
         * Never blocks capture: no frame is checked, so it always reports ready.
         */
        @Override
        public boolean isInValidStateForCapture() {
            return true;
        }

        /**
         * Frames, including null ones, are ignored, and no callback is ever invoked because this
         * class holds none.
         */
        @Override
        public void processPreviewFrame(final byte[] imageDataOrNull, final CAMERA_INFO cameraInfo) {
        }

        /**
         * Holds no cached resources, so there is nothing to free.
         */
        @Override
        public void recycle() {
        }
    }
}
