package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

/** Stand-in for a face found by Firebase ML Vision (firebase-ml-vision is not served here). */
public class FirebaseVisionFace {
    private final Rect boundingBox;

    FirebaseVisionFace(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** The face's bounds in the pixels of the image it was found in. */
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
