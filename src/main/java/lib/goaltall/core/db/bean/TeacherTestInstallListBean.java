/*
 * Holds one line of an assessment setup: the item, its score, a result number, the standard and
 * target, creation and modification stamps, and the id of the linked person. All values are
 * Strings passed through plain getters and setters, so scores and numbers must be parsed by the
 * caller, and nothing here checks them.
 */
package lib.goaltall.core.db.bean;

public class TeacherTestInstallListBean {
	/*
	 * 教师登记业务说明表
	 */

	private String id;
	private String createTime;
	private String modifyTime;
	private String testItem;
	/**
	 * The score is kept as text; a value like "85" must be parsed before any arithmetic, and null
	 * means it was never set.
	 */
	private String testScore;
	private String resultNumber;
	private String checkStandard;
	private String checkTarget;
	// 关联人员id
	private String evaluateNumber;
	public String getResultNumber() {
		return resultNumber;
	}
	public void setResultNumber(String resultNumber) {
		this.resultNumber = resultNumber;
	}
	public String getTestScore() {
		return testScore;
	}
	public void setTestScore(String testScore) {
		this.testScore = testScore;
	}
	public String getTestItem() {
		return testItem;
	}
	public void setTestItem(String testItem) {
		this.testItem = testItem;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getEvaluateNumber() {
		return evaluateNumber;
	}
	/**
	 * Links this line to a person only by storing the id; no lookup or existence check happens
	 * here.
	 */
	public void setEvaluateNumber(String evaluateNumber) {
		this.evaluateNumber = evaluateNumber;
	}
	public String getCheckTarget() {
		return checkTarget;
	}
	public void setCheckTarget(String checkTarget) {
		this.checkTarget = checkTarget;
	}
	public String getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
	public String getCheckStandard() {
		return checkStandard;
	}
	public void setCheckStandard(String checkStandard) {
		this.checkStandard = checkStandard;
	}
	
}
