/*
 * An empty marker interface with no methods; implementing it adds only a type tag.
 */
package com.lorberia.workout100days.screens.activity_edit_training.swipe;

public interface EditTrainingMarker {
}
