/*
 * Carries the argument list that query tasks pass to query callbacks.
 */
package app.tasks;

import java.util.List;

public final class ListHolder implements db.ListCallback {
    public List<Object> items;
}
