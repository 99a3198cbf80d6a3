/*
 * Turns each sent report of a silent message into one callback call: onSuccess for RESULT_OK, and
 * failure for any other result code.
 */
package com.gizwits.opensource.appkit.ChefilModule.Common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "SMS_SEND_ACTION", the sent report of SendSMSUtils, and tells the callback.
 */
public class SendStatusReceiver extends BroadcastReceiver {
    /**
     * This must be set before a report arrives, because onReceive calls it without a null check.
     */
    private SendSMSCallback mSendSMSCallback;

    public void setSendSMSCallback(SendSMSCallback sendSMSCallback) {
        mSendSMSCallback = sendSMSCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (getResultCode() == Activity.RESULT_OK) {
            mSendSMSCallback.onSuccess();
        } else {
            mSendSMSCallback.failure();
        }
    }
}
