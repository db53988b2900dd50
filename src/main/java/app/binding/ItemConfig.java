package app.binding;

import kotlin.jvm.JvmOverloads;

/**
 * Configuration for a RecyclerView item: a layout id and an optional payload.
 */
public class ItemConfig {
  private final int layoutId;
  /**
   * May be null.
   */
  private final Integer payload;

  @JvmOverloads
  public ItemConfig(int layoutId, Integer payload) {
    this.layoutId = layoutId;
    this.payload = payload;
  }

  public int getLayoutId() {
    return layoutId;
  }

  public Integer getPayload() {
    return payload;
  }
}
