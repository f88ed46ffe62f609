/*
 * Groups a Room query callback with its SQL text and argument list.
 */
package app.tasks;

import java.util.List;

public final class SqlQueryHolder implements db.SqlQueryCallback {
    public androidx.room.RoomDatabase.QueryCallback query;
    public String sql;
    public List<Object> args;

}
