/*
 * Stores, for one side, the nodes assigned to named slots (left, right, center, top, bottom, head
 * and tail) together with a count. It is tied to the SlotLayouter that owns it. It only holds
 * state: every setter overwrites its slot without checks, and any slot can be null until it is
 * set.
 */
package app.layout.placement;

import app.graph.Connection;

/**
 * Holds the nodes assigned to the slots of one side.
 */

class NodeSlots {
    
    public static final int LEFT=0;
    public static final int RIGHT=1;
    
    private Connection leftSide;
    private Connection rightSide;
    private Connection center;
    
    private Connection bottom;
    private Connection top;
    private Connection head;
    private  Connection tail;
    
    /**
     * The count is set by callers and is not derived from how many slots are filled.
     */
    private int count;

    private int side; //LEFT or RIGHT
        
    //context
    private final SlotLayouter owner;
    
    /**
     * The owner and side are fixed at construction. The side is stored without checking it against
     * LEFT or RIGHT.
     */
    public NodeSlots(SlotLayouter owner, int side) {
        this.owner = owner;
        this.side = side;
    }
    Connection getTail() {
        return tail;
    }
    void setTail(Connection tail) {
        this.tail = tail;
    }
    void setCenter(Connection center) {
        this.center = center;
    }
    Connection getCenter() {
        return center;
    }
    Connection getBottom() {
        return bottom;
    }
    void setBottom(Connection bottom) {
        this.bottom = bottom;
    }
    Connection getRightSide() {
        return rightSide;
    }
    
    void setRightSide(Connection rightSide) {
        this.rightSide = rightSide;
    }
    Connection getLeftSide() {
        return leftSide;
    }
    void setLeftSide(Connection leftSide) {
        this.leftSide = leftSide;
    }
    Connection getTop() {
        return top;
    }
    void setTop(Connection top) {
        this.top = top;
    }
    Connection getHead() {
        return head;
    }
    void setHead(Connection head) {
        this.head = head;
    }
    int getCount() {
        return  count;
    }
    void setCount(int count) {
        this.count = count;
    }
    int getSide() {
        return side;
    }
    
}
