package com.gizwits.opensource.appkit.ChefilModule.Common;

/**
 * The result of a message sent by SendSMSUtils.
 */
public interface SendSMSCallback {
    void onSuccess();

    void failure();
}
