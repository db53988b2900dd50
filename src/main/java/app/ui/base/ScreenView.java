package app.ui.base;

import app.navigation.Navigator;
import app.resources2.StringResolver;
import f.c.n;

/**
 * Extends Navigator, so every screen view must also implement all navigation methods.
 */
public interface ScreenView extends Navigator {

    StringResolver getViewState();

    void showProgress();

    n<d.l.a.d.a_2> getProfile();

    n<String> getString2(int id);
}
