/*
 * A modal dialog whose only content is a spinner, shown while background work runs. Its show and
 * dismiss wrappers swallow exceptions.
 */
package com.zenritia.app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import valtanex.videogiaitri.cliphay.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomProgressDialog);

        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) Utils.convertDpToPx(context, 80.0F);
        addContentView(progressBar, new ViewGroup.LayoutParams(size, size));

        // Touching outside does not close the dialog, but the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * Returns the dialog even when show threw, so the caller may get an instance that is not
     * showing.
     */
    public static LoadingDialog createAndShow(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

}
