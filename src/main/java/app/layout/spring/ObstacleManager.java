/*
 * Collects the obstacle fields that the edge routing of a layout run takes into account.
 */
package app.layout.spring;

import java.util.ArrayList;
import java.util.List;

class ObstacleManager {
    private final List<ObstacleField> fields = new ArrayList<ObstacleField>();

    void addField(ObstacleField field) {
        fields.add(field);
    }

    void removeField(ObstacleField field) {
        fields.remove(field);
    }

    List<ObstacleField> getFields() {
        return fields;
    }
}
