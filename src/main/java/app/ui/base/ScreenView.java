/*
 * Extends Navigator with view-side services: string resolution, a progress indicator, activity
 * lifecycle events as an Observable, and string lookup by id.
 */
package app.ui.base;

import app.navigation.Navigator;
import app.resources2.StringResolver;
import io.reactivex.Observable;

public interface ScreenView extends Navigator {

    StringResolver getStringResolver();

    void showProgress();

    Observable<com.trello.rxlifecycle3.android.ActivityEvent> getRxLifecycle();

    Observable<String> getString2(int id);
}
