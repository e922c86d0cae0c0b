// Stand-in for ML Kit's face detection, which no registry here serves: the element type of
// Face.getAllContours(), which this stand-in leaves empty.
package com.google.mlkit.vision.face;

/**
 * Empty here, unlike ML Kit's contour, which carries its type and points.
 */
public class FaceContour {
}
