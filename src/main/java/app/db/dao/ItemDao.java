/*
 * Declares Day access: count, lookup by id, save, insert, all days, and the days for one folder
 * id.
 */
package app.db.dao;

import app.activity.types.Day;

import io.reactivex.Single;

import java.util.List;

public interface ItemDao {

    Single<Integer> getItemCount();

    Single<Day> getItemById(int id);

    void saveItem(Day Day);

    void insertItem(Day Day);

    Single<List<Day>> get();

    Single<List<Day>> get(int id);
}
