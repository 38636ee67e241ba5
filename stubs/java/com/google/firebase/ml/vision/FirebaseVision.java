package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;

/**
 * Stand-in for Firebase ML Vision's entry point (firebase-ml-vision is not served here). Hands out
 * the face detector that the profile-photo crop screens use.
 */
public class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    public FirebaseVisionFaceDetector getVisionFaceDetector() {
        return new FirebaseVisionFaceDetector();
    }
}
