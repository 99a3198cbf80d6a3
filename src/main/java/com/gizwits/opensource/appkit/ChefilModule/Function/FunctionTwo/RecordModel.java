package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo;

import java.io.Serializable;

/**
 * One history record: an arm, disarm or home-arm action of a WiFi device or a GSM host.
 */
public class RecordModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public Long id;
    /**
     * Local clock time of the action, HH:mm.
     */
    public String recordName;
    /**
     * Epoch milliseconds of the action; the day filter and the newest-first order use it.
     */
    public long recordTime;
    /**
     * The action, which is also the mipmap name of its icon.
     */
    public String recordType;
    /**
     * MAC of the WiFi device or number of the GSM host the record belongs to.
     */
    public String recordNumber;
    public int imageResource;

    public String getRecordName() {
        return recordName;
    }

    public int getImageResource() {
        return imageResource;
    }
}
