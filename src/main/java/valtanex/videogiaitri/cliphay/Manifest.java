/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package valtanex.videogiaitri.cliphay;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.onesignal.example.permission.C2D_MESSAGE";
    }

}
