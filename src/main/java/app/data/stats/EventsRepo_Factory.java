/*
 * Dagger Factory that produces a new EventRecorderImpl on each get(), taking the EventsDao from
 * its provider at call time; create() simply wraps the constructor.
 */
package app.data.stats;

import app.data.dao.events.EventsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsRepo_Factory implements Factory<EventRecorderImpl> {
  private final Provider<EventsDao> eventsDaoProvider;

  public EventsRepo_Factory(Provider<EventsDao> eventsDaoProvider) {
    this.eventsDaoProvider = eventsDaoProvider;
  }

  @Override
  public EventRecorderImpl get() {
    return new EventRecorderImpl(eventsDaoProvider.get());
  }

  public static EventsRepo_Factory create(Provider<EventsDao> eventsDaoProvider) {
    return new EventsRepo_Factory(eventsDaoProvider);
  }
}
