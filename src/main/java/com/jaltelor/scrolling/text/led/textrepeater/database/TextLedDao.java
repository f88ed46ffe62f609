/*
 * Room data access for the history table; getAll returns every row, with no ORDER BY.
 */
package com.jaltelor.scrolling.text.led.textrepeater.database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import model.HistoryItem;

@Dao
public interface TextLedDao {
    @Query("SELECT * FROM history")
    List<HistoryItem> getAll();
}
