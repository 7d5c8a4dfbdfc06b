/*
 * Holds the grouping that the group forces read; null means the graph has no groups.
 */
package app.layout.spring;

import app.layout.grouping.Grouping;

class GroupForces {
    Grouping grouping;

    GroupForces(Grouping grouping) {
        this.grouping = grouping;
    }
}
