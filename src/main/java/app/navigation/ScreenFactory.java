/*
 * Creates an ArticleBaseFragment for a given screen name.
 */
package app.navigation;

import app.ui.base.ArticleBaseFragment;

public interface ScreenFactory {

    ArticleBaseFragment createScreen(String screen);
}
