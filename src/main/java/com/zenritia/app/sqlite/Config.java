/*
 * Holds the SQLite database name and its schema version number.
 */
package com.zenritia.app.sqlite;

public class Config {
    public final static String DATABASE_NAME = "DBNaris";
    public final static int DATABASE_VERSION = 1;
}
