/*
 * Describes one connection in a process definition using only String fields. It holds audit data,
 * the owning definition id, the source and target node ids and names, a condition, the source node
 * type, a node reference, a sequence definition id and name, and a child marker. No logic ties
 * these fields together. For example, sourceNodeId and targetNodeId are not checked to differ or
 * to exist, and each field starts as null until set.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

public class ProcessSequences {

    private String id;
    private String createTime;
    private String createUser;
    private String modifyTime;
    private String modifyUser;
    private String processDefinedId;
    /**
     * The id and name of each end are set independently, so one can be changed without the other
     * and the pair may disagree.
     */
    private String sourceNodeId;
    private String sourceNodeName;
    private String targetNodeId;
    private String targetNodeName;
    /**
     * Held as raw text and never evaluated here. Null is as acceptable as any expression.
     */
    private String condition;
    /**
     * Unlike ProcessNodes.processTaskType, which is an int, this node type is stored as a String.
     */
    private String sourceNodeType;
    /**
     * processNodeId and processNode are separate strings; setting one does not update the other.
     */
    private String processNodeId;
    private String processNode;
    private String seqDefinedId;
    private String seqDefinedName;
    /**
     * Stored as a String here but as a boolean in ProcessNodes, so copying between them needs an
     * explicit conversion.
     */
    private String child;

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

    public void setProcessDefinedId(String processDefinedId) {
        this.processDefinedId = processDefinedId;
    }

    public String getProcessDefinedId() {
        return processDefinedId;
    }

    public void setSourceNodeId(String sourceNodeId) {
        this.sourceNodeId = sourceNodeId;
    }

    public String getSourceNodeId() {
        return sourceNodeId;
    }

    public void setSourceNodeName(String sourceNodeName) {
        this.sourceNodeName = sourceNodeName;
    }

    public String getSourceNodeName() {
        return sourceNodeName;
    }

    public void setTargetNodeId(String targetNodeId) {
        this.targetNodeId = targetNodeId;
    }

    public String getTargetNodeId() {
        return targetNodeId;
    }

    public void setTargetNodeName(String targetNodeName) {
        this.targetNodeName = targetNodeName;
    }

    public String getTargetNodeName() {
        return targetNodeName;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public void setSourceNodeType(String sourceNodeType) {
        this.sourceNodeType = sourceNodeType;
    }

    public String getSourceNodeType() {
        return sourceNodeType;
    }

    public void setProcessNodeId(String processNodeId) {
        this.processNodeId = processNodeId;
    }

    public String getProcessNodeId() {
        return processNodeId;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    public String getProcessNode() {
        return processNode;
    }

    public void setSeqDefinedId(String seqDefinedId) {
        this.seqDefinedId = seqDefinedId;
    }

    public String getSeqDefinedId() {
        return seqDefinedId;
    }

    public void setSeqDefinedName(String seqDefinedName) {
        this.seqDefinedName = seqDefinedName;
    }

    public String getSeqDefinedName() {
        return seqDefinedName;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getChild() {
        return child;
    }
}
