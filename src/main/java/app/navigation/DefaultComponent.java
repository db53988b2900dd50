/*
 * An injectable ComponentMarker implementation with a no-argument constructor for Dagger.
 */
package app.navigation;

import android.os.Bundle;

import javax.inject.Inject;

public final class DefaultComponent implements ComponentMarker {

    @Inject
    public DefaultComponent() {
        new Bundle();
    }
}
