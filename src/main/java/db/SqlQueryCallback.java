package db;

/** Marks a holder pairing a query callback with its SQL and arguments. */
public interface SqlQueryCallback {
}
