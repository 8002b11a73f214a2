/*
 * Registry specialised to Requirement, so package scans keep only annotated classes of that type.
 */
package belveren.actionlib.registry;

import belveren.actionlib.registry.requirement.Requirement;

public final class RequirementRegistry extends Registry<Requirement> {
    
    @Override
    protected Class<Requirement> getTypeClass() {
        return Requirement.class;
    }

}
