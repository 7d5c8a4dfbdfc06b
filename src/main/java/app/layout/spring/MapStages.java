/*
 * Owner of the node map a layout run registers under MAP_KEY; LabelInitializer releases it.
 */
package app.layout.spring;

class MapStages {
    static final Object MAP_KEY = "MapStages.MAP_KEY";
}
