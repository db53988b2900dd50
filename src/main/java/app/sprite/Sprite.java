package app.sprite;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.Interpolator;

/**
 * Utility for drawing an animated sprite on a {@link Canvas}.
 * <ul>
 * <li>Sprites have an initial position and velocity. Each may be explicitly controlled in the X
 * and Y directions.
 * <li>Sprites may rotate, fade through an {@link Interpolator} and be dragged by touch.
 * </ul>
 */
public abstract class Sprite {

  /**
   * Reused every frame; drawWithClip resets it before each draw.
   */
  private final Matrix matrix = new Matrix();

  /**
   * Reusable paint passed to {@link #drawContent} implementations, allocated once instead of
   * every frame.
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Alpha for this sprite's paint, driven by the interpolator.
   */
  private int alpha;

  // Configured properties
  private float originX, originY;
  private float velocityX, velocityY;
  private float accelerationX, accelerationY;
  /**
   * Null means no limit. A limit is a rate cap: past the stop time the motion continues linearly
   * at this rate.
   */
  private Float limitX, limitY;
  /**
   * Null when there is no limit, or when the limit is never reached.
   */
  private Long stopTimeX, stopTimeY;
  private float rotationStart;
  /**
   * Used as the starting rotation rate, while rotationAccelerationY is used as the rotation
   * acceleration.
   */
  private float rotationAccelerationX;
  private float rotationAccelerationY;
  private Float rotationLimit;
  private Long stopTimeRotation;
  private long duration;
  private Interpolator interpolator;
  /**
   * Must be set through setBounds before draw is called, because drawWithClip clips to it.
   */
  private Rect bounds;

  // Update-specific
  private long startTime;
  /**
   * Float because update divides elapsed time by it. Long.MAX_VALUE here means the sprite never
   * ends on its own.
   */
  private float totalDuration;
  private float progress;
  private float positionX, positionY, rotation;
  private boolean started, ended, dragging;

  // Drag-related
  private float touchX, touchY;
  private float dragOffsetX, dragOffsetY;
  private VelocityTracker velocityTracker;

  /**
   * Defines the bounds of the area that sprite will be clipped to, and recomputes the stop times
   * and the total duration from the configured properties.
   *
   * @param bounds the area in which the sprite be can drawn.
   */
  public void setBounds(Rect bounds) {
    this.bounds = bounds;

    // Stop times come from the configured limits, so configure the sprite fully before calling
    // this.
    stopTimeX = timeToThreshold(limitX, velocityX, accelerationX);
    stopTimeY = timeToThreshold(limitY, velocityY, accelerationY);
    stopTimeRotation = timeToThreshold(rotationLimit, rotationAccelerationX, rotationAccelerationY);

    // A negative duration means no time limit. The edges below may still cap it.
    totalDuration = duration >= 0 ? duration : Long.MAX_VALUE;

    // The negative edge is offset by the sprite's size, so it ends only when fully out of view.
    // For example, left 0 and width 50 give -50.
    totalDuration = Math.min(
        timeToEdge(originX, velocityX, accelerationX, stopTimeX, limitX, bounds.left - getWidth(), bounds.right),
        totalDuration);
    totalDuration = Math.min(
        timeToEdge(originY, velocityY, accelerationY, stopTimeY, limitY, bounds.top - getHeight(), bounds.bottom),
        totalDuration);

    applyAlpha(paint);
  }

  protected void applyAlpha(Paint paint) {
    paint.setAlpha(alpha);
  }

