// Stand-in for the StartApp ad SDK, which no registry here serves: an ad handed to listeners.
package com.startapp.android.publish;

public class Ad {
}
