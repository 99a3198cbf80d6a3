/*
 * Stand-in for SVProgressHUD (not served): an indeterminate progress dialog, and short status
 * messages shown as a Toast that close the progress.
 */
package com.bigkoo.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class SVProgressHUD {
    private final Context mContext;
    private final ProgressDialog mProgressDialog;

    public SVProgressHUD(Context context) {
        mContext = context;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(true);
    }

    public void show() {
        mProgressDialog.show();
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }

    public void dismiss() {
        mProgressDialog.dismiss();
    }

    public void showInfoWithStatus(String status) {
        showStatus(status);
    }

    public void showErrorWithStatus(String status) {
        showStatus(status);
    }

    public void showSuccessWithStatus(String status) {
        showStatus(status);
    }

    /**
     * Info, error and success all give the same plain Toast here, whereas SVProgressHUD shows a
     * distinct icon with the status for each.
     */
    private void showStatus(String status) {
        dismiss();
        Toast.makeText(mContext, status, Toast.LENGTH_SHORT).show();
    }
}
