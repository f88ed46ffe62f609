package storage;

/** A source whose current value is fetched. */
public interface Fetchable {
    Object fetch();
}
