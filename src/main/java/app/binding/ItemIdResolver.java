package app.binding;

/**
 * Resolver interface mapping an item at a position to an int.
 */
public interface ItemIdResolver extends HomeInjector {
  /**
   * @param item the item
   * @param position absolute adapter position
   * @return the resolved number
   */
  @SuppressWarnings("UnusedReturnValue")
  int resolveItemId(Object item, int position);
}
