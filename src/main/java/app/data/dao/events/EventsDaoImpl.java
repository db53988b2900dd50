/*
 * Implements EventsDao by forwarding each call to an injected DatabaseHelper. Saves go to
 * saveEvent, and lookups by day number and key go to loadNoteByKey, whose Single is returned
 * unchanged.
 */
package app.data.dao.events;

import app.db.DatabaseHelper;
import content.model.EventRecord;

import io.reactivex.Single;

import javax.inject.Inject;

public final class EventsDaoImpl implements EventsDao {

    private final DatabaseHelper databaseHelper;

    @Inject
    public EventsDaoImpl(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public void saveEvent(final EventRecord item) {
        databaseHelper.saveEvent(item);
    }

    @Override
    public Single<EventRecord> getEvent(final int dayNumber, final String key) {
        return databaseHelper.loadNoteByKey(dayNumber, key);
    }

}
