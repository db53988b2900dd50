/*
 * Enum of two genders, each holding a fixed display title that getTitle returns.
 */
package com.lorberia.workout100days.screens.activity_login.model;

public enum Gender {
    MALE("Мужской"),
    FEMALE("Женский");

    public final String getTitle() {
        return this.title;
    }

    private final String title;

    Gender(String title) {
        this.title = title;
    }
}
