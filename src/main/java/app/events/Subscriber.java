package app.events;

/** Receives the events of the type it is subscribed to on an EventBus. */
public interface Subscriber<T> {
    void handle(T event);
}
