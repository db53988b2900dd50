/*
 * Declares the storage operations for regions, event records, exercises, progress records and
 * days: lookups by id or key, list reads, a day count, writes, and whole-database clear, reset and
 * table drop. ItemDaoImpl forwards its Day calls here, so changes to the Day methods reach it.
 */
package app.db;

import app.activity.types.Day;
import app.exercise.model.Exercise;
import app.model.Region;
import app.progress.model.Progress;
import content.model.EventRecord;

import io.reactivex.Single;

import java.util.List;

/**
 * Database helper contract.
 */
public interface DatabaseHelper {

    /**
     * Reads return Single-wrapped results and most writes return void; clearDatabase alone returns
     * Completable.
     */
    Single<Region> loadSnapshotById(int id);

    Single<EventRecord> loadNoteByKey(int id, String key);

    void saveEvent(EventRecord eventRecord);

    void saveCard(Exercise Exercise);

    void saveProgress(Progress Progress);

    void saveItem(Day Day);

    void saveRegion(Region region);

    void saveItems(List<Day> list);

    Single<Day> getItemById(int id);

    void insertCard(Exercise Exercise);

    void insertItem(Day Day);

    Single<List<Day>> getItemsByFolderId(int id);

    Single<Exercise> getCardById(int id);

    Single<Progress> getFolderById(int id);

    Single<List<Progress>> getAllFolders();

    /**
     * Returning a Completable lets callers tell when clearing finished, while resetDatabase and
     * dropTables return void and give no such signal.
     */
    io.reactivex.Completable clearDatabase();

    Single<List<Region>> getAllSnapshots();

    void resetDatabase();

    void dropTables();

    Single<List<Exercise>> getAllCards();

    Single<List<Day>> getAllItems();

    Single<Integer> countItems();
}
