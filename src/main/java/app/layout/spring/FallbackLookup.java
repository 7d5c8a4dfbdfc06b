/*
 * Data provider that translates a key through the layouter's node mapping and hands the key back
 * unchanged when the mapping gives nothing.
 */
package app.layout.spring;

import app.util.DataProviderAdapter;

/**
 * Data provider that returns the value the layouter maps a key to,
 * or the key itself if there is no such value.
 */
public class FallbackLookup extends DataProviderAdapter {
  private final SpringLayouter layouter;

  public FallbackLookup(SpringLayouter layout) {
    this.layouter = layout;
  }

  public Object get(Object key) {
    final Object returnValue= SpringLayouter.nodeMapping(layouter).get(key);
    // A missing entry and an entry mapped to null are both answered with the key itself.
    return null == returnValue ? key : returnValue;
  }
}
