/*
 * Holds a Room query callback that query tasks call with SQL.
 */
package app.tasks;

public final class DataQueryHolder implements db.QueryCallback {
    public androidx.room.RoomDatabase.QueryCallback query;
}
