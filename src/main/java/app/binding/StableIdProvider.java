package app.binding;

/**
 * Provides a stable id.
 */
public interface StableIdProvider {
  /**
   * Expected to return the same value each time it is called for the same item.
   */
  long getStableId();
}