  /**
   * Calculates the sprite's position and rotation at a given point in time since its creation.
   *
   * @param elapsed         elapsed time the sprite has been alive, e.g. frame count or elapsed
   *                        milliseconds, as determined by the implementation.
   * @param initialPosition initial position
   * @param initialVelocity initial velocity
   * @param acceleration    acceleration
   * @param stopTime        the time at which deceleration should stop (if not accelerating or to limit)
   * @param accelerationAfter the rate applied linearly past the stopTime. Must be set when stopTime is set.
   * @return position or rotation for the provided time
   */
  private float positionAt(long elapsed, float initialPosition, float initialVelocity, float acceleration, Long stopTime, Float accelerationAfter) {
    // Position at the stop time plus linear travel at the capped rate. Example: origin 0, velocity
    // 0, acceleration 2, limit 10 give a stop time of 5. At elapsed 7 this is 25 + 2 * 10 = 45.
    if (stopTime != null && elapsed >= stopTime) {
      return initialPosition + initialVelocity * stopTime + acceleration * 0.5f
          * stopTime * stopTime + (elapsed - stopTime) * accelerationAfter;
    }
    // Before the stop time: s = s0 + ut + 1/2 at^2
    return initialPosition + initialVelocity * elapsed + acceleration * 0.5f
        * elapsed * elapsed;
  }

  /**
   * Determines the time required for the sprite to reach a edge of the screen.
   *
   * @param initialPosition     initial position
   * @param initialVelocity     initial velocity
   * @param acceleration        acceleration rate
   * @param stopTime            the time at which deceleration should stop (if not accelerating or to limit)
   * @param accelerationAfter   the rate applied linearly past the stopTime. Must be set when stopTime is set.
   * @param edgeNegative        the position of the edge that would be reached while accelerating in the negative direction.
   * @param edgePositive        the position of the edge that would be reached while accelerating in the positive direction.
   * @return the time of collision, or {@link Long#MAX_VALUE} if never.
   */
  protected static long timeToEdge(float initialPosition, float initialVelocity, float acceleration, Long stopTime, Float accelerationAfter, int edgeNegative, int edgePositive) {

    if (acceleration != 0) {
      // While accelerating, we will hit either the negative edge, or the positive edge..
      int edge = acceleration > 0 ? edgePositive : edgeNegative;

      // A stop time exists only when a limit exists, so accelerationAfter is non-null in this
      // branch.
      if (stopTime != null && stopTime >= 0) {
        //...but that edge might be located after the point at which we will stop accelerating
        double distance = (edge - initialPosition - initialVelocity * stopTime);
        // Past the stop time the motion is linear, so the time is solved for directly
        double time = (-acceleration * 0.5 * stopTime * stopTime + distance + accelerationAfter * stopTime) / accelerationAfter;
        return time > 0 ? (long) (time) : Long.MAX_VALUE;
      } else {
        // solve using v^2 = u^2 ± 2*a*(s-s0)
        float doubleAcceleration = 2f * acceleration;
        // If the edge is never reached, the square root is NaN. Both comparisons below are then
        // false, and the method returns Long.MAX_VALUE.
        double discriminant = Math.sqrt(edge * doubleAcceleration - doubleAcceleration * initialPosition + (initialVelocity * initialVelocity));

        // Negative quadratic
        double timeNegative = (-discriminant - initialVelocity) / acceleration;
        if (timeNegative > 0) {
          return (long) timeNegative;
        }

        // Positive quadratic
        double timePositive = (discriminant - initialVelocity) / acceleration;
        if (timePositive > 0) {
          return (long) timePositive;
        }
        // No solution.
        return Long.MAX_VALUE;
      }
    } else {
      // Not accelerating: constant velocity, which is accelerationAfter once a stop time is set
      float finalVelocity = stopTime != null ? accelerationAfter : initialVelocity;
      int edge = finalVelocity > 0 ? edgePositive : edgeNegative;

      // A velocity of 0 never reaches an edge
      if (finalVelocity != 0) {
        // A non-positive result means the edge lies behind the motion, and the method returns
        // "never".
        double time = (edge - initialPosition) / finalVelocity;
        if (time > 0) {
          return (long) time;
        }
      }
      return Long.MAX_VALUE;
    }
  }

