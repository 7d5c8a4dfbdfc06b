/*
 * Filters DOM nodes, holding back the column and row label parameter elements and recording them
 * in slot 1 of the handler's name and node arrays.
 */
package graphml.io.handlers;

import org.w3c.dom.Node;

/**
 * Implementation of NodeFilter used to skip ColumnNodeLabelModelParameter and RowNodeLabelModelParameter elements.
 */
class LabelParameterFilter implements NodeFilter {

  private final LabelModelParameterHandler handler;

  LabelParameterFilter(LabelModelParameterHandler handler) {
    this.handler = handler;
  }

  public boolean accept(Node e) {
    String localName = e.getLocalName();
          if ("ColumnNodeLabelModelParameter".equals(localName) || "RowNodeLabelModelParameter".equals(localName)) {
            // A later match overwrites slot 1, so only the last such element is kept.
            LabelModelParameterHandler.getParameterNames(handler)[1] = localName;
            LabelModelParameterHandler.getParameterNodes(handler)[1] = e;
            return false;
          }
    // Nodes without a local name, such as those from a parser that is not namespace aware, match
    // neither name and are accepted.
    return true;
  }

}
