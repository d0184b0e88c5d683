/*
 * An empty class with no fields, methods or behavior at all.
 */
package com.example.demopushnotificationonesignal;

public class MainActivity {

}
