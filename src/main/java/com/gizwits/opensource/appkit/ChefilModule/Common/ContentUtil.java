package com.gizwits.opensource.appkit.ChefilModule.Common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ContentUtil {

    /**
     * Opens the messaging app with the message to the number filled in, for the user to send.
     */
    public static void sendSmsWithBody(Context context, String number, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }
}
