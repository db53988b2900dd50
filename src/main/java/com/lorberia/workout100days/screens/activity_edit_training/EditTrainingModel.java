/*
 * Empty model contract for the training editor that declares no methods.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

public interface EditTrainingModel {

}
