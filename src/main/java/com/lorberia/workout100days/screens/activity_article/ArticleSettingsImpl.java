/*
 * Stores article settings in AppPreferences: Size as its enum name in the font size preference,
 * and scroll in the screen orientation state preference.
 */
package com.lorberia.workout100days.screens.activity_article;

import app.prefs.AppPreferences;
import app.ui.base.Size;

import javax.inject.Inject;

public final class ArticleSettingsImpl implements ArticleSettings {

    private final AppPreferences preferences;

    @Inject
    public ArticleSettingsImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setSize(Size size) {
        preferences.setFontSize(size.name());
    }

    @Override
    public void setScroll(int scroll) {
        preferences.setScreenOrientationState(scroll);
    }

    @Override
    public int getScroll() {
        return preferences.getScreenOrientationState();
    }
    @Override
    public Size getSize() {
        // Size.valueOf throws if the stored string is not the exact name of a Size constant.
        return Size.valueOf(preferences.getFontSize());
    }
}
