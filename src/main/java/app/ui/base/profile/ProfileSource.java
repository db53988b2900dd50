package app.ui.base.profile;

import f.c.n;

/**
 * Has only one abstract method, so a lambda can implement it.
 */
public interface ProfileSource {
    n<d.l.a.d.b_2> getProfileData();
}
