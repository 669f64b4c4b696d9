/*
 * Groups an int status and a text explanation with a list of ProcessNodes, exposed through plain
 * accessors. Status defaults to 0 and the list to null until they are set.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

import java.util.List;

public class AvtivitiStatusList {

    private int status;
    private String explain;
    private List<ProcessNodes> processNodes;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getExplain() {
        return explain;
    }

    public void setProcessNodes(List<ProcessNodes> processNodes) {
        this.processNodes = processNodes;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<ProcessNodes> getProcessNodes() {
        return processNodes;
    }
}
