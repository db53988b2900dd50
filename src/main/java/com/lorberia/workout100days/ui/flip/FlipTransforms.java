/*
 * Builds 3D transform matrices for flipping tabs from one shared Camera, and precomputes them at
 * 180, 0 and 90 degrees of X rotation.
 */
package com.lorberia.workout100days.ui.flip;

import android.graphics.Camera;
import android.graphics.Matrix;

public class FlipTransforms {
  public final static Camera camera = new Camera();

  public final static Matrix flipMatrix = new Matrix();

  public final static Matrix flatMatrix;
  static {
    rotateXMatrix(flipMatrix, 180);
    flatMatrix = new Matrix();
    rotateXMatrix(flatMatrix, 0);
  }

  public final static Matrix edgeMatrix;
  static {
    edgeMatrix = new Matrix();
    rotateXMatrix(edgeMatrix, 90);
  }

  public static void translateMatrix(Matrix matrix, float x, float y, float z) {
    // The lock and the save/restore pair keep concurrent callers from mixing transforms on the
    // shared camera, so each call starts from its saved state.
    synchronized (camera) {
      camera.save();
      camera.translate(x, y, z);
      camera.getMatrix(matrix);
      camera.restore();
    }
  }

  public static void rotateXMatrix(Matrix matrix, int degrees) {
    synchronized (camera) {
      camera.save();
      camera.rotateX(degrees);
      camera.getMatrix(matrix);
      camera.restore();
    }
  }

}
