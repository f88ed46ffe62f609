package db;

/** Marks a holder of the item list handed to onQuery. */
public interface ListCallback {
}
