package app.history.inject;

public final class HistoryActionMappings {
  /**
   * Indexed by ordinal: RESUME maps to 1, every other constant stays 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[d.l.a.d.b_2.values().length];

  static {
    $EnumSwitchMapping$0[d.l.a.d.b_2.RESUME.ordinal()] = 1;
  }
}
