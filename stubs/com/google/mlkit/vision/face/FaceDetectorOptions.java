// Stand-in for ML Kit's face detection, which no registry here serves: the options MainActivity sets.
package com.google.mlkit.vision.face;

/**
 * Only the ALL and ACCURATE constants exist here; ML Kit also defines FAST and NONE, which match
 * the builder defaults of 1.
 */
public class FaceDetectorOptions {

    public static final int PERFORMANCE_MODE_ACCURATE = 2;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int CONTOUR_MODE_ALL = 2;

    final int landmarkMode;
    final int classificationMode;
    final float minFaceSize;

    private FaceDetectorOptions(Builder builder) {
        landmarkMode = builder.landmarkMode;
        classificationMode = builder.classificationMode;
        minFaceSize = builder.minFaceSize;
    }

    public static class Builder {
        private int landmarkMode = 1;
        private int classificationMode = 1;
        private float minFaceSize = 0.1f;

        /** Speed against accuracy does not change how this stand-in finds a face. */
        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        /** This stand-in traces no contours, so the list stays empty in every mode. */
        public Builder setContourMode(int contourMode) {
            return this;
        }

        /** Smallest face width reported, as a fraction of the image width. */
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
