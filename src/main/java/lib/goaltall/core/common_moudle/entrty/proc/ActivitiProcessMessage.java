/*
 * Wraps the list of workflow nodes for one process; the list stays null until set.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

import java.util.List;

public class ActivitiProcessMessage {

    private List<Nodes> nodes;//流程节点

    public List<Nodes> getNodes() {
        return nodes;
    }

    public void setNodes(List<Nodes> nodes) {
        this.nodes = nodes;
    }
}
