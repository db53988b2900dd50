/*
 * Adds no logic of its own: every method makes exactly one DatabaseHelper call and returns its
 * result unchanged, so emptiness, errors and threading follow DatabaseHelper.
 */
package app.db.dao;

import app.activity.types.Day;
import app.db.DatabaseHelper;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * ItemDao implementation — delegates to DatabaseHelper.
 */
public final class ItemDaoImpl implements ItemDao {

    private final DatabaseHelper databaseHelper;

    @Inject
    public ItemDaoImpl(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public Single<Integer> getItemCount() {
        return databaseHelper.countItems();
    }

    @Override
    public Single<Day> getItemById(int id) {
        return databaseHelper.getItemById(id);
    }

    @Override
    public void saveItem(Day item) {
        databaseHelper.saveItem(item);
    }

    @Override
    public void insertItem(Day item) {
        databaseHelper.insertItem(item);
    }

    /**
     * The no-argument get maps to getAllItems and the int overload maps to getItemsByFolderId, so
     * the two overloads differ only by that folder id.
     */
    @Override
    public Single<List<Day>> get() {
        return databaseHelper.getAllItems();
    }

    @Override
    public Single<List<Day>> get(int folderId) {
        return databaseHelper.getItemsByFolderId(folderId);
    }
}
