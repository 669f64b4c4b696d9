/*
 * Bundles one DisTributionBean with a boolean restriction flag and a RestrictionsDataBean. It is a
 * plain holder with getters and setters and no logic.
 */
package com.velnovan.smart.hwdelivery.model;

public class DistributorInformationBean {

    private boolean restrictions;
    private DisTributionBean disInfo;


    private RestrictionsDataBean restrictionsData;

    public RestrictionsDataBean getRestrictionsData() {
        return restrictionsData;
    }

    public void setRestrictionsData(RestrictionsDataBean restrictionsData) {
        this.restrictionsData = restrictionsData;
    }

    /**
     * A boolean is-getter, so under JavaBean naming the property is called restrictions. It is
     * false until set.
     */
    public boolean isRestrictions() {
        return restrictions;
    }

    public void setRestrictions(boolean restrictions) {
        this.restrictions = restrictions;
    }

    public DisTributionBean getDisInfo() {
        return disInfo;
    }

    public void setDisInfo(DisTributionBean disInfo) {
        this.disInfo = disInfo;
    }


}
