/*
 * Shows a modal Yes / No AlertDialog and hands the answer to an OnAlertDialogListener.
 */
package com.zenritia.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import valtanex.videogiaitri.cliphay.R;

public class DialogUtils {

	/**
	 * Receives the choice made in a dialog of showAlertDialog.
	 */
	public interface OnAlertDialogListener {
		/**
		 * Called on Yes; the dialog closes itself after the click.
		 */
		void setPositiveButton();

		void setNegativeButton();
	}

	/**
	 * Shows a Yes / No dialog; each button closes it and calls its method of listener.
	 */
	public static void showAlertDialog(Context context, String title, String message,
			final OnAlertDialogListener listener) {
		// The dialog is not kept. Closing it with back calls neither listener method, and listener
		// must not be null, or the first button click throws.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.setPositiveButton();
					}
				})
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.setNegativeButton();
					}
				})
				.show();
	}
}
