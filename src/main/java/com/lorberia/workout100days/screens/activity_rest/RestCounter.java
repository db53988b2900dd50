/*
 * Declares one int query, getCount, which takes no parameters.
 */
package com.lorberia.workout100days.screens.activity_rest;

public interface RestCounter {

    int getCount();
}
