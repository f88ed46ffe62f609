package storage;

/** A source whose stored value is loaded. */
public interface Loadable {
    Object load();
}
