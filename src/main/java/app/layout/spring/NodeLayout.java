/*
 * Layout record of one node, which is also its particle. The position is the node centre. Besides
 * size and radius it keeps the group structure (parent layout, group flag), the relaxation state
 * (force accumulator, stability, inertia, weight) and the anchor spring read by SpringForce2.
 * Inactive, ignored and detached are one flag. As a SpringNode it answers its centre, free along
 * both axes, to PositionApplier and SpringForceModel.
 */
package app.layout.spring;

import app.graph.Connection;

public class NodeLayout extends SpringNode implements Particle {
    private final Connection node;
    private final Point3F position = new Point3F();
    private final Point3F force = new Point3F();
    private double width;
    private double height;
    private double radius;
    private NodeLayout parent;
    private NodeLayout anchor;
    private boolean group;
    private boolean inactive;
    private boolean bounded;
    private double weight;
    private double inertia;
    private double stability;
    // Same default as an edge's natural length, so an anchor set without a length pulls moderately.
    private double springLength = EdgeLayout.DEFAULT_LENGTH;

    public NodeLayout(Connection node) {
        super(0, 0, true, true);
        this.node = node;
    }

    public Point3F getPosition() {
        return position;
    }

    public double getX() {
        return position.getX();
    }

    public double getY() {
        return position.getY();
    }

    public void setX(double x) {
        position.setX(x);
    }

    public void setY(double y) {
        position.setY(y);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public Connection getNode() {
        return node;
    }

    public NodeLayout getParent() {
        return parent;
    }

    public void setParentLayout(NodeLayout parent) {
        this.parent = parent;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isInactive() {
        return inactive;
    }

    public boolean isIgnored() {
        return inactive;
    }

    public boolean isDetached() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public boolean isBounded() {
        return bounded;
    }

    public void setBounded(boolean bounded) {
        this.bounded = bounded;
    }

    /** 1 means the node keeps its place: LayoutModel moves it by (1 - inertia) of its force. */
    public double getInertia() {
        return inertia;
    }

    public void setInertia(double inertia) {
        this.inertia = inertia;
    }

    /** 1 means fixed: the relaxation step skips the node. */
    public double getStability() {
        return stability;
    }

    public void setStability(double stability) {
        this.stability = stability;
    }

    public Point3F getForce() {
        return force;
    }

    public void resetForce() {
        force.reset();
    }

    /** A null force adds nothing. */
    public void addForce(Position3 f) {
        force.add(f);
    }

    public NodeLayout getAnchor() {
        return anchor;
    }

    public void setAnchor(NodeLayout anchor) {
        this.anchor = anchor;
    }

    public double getSpringLength() {
        return springLength;
    }

    public void setSpringLength(double springLength) {
        this.springLength = springLength;
    }
}
