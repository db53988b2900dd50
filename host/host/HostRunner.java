/*
 * Sets up Robolectric so the app's own packages are rewritten and run with two changes: every
 * Calendar.getInstance call is routed through CalendarInterceptor, and every context's alarm
 * service resolves to the application's. The runner adds to Robolectric's defaults at three hooks.
 * The class-loader configuration picks which packages are rewritten, getExtraShadows registers
 * DeviceAlarms, and findInterceptors registers the calendar interceptor. Bound call sites use the
 * interceptor's method handle, and the class handler uses handle(). Both end in now(), which
 * overwrites only the calendar's time with ShadowSystem's clock, so the time zone and locale that
 * the chosen overload set are kept.
 */
package host;

import android.content.Context;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.Function;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric's runner with the app's own classes instrumented, so that the dates and times they
 * read (System.currentTimeMillis, Calendar.getInstance) come from the host's clock, and with one
 * alarm service for all of the app's contexts, as on a device.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Starts from Robolectric's configuration for this test method and widens it. Because "app."
     * also covers app.network.api, that subpackage has to be carved out again with its own
     * doNotInstrumentPackage entry.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The Retrofit service interfaces stay as they are: instrumenting gives an interface Robolectric's marker
        // interface to extend, and Retrofit refuses a service interface that extends another.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("app.").addInstrumentedPackage("com.lorberia.workout100days.")
                .doNotInstrumentPackage("app.network.api").build();
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        // Copies super's shadows into a mutable list first. Arrays.asList has a fixed size, so
        // adding to it directly would throw, and returning DeviceAlarms alone would drop the
        // shadows Robolectric supplies.
        List<Class<?>> shadows = new ArrayList<>(Arrays.asList(super.getExtraShadows(method)));
        shadows.add(DeviceAlarms.class);
        return shadows.toArray(new Class<?>[0]);
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        // Same pattern as the shadows: Robolectric's default interceptors are kept and the
        // calendar one is appended.
        List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
        interceptors.add(new CalendarInterceptor());
        return interceptors;
    }

    /**
     * Calendar.getInstance, in any form, gives the calendar at the host's clock. Robolectric binds the
     * calls through a copy of this class that it loads in the sandbox, where that clock is.
     */
    public static final class CalendarInterceptor extends Interceptor {

        public CalendarInterceptor() {
            // The MethodRef names only the class and the method, with no signature, so each
            // getInstance overload (none, TimeZone, Locale, or both) falls to this interceptor.
            super(new MethodRef(Calendar.class, "getInstance"));
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            // Finds the real static overload whose type matches the call site, then
            // filterReturnValue pipes its result into now, so the returned handle keeps the call
            // site's type. For example, getInstance(TimeZone) still builds a calendar in the given
            // zone, and now then replaces only its time.
            return MethodHandles.filterReturnValue(lookup.findStatic(Calendar.class, name, type),
                    lookup.findStatic(CalendarInterceptor.class, "now", MethodType.methodType(Calendar.class, Calendar.class)));
        }

        /** The no-argument form, for a caller that goes through the class handler. */
        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // Calendar.getInstance() runs here in this class's own loader. The result is then
            // passed by reflection to now in the copy of this class that theClass's loader holds,
            // so the sandbox clock is the one read. Calendar is a java.util class shared by both
            // loaders, so the instance can cross. value and params are not read.
            return (theClass, value, params) -> ReflectionHelpers.callStaticMethod(theClass.getClassLoader(),
                    CalendarInterceptor.class.getName(), "now", ClassParameter.from(Calendar.class, Calendar.getInstance()));
        }

        /** Sets the calendar to the clock the sandbox's System.currentTimeMillis reads. */
        private static Calendar now(Calendar calendar) {
            // Changes and returns the very calendar it was given rather than building another.
            calendar.setTimeInMillis(ShadowSystem.currentTimeMillis());
            return calendar;
        }
    }

    /**
     * Every context's alarm manager is the application's, so that an alarm set, cancelled or going off
     * through any activity, service or receiver is the same alarm (Robolectric keeps a list per context).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class DeviceAlarms extends ShadowContextImpl {

        @Implementation
        @Override
        protected Object getSystemService(String name) {
            // Only the alarm service is redirected; every other name falls through to
            // Robolectric's per-context lookup.
            if (Context.ALARM_SERVICE.equals(name)) {
                Context device = RuntimeEnvironment.getApplication().getBaseContext();
                // When this shadow belongs to the application's own base context, delegating would
                // call back into this same method on the same context without end. That context
                // therefore takes super's lookup, and its alarm manager becomes the single one
                // that every other context is handed.
                if (Shadow.extract(device) != this) {
                    return device.getSystemService(name);
                }
            }
            return super.getSystemService(name);
        }
    }
}
