package com.jaltelor.scrolling.text.led.textrepeater.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import model.HistoryItem;

/**
 * The app's Room database. MainActivity builds the shared instance once.
 */
@Database(entities = {HistoryItem.class}, version = 1, exportSchema = false)
public abstract class TextLedDatabase extends RoomDatabase {
    public static TextLedDatabase instance;

    public abstract TextLedDao textLedDao();
}
