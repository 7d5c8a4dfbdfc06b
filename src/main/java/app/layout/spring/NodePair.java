/*
 * Value key made of a source port and a target port, compared by both parts in order; either part
 * may be null.
 */
package app.layout.spring;

class NodePair {
    private final app.layout.link.SourcePort first;
    private final app.layout.link.TargetPort second;

    NodePair(app.layout.link.PortLink e) {
        this(e.getSource(), e.getTarget());
    }

    NodePair(final app.layout.link.SourcePort source, final app.layout.link.TargetPort target) {
        first = source;
        second = target;
    }

    public app.layout.link.SourcePort getFirst() {

        return first;
    }

    public app.layout.link.TargetPort getSecond() {

        return second;
    }

    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a NodePair.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final NodePair that = (NodePair) o;

        if (first != null ? !first.equals(that.first) : that.first != null) {
            return false;
        }
        if (second != null ? !second.equals(that.second) : that.second != null) {
            return false;
        }

        return true;
    }

    /**
     * Combines the parts as 31 * hash(first) + hash(second), with null counting as 0, so equal
     * pairs get equal hashes.
     */
    public int hashCode() {
        int result = (first != null ? first.hashCode() : 0);
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
