package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import java.io.Serializable;

/**
 * A GSM host controlled by SMS. Passed between screens as the extra "hostModel".
 */
public class HostModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public Long id;
    public String hostName;
    /**
     * The host's phone number; no two stored hosts share it.
     */
    public String hostNumber;
    public String hostPassword;

    public String getHostName() {
        return hostName;
    }

    public String getHostNumber() {
        return hostNumber;
    }

    public String getHostPassword() {
        return hostPassword;
    }
}
