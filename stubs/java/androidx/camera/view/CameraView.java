package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's CameraView (dropped after camera-view 1.0.0-alpha, not served here). A
 * camera is a device this host lacks: while bound to a started lifecycle, takePicture makes a
 * small picture (a light sheet on a dark ground), writes it as a JPEG to the requested file or
 * stream, and reports it to the callback on the given executor.
 */
public class CameraView extends View {
    private static final int PICTURE_WIDTH = 640;
    private static final int PICTURE_HEIGHT = 480;

    private LifecycleOwner lifecycleOwner;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        if (lifecycleOwner == null
                || !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_CAMERA_CLOSED, "The camera is not bound to a started lifecycle", null)));
            return;
        }
        executor.execute(() -> {
            try {
                Uri saved = save(picture(), outputFileOptions);
                callback.onImageSaved(new ImageCapture.OutputFileResults(saved));
            } catch (IOException | RuntimeException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to save the picture", e));
            }
        });
    }

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint sheet = new Paint();
        sheet.setColor(Color.WHITE);
        canvas.drawRect(PICTURE_WIDTH / 8f, PICTURE_HEIGHT / 8f, PICTURE_WIDTH * 7 / 8f, PICTURE_HEIGHT * 7 / 8f, sheet);
        return bitmap;
    }

    /** Writes the picture to the options' file (whose Uri it returns) or stream. */
    private Uri save(Bitmap picture, ImageCapture.OutputFileOptions options) throws IOException {
        File file = options.getFile();
        if (file != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                compress(picture, out);
            }
            return Uri.fromFile(file);
        }
        OutputStream stream = options.getOutputStream();
        if (stream == null) throw new IOException("No file or stream to write the picture to");
        compress(picture, stream);
        stream.flush();
        return null;
    }

    private static void compress(Bitmap picture, OutputStream out) throws IOException {
        if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("JPEG encoding failed");
    }
}
