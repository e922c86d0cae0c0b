// Stand-in for ML Kit's face detection, which no registry here serves: hands out the detector.
package com.google.mlkit.vision.face;

public class FaceDetection {

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
