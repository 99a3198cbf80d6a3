/*
 * Holds one remote's record: a database id, display name, index, number, presence flag and image
 * resource. It is Serializable so RemoteManagerActivity can receive it as the "remoteModel" extra,
 * and the activity writes it back through RemoteModelDao after a rename. The fields are public and
 * also have getters and setters.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl;

import java.io.Serializable;

public class RemoteModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances serialized by one build readable by another while
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -6563104537242118711L;
    public Long id;
    public int remoteImageResource;
    public String remoteName;
    /**
     * Kept as a string and prefixed with "0" when commands are built, so it must be one hex digit
     * for the command bytes to line up.
     */
    public String remoteIndex;
    public String remoteNumber;
    public Boolean remoteIsHave;

    public RemoteModel(Long id,String RemoteName,String RemoteIndex,String RemoteNumber,Boolean RemoteIsHave,int RemoteImageResource) {
        this.id = id;
        this.remoteName = RemoteName;
        this.remoteIndex = RemoteIndex;
        this.remoteNumber = RemoteNumber;
        this.remoteIsHave = RemoteIsHave;
        this.remoteImageResource = RemoteImageResource;
    }
    public RemoteModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteIndex() {
        return remoteIndex;
    }

    public void setRemoteIndex(String remoteIndex) {
        this.remoteIndex = remoteIndex;
    }

    public String getRemoteNumber() {
        return remoteNumber;
    }

    public void setRemoteNumber(String remoteNumber) {
        this.remoteNumber = remoteNumber;
    }

    public Boolean getRemoteIsHave() {
        return remoteIsHave;
    }

    public void setRemoteIsHave(Boolean remoteIsHave) {
        this.remoteIsHave = remoteIsHave;
    }

    public int getRemoteImageResource() {
        return remoteImageResource;
    }

    public void setRemoteImageResource(int remoteImageResource) {
        this.remoteImageResource = remoteImageResource;
    }
}
