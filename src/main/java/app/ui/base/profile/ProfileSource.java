/*
 * Supplies fragment lifecycle events as an RxJava Observable through getProfileData.
 */
package app.ui.base.profile;

import io.reactivex.Observable;

public interface ProfileSource {
    Observable<com.trello.rxlifecycle3.android.FragmentEvent> getProfileData();
}
