/*
 * One named routing profile: the handler instances ConfigRegistry.createProfile copied from a
 * handler map. PathCalculator and BendHandler are always set; the others may be null.
 */
package app.table;

final class RoutingProfile
{
	final String name;
	EdgeRouter edgeRouter;
	NodeFilter nodeFilter;
	LabelPlacer labelPlacer;
	ShapeProvider shapeProvider;
	ConnectionStyle connectionStyle;
	PathCalculator pathCalculator;
	ShapeChecker shapeChecker;
	EndpointResolver endpointResolver;
	CurveBuilder curveBuilder;
	ObstacleChecker obstacleChecker;
	BendHandler bendHandler;
	Spacer spacer;
	GridSnapper gridSnapper;
	ShapeWriter shapeWriter;
	LineSplitter lineSplitter;
	PathRecorder pathRecorder;

	RoutingProfile(String name) {
		this.name = name;
	}
}
