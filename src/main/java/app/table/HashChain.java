/*
 * Stand-in for the code's key-mixing helper for hidden values. It mixes the numbers it is given
 * into another number and decodes nothing.
 */
package app.table;

public class HashChain {
	private long a;
	private long b;

	public static HashChain create(long a, long b, Object context) {
		HashChain h = new HashChain();
		h.a = a;
		h.b = b;
		return h;
	}

	public static HashChain link(long a, long b, Object context) {
		return create(a, b, context);
	}

	public long mix(long v) {
		long h = (a * 31 + b) ^ v;
		h *= 0x9E3779B97F4A7C15L;
		return h ^ (h >>> 29);
	}

	public long derive(long v) {
		return mix(v);
	}

	public long advance(long v) {
		return mix(v);
	}

	public long lookup(long v) {
		return mix(v);
	}
}
