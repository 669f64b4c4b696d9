/*
 * Holds one selectable type: its name, a charge type, an amount, two int flags and an optional
 * list of grades. Each GradeListBean carries its own name, charge type and amount.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import java.util.List;

/**
 * 绿色通道类型
 */
public class GreenTypeBean {

    private String infoName;//类型名称
    private String stuFinType;//收费类型
    private String amountMoney;//金额
    /**
     * Plain int with no range check; values other than 0 and 1 are stored unchanged.
     */
    private int amountType;//0不可修改 1可修改
    /**
     * Note the sense of the codes: here 0 means grades exist and 1 means none, while for
     * amountType 1 is the permissive value.
     */
    private int whetherGrade;//是否有等级 0：有 1：没有
    /**
     * Nothing here ties this list to whetherGrade, so it may be set or null under either value.
     */
    private List<GradeListBean> gradeList;//等级

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getStuFinType() {
        return stuFinType;
    }

    public void setStuFinType(String stuFinType) {
        this.stuFinType = stuFinType;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public int getAmountType() {
        return amountType;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public int getWhetherGrade() {
        return whetherGrade;
    }

    public void setWhetherGrade(int whetherGrade) {
        this.whetherGrade = whetherGrade;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }

    /**
     * Static nested class, so an instance needs no enclosing GreenTypeBean.
     */
    public static class GradeListBean {

        private String gradeName;//等级名称
        /**
         * Each grade has its own charge type, which can differ from the parent's stuFinType.
         */
        private String stuFinType;//收费类型
        private String applyMoney;//申请金额

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getStuFinType() {
            return stuFinType;
        }

        public void setStuFinType(String stuFinType) {
            this.stuFinType = stuFinType;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }
    }
}
