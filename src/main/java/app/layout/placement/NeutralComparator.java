/*
 * A comparator that keeps the given order: every pair compares equal, so a stable sort changes
 * nothing.
 */
package app.layout.placement;

import java.util.Comparator;

class NeutralComparator implements Comparator {

	NeutralComparator(Object owner) {
	}

	public int compare(Object a, Object b) {
		return 0;
	}
}
