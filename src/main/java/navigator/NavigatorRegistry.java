/*
 * Holds one process-wide list of Tools-menu customize actions, which any code can append to and
 * read back as an array.
 */
package navigator;

import com.ibm.db2.tools.common.ToolActionI;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * The actions that tools add to the navigator.
 */

public class NavigatorRegistry {

    /**
     * Static and never cleared, so added actions stay for the life of the class; duplicates are
     * kept.
     */
    private static final List<ToolActionI> toolsMenuCustomizeActions = new ArrayList<>();

    public static void addToolsMenuCustomizeAction(ToolActionI action) {
        toolsMenuCustomizeActions.add(action);
    }

    // the Tools-menu customize actions in the order they were added
    public static ToolActionI[] getToolsMenuCustomizeActions() {
        // Returns a new array on each call, so changing the array leaves the list as it is.
        return toolsMenuCustomizeActions.toArray(new ToolActionI[0]);
    }
}
