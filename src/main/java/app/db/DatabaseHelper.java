package app.db;

import app.activity.types.Day;
import app.exercise.model.Exercise;
import app.model.Region;
import app.progress.model.Progress;
import content.model.EventRecord;

import f.c.u;

import java.util.List;

/**
 * Database helper contract.
 */
public interface DatabaseHelper {

    /**
     * Reads return u-wrapped results and most writes return void; clearDatabase alone returns
     * f.c.b_2.
     */
    u<Region> loadSnapshotById(int id);

    u<EventRecord> loadNoteByKey(int id, String key);

    void saveEvent(EventRecord eventRecord);

    void saveCard(Exercise Exercise);

    void saveProgress(Progress Progress);

    void saveItem(Day Day);

    void saveRegion(Region region);

    void saveItems(List<Day> list);

    u<Day> getItemById(int id);

    void deleteCard(Exercise Exercise);

    void deleteItem(Day Day);

    /**
     * The int is a folder id, not a Day id; ItemDaoImpl.get(int) passes its folderId here.
     */
    u<List<Day>> getItemsByFolderId(int id);

    u<Exercise> getCardById(int id);

    u<Progress> getFolderById(int id);

    u<List<Progress>> getAllFolders();

    f.c.b_2 clearDatabase();

    u<List<Region>> getAllSnapshots();

    /**
     * resetDatabase, dropTables and clearDatabase are three separate operations. Only
     * clearDatabase returns something a caller can observe.
     */
    void resetDatabase();

    void dropTables();

    u<List<Exercise>> getAllCards();

    u<List<Day>> getAllItems();

    u<Integer> countItems();
}
