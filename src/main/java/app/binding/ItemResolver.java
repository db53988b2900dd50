package app.binding;

/**
 * Resolver interface mapping an item at a position to its {@link ItemConfig}.
 */
public interface ItemResolver extends HomeInjector {

  /**
   * Resolves an item, returning the item's {@link ItemConfig}.
   *
   * @param item the item
   * @param position absolute position
   * @return {@link ItemConfig} for the item
   */
  ItemConfig resolveItem(Object item, int position);
}