  /**
   * Determines how long until the sprite has reached a threshold velocity.
   * <p>
   * If the threshold is unset, or is never reached without acceleration, returns null.
   *
   * @param threshold       Threshold to see if we've reached
   * @param initialVelocity Initial velocity
   * @param acceleration    Acceleration to apply over time
   * @return number of time units before the object will reach the threshold, or 0 if the sprite is already past the threshold.
   */
  protected static Long timeToThreshold(Float threshold, float initialVelocity, float acceleration) {
    if (threshold != null) {
      if (acceleration != 0) {
        // Truncated toward zero. Example: threshold 10, velocity 0 and acceleration 2 give 5.
        long ttl = (long) ((threshold - initialVelocity) / acceleration);
        return ttl <= 0 ? 0 : ttl;
      }

      // Without acceleration, only a limit below the current velocity applies, and it applies from
      // time 0.
      if (threshold < initialVelocity) {
        return 0L;
      }
    }
    return null;
  }

  /**
   * Draws this sprite at the given position and rotation, clipped to its bounds.
   *
   * @param canvas the {@link Canvas} on which to draw
   */
  private void drawWithClip(Canvas canvas, float positionX, float positionY, float rotation, float progress) {
    // The save and restore pair keeps the clip from leaking into later drawing on the same canvas.
    canvas.save();
    canvas.clipRect(bounds);

    // Reset the transformation matrix, as we will apply multiple transforms to this reusable matrix instance
    matrix.reset();

    // Reset the paint each frame to current alpha
    paint.setAlpha(alpha);

    // Implementations receive an identity matrix and the current alpha, and may modify both
    // freely.
    drawContent(canvas, matrix, paint, positionX, positionY, rotation, progress);
    canvas.restore();
  }

  protected abstract void drawContent(Canvas canvas, Matrix matrix, Paint paint, float positionX, float positionY, float rotation, float progress);

  /**
   * Determines if the sprite contains a given point
   *
   * @param x X coordinate
   * @param y Y coordinate
   * @return True if the sprite's Rect contains the point
   */
  private boolean containsPoint(float x, float y) {
    // Uses the unrotated box, so a rotated sprite is hit-tested by its original rectangle.
    return positionX <= x && x <= positionX + getWidth()
        && positionY <= y && y <= positionY + getHeight();
  }

  public void draw(Canvas canvas) {
    // While dragging, the sprite follows the finger even if it has not started or has already
    // ended.
    if (dragging) {
      drawWithClip(canvas, touchX + dragOffsetX, touchY + dragOffsetY, rotation, progress);
    } else if (started && !ended) {
      drawWithClip(canvas, positionX, positionY, rotation, progress);
    }
  }

  /**
   * Updates state as appropriate, based on current time.
   *
   * @param time current time
   * @return true if the sprite is still animating, false if it is done.
   */
  public boolean update(long time) {
    // -1 restarts the clock on the next update, which endDrag relies on.
    if (startTime == -1) {
      startTime = time;
    }

    // The time elapsed since the sprite was created.
    long elapsed = time - startTime;

    // A start time in the future gives a negative elapsed time, and nothing is drawn until it is
    // reached.
    started = elapsed >= 0;
    if (started && !ended) {
      positionX = positionAt(elapsed, originX, velocityX, accelerationX, stopTimeX, limitX);
      positionY = positionAt(elapsed, originY, velocityY, accelerationY, stopTimeY, limitY);
      rotation = positionAt(elapsed, rotationStart, rotationAccelerationX, rotationAccelerationY, stopTimeRotation, rotationLimit);
      // With no interpolator the sprite is fully opaque.
      alpha = (int) ((interpolator != null ? interpolator.getInterpolation(elapsed / totalDuration) : 1) * 255);
      // A sprite is never ended while it is being dragged.
      ended = !dragging && elapsed >= totalDuration;
      progress = Math.min(1f, elapsed / totalDuration);
    }

    // Once ended, it stays ended until reset.
    return !ended;
  }

