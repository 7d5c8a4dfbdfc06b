/*
 * A map from graph elements (or any keys) to values, with typed getters. Every typed getter goes
 * through get, so a subclass that overrides get alone answers all of them.
 */
package app.graph;

import java.util.HashMap;

public class NodeMap implements DataMap, app.base.NodeMap, app.base.DoubleMap {
    final HashMap values = new HashMap();

    public Object get(Object k) {
        return values.get(k);
    }

    public void set(Object k, Object v) {
        values.put(k, v);
    }

    public boolean getBool(Object k) {
        return Boolean.TRUE.equals(get(k));
    }

    public int getInt(Object k) {
        Object v = get(k);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public double getDouble(Object k) {
        Object v = get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public void setBool(Object k, boolean v) {
        set(k, Boolean.valueOf(v));
    }

    public void setInt(Object k, int v) {
        set(k, Integer.valueOf(v));
    }

    public void setDouble(Object k, double v) {
        set(k, Double.valueOf(v));
    }
}
