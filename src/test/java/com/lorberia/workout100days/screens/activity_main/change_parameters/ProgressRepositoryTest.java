/*
 * Tests ProgressRepository.getStatsRange with a ResultDaoImpl backed by a WorkoutDatabase, while
 * the other collaborators are java.lang.reflect.Proxy objects. When logged out, the call must emit
 * one value and store the figures locally. When logged in, the server Observable fails with
 * IOException, that error must reach the subscriber, and the figures must still reach the local
 * store on another thread.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

import static org.junit.Assert.assertEquals;

import app.data.dao.result.ResultDaoImpl;
import app.data.repository.ActivityRepository;
import app.data.stats.StatsRepo;
import app.db.WorkoutDatabase;
import app.db.dao.ItemDao;
import app.interactor.UserInfoService;
import app.progress.model.Progress;
import com.google.gson.Gson;
import io.reactivex.Observable;
import java.io.IOException;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressRepositoryTest {

    /**
     * The same DAO is handed to the repository and used for the reads that check what it wrote.
     */
    private final ResultDaoImpl results = new ResultDaoImpl(new WorkoutDatabase(RuntimeEnvironment.getApplication(), new Gson()));

    /** Logged out the values go to the local store; logged in, after a server error, they go there too. */
    @Test
    public void savesLocallyWhenLoggedOutAndAfterAServerError() throws Exception {
        // The first argument is the id that getById reads back: 2 here and 3 below, so the two
        // writes do not meet.
        repository(false).getStatsRange(2, 11, 31, 41, 80f).test().assertValueCount(1);
        Progress local = results.getById(2).blockingGet();
        assertEquals(Integer.valueOf(11), local.getPullUps());
        assertEquals(Float.valueOf(80f), local.getWeight());

        repository(true).getStatsRange(3, 9, 29, 39, 79f).test().assertError(IOException.class);
        // The fallback writes on a thread of its own.
        for (int i = 0; i < 100 && !Integer.valueOf(9).equals(results.getById(3).blockingGet().getPullUps()); i++) {
            Thread.sleep(20);
        }
        Progress fallback = results.getById(3).blockingGet();
        assertEquals(Integer.valueOf(9), fallback.getPullUps());
        assertEquals(Integer.valueOf(39), fallback.getSquats());
    }

    /** The user service answers the login state; the server fails every call. */
    private ProgressRepository repository(boolean loggedIn) {
        return new ProgressRepository(unused(ItemDao.class), results,
                proxy(UserInfoService.class, loggedIn), unused(StatsRepo.class),
                proxy(ActivityRepository.class, Observable.error(new IOException("server down"))));
    }

    private static <T> T proxy(Class<T> type, Object answer) {
        // Every method of the proxy returns the same answer whatever its arguments, so
        // UserInfoService gives the boolean to any query and ActivityRepository gives the same
        // failing Observable to every call.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> answer));
    }

    private static <T> T unused(Class<T> type) {
        // Every call returns null, so a method returning a primitive would throw; the repository
        // must not call these on the paths tested here.
        return proxy(type, null);
    }
}
