/*
 * Routing handler that is attached to a ProfileBinder when the binder moves onto its profile.
 */
package app.table;

public interface ShapeWriter
{

	void attach(ProfileBinder binder);
}
