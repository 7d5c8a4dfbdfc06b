/*
 * Builder for diagrams with an element factory. It builds nodes and edges as Graph2DBuilder
 * does; their tables come through DefaultTableFactory when the Table elements are read.
 */
package graphml.io.handlers;

class TableGraphBuilder extends Graph2DBuilder
{
}
