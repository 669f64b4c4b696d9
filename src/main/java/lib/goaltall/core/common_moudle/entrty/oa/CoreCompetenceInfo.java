/*
 * Pairs a competence name, stored in remark, with its weight, which is kept as a string.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

public class CoreCompetenceInfo {

    private String remark;//能力名称
    private String weightRatio;//权重

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWeightRatio() {
        return weightRatio;
    }

    public void setWeightRatio(String weightRatio) {
        this.weightRatio = weightRatio;
    }
}
