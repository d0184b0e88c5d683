/*
 * Shared constants for accepted image file extensions, a three-column grid with padding, and a
 * photo album name.
 */
package com.zenritia.app.helper;

import java.util.Arrays;
import java.util.List;

public class AppConstant {
    public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg", "png");
    public static final int NUM_OF_COLUMNS = 3;
    public static final int GRID_PADDING = 8;
    public static final String PHOTO_ALBUM = "NAT";
}
