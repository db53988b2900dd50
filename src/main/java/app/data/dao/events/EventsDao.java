/*
 * Declares saving an EventRecord and reading one back, by day number and key, as a Single.
 */
package app.data.dao.events;

import content.model.EventRecord;

import io.reactivex.Single;

public interface EventsDao {

    void saveEvent(EventRecord item);

    public Single<EventRecord> getEvent(int dayNumber, String key);

}
