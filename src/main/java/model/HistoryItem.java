package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A text shown before, kept in the history table.
 */
@Entity(tableName = "history")
public class HistoryItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String text;
}
