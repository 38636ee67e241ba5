package com.google.firebase.ml.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase ML Vision's face detector (firebase-ml-vision is not served here). Finds
 * faces with the platform's android.media.FaceDetector on a background thread; the task's
 * listeners run on the main thread.
 */
public class FirebaseVisionFaceDetector {
    private static final int MAX_FACES = 5;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        return Tasks.call(EXECUTOR, () -> detect(image.getBitmap()));
    }

    private static List<FirebaseVisionFace> detect(Bitmap bitmap) {
        // The platform detector reads RGB_565 bitmaps of even width only.
        Bitmap rgb565 = bitmap.copy(Bitmap.Config.RGB_565, false);
        int width = rgb565.getWidth() & ~1;
        if (width != rgb565.getWidth()) {
            rgb565 = Bitmap.createBitmap(rgb565, 0, 0, width, rgb565.getHeight());
        }
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(width, rgb565.getHeight(), MAX_FACES).findFaces(rgb565, found);
        List<FirebaseVisionFace> faces = new ArrayList<>();
        PointF middle = new PointF();
        for (int i = 0; i < count; i++) {
            // The platform gives the point between the eyes and their distance; the face spans
            // about one eye distance to each side, above the eyes and one and a half below.
            found[i].getMidPoint(middle);
            float eyes = found[i].eyesDistance();
            faces.add(new FirebaseVisionFace(new Rect(
                    Math.round(middle.x - eyes), Math.round(middle.y - eyes),
                    Math.round(middle.x + eyes), Math.round(middle.y + 1.5f * eyes))));
        }
        return faces;
    }
}
