// Stand-in for ML Kit's face detection, which no registry here serves. It finds one face as the
// region of pixels that differ from the picture's background, taken as the colour of its top-left
// corner, and reports it through a Task as ML Kit does.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {

    /** Summed channel difference under which a pixel counts as background. */
    private static final int TOLERANCE = 60;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /**
     * Unlike ML Kit, which runs a model and completes its task later, this reports at most one
     * face, the bounding box of every pixel unlike the top-left one, in a task that is already
     * complete.
     */
    public Task<List<Face>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = pixels[0];

        int left = width, top = height, right = -1, bottom = -1;
        double n = 0, sx = 0, sy = 0, sxx = 0, syy = 0, sxy = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!differs(pixels[y * width + x], background)) {
                    continue;
                }
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                n++;
                sx += x;
                sy += y;
                sxx += (double) x * x;
                syy += (double) y * y;
                sxy += (double) x * y;
            }
        }

        List<Face> faces = new ArrayList<>();
        if (right >= 0 && right - left + 1 >= options.minFaceSize * width) {
            // The region's tilt is the angle of its long axis from the vertical, from its second
            // moments about its centre.
            double mx = sx / n, my = sy / n;
            double mu20 = sxx / n - mx * mx, mu02 = syy / n - my * my, mu11 = sxy / n - mx * my;
            float tilt = (float) Math.toDegrees(0.5 * Math.atan2(-2 * mu11, mu02 - mu20));
            faces.add(new Face(new Rect(left, top, right + 1, bottom + 1), tilt, options, pixels, width, background));
        }
        return Tasks.forResult(faces);
    }

    static boolean differs(int p, int background) {
        return Math.abs(Color.red(p) - Color.red(background)) + Math.abs(Color.green(p) - Color.green(background))
                + Math.abs(Color.blue(p) - Color.blue(background)) > TOLERANCE;
    }
}
