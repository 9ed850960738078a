/*
 * Opens the local SQLite database file sdk_device.db at schema version 1. When the file is first
 * created, it adds a single user table with an autoincrement integer id and a nullable text name.
 */
package com.renveno.game.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "sdk_device.db";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createUserTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The statement is a plain CREATE TABLE without IF NOT EXISTS; SQLiteOpenHelper calls onCreate
     * only when the database file is new, so it runs once per install.
     */
    private void createUserTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE user(");
        sb.append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,");
        sb.append("name").append(" TEXT");
        sb.append(")");
        db.execSQL(sb.toString());
    }
}
