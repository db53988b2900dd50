/*
 * Draws a Bitmap as a Sprite, taking the sprite's size from the bitmap and applying each frame's
 * position and rotation through the matrix Sprite supplies.
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Sprite that renders as a single Bitmap, rotated about the Bitmap's center.
 */
public class BitmapSprite extends Sprite {
  private final Bitmap bitmap;
  private final float centerX, centerY;

  public BitmapSprite(Bitmap bitmap) {
    this.bitmap = bitmap;
    // The pivot is computed once in bitmap pixels, e.g. a 64x48 bitmap pivots at (32, 24).
    centerX = bitmap.getWidth() / 2.0f;
    centerY = bitmap.getHeight() / 2.0f;
  }

  @Override
  public int getWidth() {
    return bitmap.getWidth();
  }

  @Override
  public int getHeight() {
    return bitmap.getHeight();
  }

  @Override
  protected void drawContent(Canvas canvas, Matrix matrix, Paint paint, float positionX, float positionY, float rotation, float progress) {
    // Both are pre-operations on a matrix Sprite resets before each draw, so the rotation about
    // the center applies first and the translation after, keeping the pivot at the bitmap's own
    // center.
    matrix.preTranslate(positionX, positionY);
    matrix.preRotate(rotation, centerX, centerY);
    canvas.drawBitmap(bitmap, matrix, paint);
  }
}
