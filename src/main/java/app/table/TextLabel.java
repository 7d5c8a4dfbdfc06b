/*
 * Immutable wrapper whose string form is exactly the given text.
 */
package app.table;

final class TextLabel
{
	private final String text;

	public String toString() {
		return text;
	}

	TextLabel(String s) {
		text = s;
	}

}
