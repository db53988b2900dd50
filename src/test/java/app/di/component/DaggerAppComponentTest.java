/*
 * Checks scoping in the generated DaggerAppComponent by reflection. It collects the generic return
 * type of every @Singleton method in the listed modules, plus ViewModelFactory. For each type it
 * finds the one Provider field of that type in the component, makes it accessible, and asserts
 * that two get calls return the same object. The graph checked is the one the App itself built, so
 * the real wiring is covered.
 */
package app.di.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.di.ApiModule;
import app.di.AppModule;
import app.di.DataBindingsModule;
import app.di.DomainBindingsModule;
import app.di.NetworkModule;
import app.di.SettingsBindingsModule;
import app.di.WorkoutBindingsModule;
import app.di.module.RepositoryModule;
import app.viewmodel.ViewModelFactory;
import com.lorberia.workout100days.app.App;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import javax.inject.Singleton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding that a module (or its class) marks @Singleton gives one instance in the App's graph. */
@RunWith(RobolectricTestRunner.class)
public class DaggerAppComponentTest {

    private static final Class<?>[] MODULES = {AppModule.class, NetworkModule.class, ApiModule.class,
            RepositoryModule.class, WorkoutBindingsModule.class, DomainBindingsModule.class,
            DataBindingsModule.class, SettingsBindingsModule.class};

    @Test
    public void singletonBindingsGiveOneInstance() throws Exception {
        List<Type> singletons = new ArrayList<>();
        for (Class<?> module : MODULES) {
            for (Method method : module.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Singleton.class)) {
                    // getGenericReturnType keeps type arguments, so List<Foo> and List<Bar> stay
                    // distinct and match a Provider field's argument exactly.
                    singletons.add(method.getGenericReturnType());
                }
            }
        }
        // Added by hand, as the file's summary notes its scope may sit on its class, which the
        // method scan cannot see.
        singletons.add(ViewModelFactory.class);

        // Cast to the generated class so that its declared fields can be read below.
        DaggerAppComponent graph = (DaggerAppComponent) ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        for (Type type : singletons) {
            List<Field> providers = new ArrayList<>();
            for (Field field : DaggerAppComponent.class.getDeclaredFields()) {
                if (field.getGenericType() instanceof ParameterizedType
                        && ((ParameterizedType) field.getGenericType()).getRawType() == Provider.class
                        && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0].equals(type)) {
                    providers.add(field);
                }
            }
            // Both zero and several matching fields fail here, with the type named in the message.
            assertEquals("one provider of " + type, 1, providers.size());
            providers.get(0).setAccessible(true);
            Provider<?> provider = (Provider<?>) providers.get(0).get(graph);
            // assertSame compares identity; a provider without a scope would build a new instance
            // on each get.
            assertSame(type.toString(), provider.get(), provider.get());
        }
    }
}