  /**
   * Handler function called when a DOWN touch event occurs, allowing this sprite to enter a dragging state.
   *
   * @param event MotionEvent from touch
   * @return true if the sprite has been grabbed, false if not.
   */
  public boolean startDrag(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    if (containsPoint(x, y)) {
      dragging = true;
      touchX = x;
      touchY = y;
      // The offset keeps the grabbed point under the finger. For example, a sprite at 100 touched
      // at 130 gives -30.
      dragOffsetX = positionX - x;
      dragOffsetY = positionY - y;
      // Obtained here and recycled in endDrag, so moveDrag and endDrag need a prior successful
      // startDrag.
      velocityTracker = VelocityTracker.obtain();
      velocityTracker.addMovement(event);
      return true;
    }
    return false;
  }

  /**
   * Handler function called when a MOVE touch event occurs, updating the sprite's current drag position.
   *
   * @param event MotionEvent from touch
   */
  public void moveDrag(MotionEvent event) {
    touchX = event.getX();
    touchY = event.getY();
    velocityTracker.addMovement(event);
  }

  /**
   * Handler function called when a UP touch event occurs, allowing the sprite to leave a dragging state.
   * Calls {@link #setBounds(Rect)} to update the sprite's properties
   *
   * @param event MotionEvent from touch
   */
  public void endDrag(MotionEvent event) {
    velocityTracker.addMovement(event);
    // Units of 1 give pixels per millisecond, so thrown motion matches only if update times are in
    // milliseconds.
    velocityTracker.computeCurrentVelocity(1);
    startTime = -1;
    originX = event.getX() + dragOffsetX;
    originY = event.getY() + dragOffsetY;
    velocityX = velocityTracker.getXVelocity();
    velocityY = velocityTracker.getYVelocity();
    // The sprite continues from its current angle instead of snapping back.
    rotationStart = rotation;
    velocityTracker.recycle();
    // Recomputes the stop times and the duration for the thrown velocity. Bounds must already be
    // set.
    setBounds(bounds);
    dragging = false;
  }

  /**
   * Accessor for the current sprite width.
   *
   * @return the current width of the sprite as an int.
   */
  public abstract int getWidth();

  public abstract int getHeight();

  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  public void setOriginX(float originX) {
    this.originX = originX;
  }

  public void setOriginY(float originY) {
    this.originY = originY;
  }

  /**
   * This stores the initial X velocity, not a position.
   */
  public void setStartX(float startX) {
    this.velocityX = startX;
  }

  public void setStartY(float startY) {
    this.velocityY = startY;
  }

  public void setAccelerationX(float accelerationX) {
    this.accelerationX = accelerationX;
  }

  public void setAccelerationY(float accelerationY) {
    this.accelerationY = accelerationY;
  }

  public void setLimitX(Float limitX) {
    this.limitX = limitX;
  }

  public void setLimitY(Float limitY) {
    this.limitY = limitY;
  }

  public void setRotationStart(float rotationStartOffset) {
    this.rotationStart = rotationStartOffset;
  }

  public void setRotationAccelerationX(float rotationAcceleration) {
    this.rotationAccelerationX = rotationAcceleration;
  }

  public void setRotationAccelerationY(float rotationAccelerationY) {
    this.rotationAccelerationY = rotationAccelerationY;
  }

  public void setRotationLimit(Float rotationLimit) {
    this.rotationLimit = rotationLimit;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  /**
   * Restores the defaults so the sprite can be reused. Bounds and drag state are left untouched,
   * so call setBounds again afterward.
   */
  public void reset() {
    startTime = 0;

    originY = 0;
    originX = 0;

    velocityY = 0;
    velocityX = 0;

    accelerationY = 0;
    accelerationX = 0;

    limitY = null;
    limitX = null;

    stopTimeY = null;
    stopTimeX = null;

    rotationStart = 0;
    rotationAccelerationX = 0;
    rotationAccelerationY = 0;
    rotationLimit = null;
    stopTimeRotation = null;

    duration = 0;
    totalDuration = 0;
    progress = 0;

    interpolator = null;

    positionY = 0;
    positionX = 0;
    rotation = 0;

    alpha = 255;

    started = false;
    ended = false;
  }
}
