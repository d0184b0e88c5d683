/*
 * Shows a message to the user as a long-duration Android toast through a static helper.
 */
package com.zenritia.app.util;

import android.content.Context;
import android.widget.Toast;

public class DialogBox
{
	public static void showToast(Context context, String messageContent)
	{
		Toast toast = Toast.makeText(context, messageContent, Toast.LENGTH_LONG);
		toast.show();
	}
}
