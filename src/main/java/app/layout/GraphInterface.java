/*
 * A graph whose node boxes can be read and moved; LayoutGraph implements it.
 */
package app.layout;

public interface GraphInterface {
    NodeBox getNodeBox(Object n);
}
