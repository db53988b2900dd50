/*
 * Empty type; RestNavigator implements it and RestViewModelFactory asks for it.
 */
package com.lorberia.workout100days.screens.activity_rest;

public interface RestDependencies {}
