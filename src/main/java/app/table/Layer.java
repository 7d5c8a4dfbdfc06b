/*
 * One layer entry of a DiagramElement's LayerList.
 */
package app.table;

class Layer
{
}
