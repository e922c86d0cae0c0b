// Stand-in for ML Kit's face detection, which no registry here serves: one face that FaceDetector
// found, with its landmarks at fixed fractions of its bounding box. A landmark whose pixel shows
// the background, as where something covers the face, is not reported.
package com.google.mlkit.vision.face;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Face {

    private final Rect boundingBox;
    private final float headEulerAngleZ;
    private final Float eyeOpenProbability;
    private final Map<Integer, FaceLandmark> landmarks = new HashMap<>();

    private final int[] pixels;
    private final int width;
    private final int background;

    Face(Rect boundingBox, float headEulerAngleZ, FaceDetectorOptions options, int[] pixels, int width, int background) {
        this.pixels = pixels;
        this.width = width;
        this.background = background;
        this.boundingBox = boundingBox;
        this.headEulerAngleZ = headEulerAngleZ;
        // Eyes are taken as open: the region says nothing about them.
        eyeOpenProbability = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL ? 1f : null;
        if (options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL) {
            // "Left" and "right" are the picture's sides.
            put(FaceLandmark.LEFT_EYE, 0.3f, 0.4f);
            put(FaceLandmark.RIGHT_EYE, 0.7f, 0.4f);
            put(FaceLandmark.LEFT_CHEEK, 0.25f, 0.6f);
            put(FaceLandmark.RIGHT_CHEEK, 0.75f, 0.6f);
            put(FaceLandmark.MOUTH_LEFT, 0.35f, 0.75f);
            put(FaceLandmark.MOUTH_RIGHT, 0.65f, 0.75f);
            put(FaceLandmark.MOUTH_BOTTOM, 0.5f, 0.83f);
        }
    }

    private void put(int type, float fx, float fy) {
        PointF position = new PointF(boundingBox.left + fx * boundingBox.width(), boundingBox.top + fy * boundingBox.height());
        if (FaceDetector.differs(pixels[(int) position.y * width + (int) position.x], background)) {
            landmarks.put(type, new FaceLandmark(position));
        }
    }

    public FaceLandmark getLandmark(int type) {
        return landmarks.get(type);
    }

    public List<FaceContour> getAllContours() {
        // Always empty here, even with contour mode on, whereas ML Kit fills in contours when that
        // mode is asked for.
        return new ArrayList<>();
    }

    /** The picture alone does not show a turned head, so the turn is always 0. */
    public float getHeadEulerAngleY() {
        return 0f;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    public Float getRightEyeOpenProbability() {
        // Both eyes share one value here, fixed at 1, whereas ML Kit estimates each eye from the
        // image.
        return eyeOpenProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return eyeOpenProbability;
    }
}
