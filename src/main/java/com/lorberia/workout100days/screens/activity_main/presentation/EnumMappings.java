/*
 * Maps each VKSdk.LoginState ordinal to a case number from 1 to 4 for switching on that enum.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

// Switch indices for the login state enum.
public final class EnumMappings {
  /**
   * Sized by values(), so any constant not set below keeps 0 and matches no case.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[com.vk.sdk.VKSdk.LoginState.values().length];

  static {
    $EnumSwitchMapping$0[com.vk.sdk.VKSdk.LoginState.LoggedOut.ordinal()] = 1;
    $EnumSwitchMapping$0[com.vk.sdk.VKSdk.LoginState.LoggedIn.ordinal()] = 2;
    $EnumSwitchMapping$0[com.vk.sdk.VKSdk.LoginState.Pending.ordinal()] = 3;
    $EnumSwitchMapping$0[com.vk.sdk.VKSdk.LoginState.Unknown.ordinal()] = 4;
  }
}
