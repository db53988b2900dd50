/*
 * Lookup table indexed by FragmentEvent ordinal, where RESUME maps to 1 and every other event
 * stays 0.
 */
package app.history.inject;

public final class HistoryActionMappings {
  public static final int[] $EnumSwitchMapping$0 = new int[com.trello.rxlifecycle3.android.FragmentEvent.values().length];

  static {
    $EnumSwitchMapping$0[com.trello.rxlifecycle3.android.FragmentEvent.RESUME.ordinal()] = 1;
  }
}
