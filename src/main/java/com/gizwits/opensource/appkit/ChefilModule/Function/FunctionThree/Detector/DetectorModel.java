/*
 * Serializable holder for one detector record: a nullable Long id, three string fields, a nullable
 * Boolean flag and an image resource id. Each is reachable both as a public field and through a
 * getter and setter pair that reads or writes it with no checks.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector;

import java.io.Serializable;

public class DetectorModel implements Serializable {

    /**
     * The fixed value keeps earlier serialized instances readable after the class is recompiled,
     * as long as field changes stay compatible.
     */
    private static final long serialVersionUID = 5925359763548364082L;

    public Long id;

    public String detectorName;
    public String detectorIndex;
    public String detectorNumber;
    /**
     * Boxed, so it can be null; unboxing a null into a boolean throws NullPointerException.
     */
    public Boolean detectorIsHave;
    public int detectorImageResource;

    public DetectorModel(Long id, String detectorName, String detectorIndex, String detectorNumber, Boolean detectorIsHave, int detectorImageResource) {
        this.id = id;
        this.detectorName = detectorName;
        this.detectorIndex = detectorIndex;
        this.detectorNumber = detectorNumber;
        this.detectorIsHave = detectorIsHave;
        this.detectorImageResource = detectorImageResource;
    }

    /**
     * Leaves every object field null and the image resource at 0, so callers must fill them before
     * use.
     */
    public DetectorModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
    }

    public String getDetectorIndex() {
        return detectorIndex;
    }

    public void setDetectorIndex(String detectorIndex) {
        this.detectorIndex = detectorIndex;
    }

    public String getDetectorNumber() {
        return detectorNumber;
    }

    public void setDetectorNumber(String detectorNumber) {
        this.detectorNumber = detectorNumber;
    }

    public Boolean getDetectorIsHave() {
        return detectorIsHave;
    }

    public void setDetectorIsHave(Boolean detectorIsHave) {
        this.detectorIsHave = detectorIsHave;
    }

    public int getDetectorImageResource() {
        return detectorImageResource;
    }

    public void setDetectorImageResource(int detectorImageResource) {
        this.detectorImageResource = detectorImageResource;
    }


}
