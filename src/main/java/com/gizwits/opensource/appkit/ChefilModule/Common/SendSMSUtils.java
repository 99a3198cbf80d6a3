package com.gizwits.opensource.appkit.ChefilModule.Common;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;

import com.blankj.utilcode.util.Utils;

public class SendSMSUtils {

    /**
     * Sends the message without opening the messaging app. The result comes back as the
     * broadcast "SMS_SEND_ACTION", which SendStatusReceiver reads.
     */
    public static void sendSmsSilent(String phoneNumber, String content) {
        PendingIntent sentIntent = PendingIntent.getBroadcast(Utils.getApp(), 0, new Intent("SMS_SEND_ACTION"), 0);
        SmsManager.getDefault().sendTextMessage(phoneNumber, null, content, sentIntent, null);
    }
}
