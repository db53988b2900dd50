/*
 * Declares loading Day history as an Observable from a given ItemDao, plus an int count.
 */
package app.data.stats;

import app.db.dao.ItemDao;
import app.activity.types.Day;

import io.reactivex.Observable;

public interface StatsRepo {
    Observable<Day> loadHistory(ItemDao dataAdapter);
    int getCount();
}
