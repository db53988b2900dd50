/*
 * Tracks whether a pooled object has been released: setRecycled stores the flag and
 * throwIfRecycled throws IllegalStateException while it is set.
 */
package app.util.pool;

public abstract class StateVerifier {

  private StateVerifier() { }

  public static StateVerifier newInstance() {
    return new DebugStateVerifier();
  }

  public abstract void throwIfRecycled();

  abstract void setRecycled(boolean isRecycled);

  private static class DebugStateVerifier extends StateVerifier {
    /**
     * Volatile, so a flag set by one thread is seen by others.
     */
    private volatile boolean isReleased;

    @Override
    public void throwIfRecycled() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setRecycled(boolean isRecycled) {
      this.isReleased = isRecycled;
    }
  }

}
