package com.lorberia.workout100days.screens.activity_rest;

/** Keys resolved by {@link RestModeResolver}. */
public enum RestMode {}
