// Stand-in for ML Kit's face detection, which no registry here serves: a point on a face.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {

    /**
     * These values differ from ML Kit's own landmark constants.
     */
    public static final int LEFT_EYE = 0;
    public static final int RIGHT_EYE = 1;
    public static final int LEFT_CHEEK = 2;
    public static final int RIGHT_CHEEK = 3;
    public static final int MOUTH_LEFT = 4;
    public static final int MOUTH_RIGHT = 5;
    public static final int MOUTH_BOTTOM = 6;

    private final PointF position;

    FaceLandmark(PointF position) {
        this.position = position;
    }

    public PointF getPosition() {
        return position;
    }
}
