/*
 * Describes one node of a process definition. It holds audit fields, an int index, the task id,
 * name and type, three user-expression strings, loop settings, a layout string and the list of
 * ProcessSequences attached to the node. Everything is set and read through plain accessors with
 * no validation. The int and boolean fields default to 0 and false, and every reference field
 * defaults to null. Strings such as the loop settings and layout are stored as text and are not
 * parsed here.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

import java.util.List;

public class ProcessNodes {

    private String id;
    private String createTime;
    private String createUser;
    private String modifyTime;
    private String modifyUser;
    /**
     * Defaults to 0, so a node whose index was never set cannot be told apart from one explicitly
     * placed at index 0.
     */
    private int index;
    private String processDefinedId;
    private String processTaskId;
    private String processTaskName;
    /**
     * Here child is a primitive boolean, while ProcessSequences keeps its child as a String.
     * Values moving between the two classes need an explicit conversion.
     */
    private boolean child;
    /**
     * Stored as a bare int, defaulting to 0. This class defines no named values for it and checks
     * no range.
     */
    private int processTaskType;
    /**
     * userExpression, userExpressions and userExpressionGroup are three independent properties.
     * Setting one never changes the others, and nothing here decides which one applies.
     */
    private String userExpression;
    private String userExpressions;
    private String userExpressionGroup;
    /**
     * The loop settings are kept as raw strings; no expression is evaluated or checked here.
     */
    private String loopCharacteristics;
    private String loopCharacteComplete;
    private String elementVariable;
    /**
     * Starts as false until setLoopIsSequential is called.
     */
    private boolean loopIsSequential;
    private String layout;
    /**
     * Each entry carries its own processDefinedId. Nothing here checks that value against this
     * node's processDefinedId.
     */
    private List<ProcessSequences> processSequences;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    /**
     * Uses a get- prefix for a boolean, which JavaBeans still accepts, so the property name is
     * "child".
     */
    public boolean getChild() {
        return child;
    }

    public void setProcessDefinedId(String processDefinedId) {
        this.processDefinedId = processDefinedId;
    }

    public String getProcessDefinedId() {
        return processDefinedId;
    }

    public void setProcessTaskId(String processTaskId) {
        this.processTaskId = processTaskId;
    }

    public String getProcessTaskId() {
        return processTaskId;
    }

    public void setProcessTaskName(String processTaskName) {
        this.processTaskName = processTaskName;
    }

    public String getProcessTaskName() {
        return processTaskName;
    }

    public void setProcessTaskType(int processTaskType) {
        this.processTaskType = processTaskType;
    }

    public int getProcessTaskType() {
        return processTaskType;
    }

    public void setUserExpression(String userExpression) {
        this.userExpression = userExpression;
    }

    public String getUserExpression() {
        return userExpression;
    }

    public void setUserExpressions(String userExpressions) {
        this.userExpressions = userExpressions;
    }

    public String getUserExpressions() {
        return userExpressions;
    }

    public void setUserExpressionGroup(String userExpressionGroup) {
        this.userExpressionGroup = userExpressionGroup;
    }

    public String getUserExpressionGroup() {
        return userExpressionGroup;
    }

    public void setLoopCharacteristics(String loopCharacteristics) {
        this.loopCharacteristics = loopCharacteristics;
    }

    public String getLoopCharacteristics() {
        return loopCharacteristics;
    }

    public void setLoopCharacteComplete(String loopCharacteComplete) {
        this.loopCharacteComplete = loopCharacteComplete;
    }

    public String getLoopCharacteComplete() {
        return loopCharacteComplete;
    }

    public void setElementVariable(String elementVariable) {
        this.elementVariable = elementVariable;
    }

    public String getElementVariable() {
        return elementVariable;
    }

    public void setLoopIsSequential(boolean loopIsSequential) {
        this.loopIsSequential = loopIsSequential;
    }

    public boolean getLoopIsSequential() {
        return loopIsSequential;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getLayout() {
        return layout;
    }

    /**
     * Stores the given list reference without copying it. Null is accepted and later changes by
     * the caller remain visible.
     */
    public void setProcessSequences(List<ProcessSequences> processSequences) {
        this.processSequences = processSequences;
    }

    public List<ProcessSequences> getProcessSequences() {
        return processSequences;
    }
}
