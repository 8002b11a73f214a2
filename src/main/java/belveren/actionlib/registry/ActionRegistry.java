/*
 * Registry specialised to AbstractAction, so package scans keep only annotated classes extending
 * it.
 */
package belveren.actionlib.registry;

import belveren.actionlib.registry.action.AbstractAction;

public final class ActionRegistry extends Registry<AbstractAction> {
    
    @Override
    protected Class<AbstractAction> getTypeClass() {
        return AbstractAction.class;
    }

}
