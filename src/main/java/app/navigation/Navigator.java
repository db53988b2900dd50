/*
 * Declares screen navigation in two forms. One goes by string name with zero, one or two extra
 * strings; the other goes by view class with optional flags and extras. It also covers back, close
 * and refresh, and exposes the AndroidX FragmentManager.
 */
package app.navigation;

import android.os.Bundle;
import app.ui.base.ScreenView;
import kotlin.reflect.KClass;

public interface Navigator {

    void navigateTo(String value);

    void navigateToWithArg(String name, String args);

    void navigateToWithArgs(String name, String args, String extra);

    <V extends ScreenView> void navigateTo(KClass<V> clazz, Integer flags, Bundle extras);

    androidx.fragment.app.FragmentManager getSupportFragmentManager();

    void navigateBack();

    void close();

    void refresh();
}
