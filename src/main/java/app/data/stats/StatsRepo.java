package app.data.stats;

import com.fitness.app.data.db.days.DayDao;
import app.activity.types.Day;

import io.reactivex.Observable;

/**
 * History read through a caller-supplied DayDao, plus a count
 */
public interface StatsRepo {
    Observable<Day> loadHistory(DayDao dataAdapter);
    int getCount();
}
