/*
 * Groups a single permission-name string constant under a nested permission class.
 */
package com.example.demopushnotificationonesignal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.onesignal.example.permission.C2D_MESSAGE";
    }
}
