/*
 * One named routing profile: the handler instances ConfigRegistry.createProfile copied from a
 * handler map. PathCalculator and BendHandler are always set; the others may be null.
 */
package app.table;

final class RoutingProfile
{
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

	/**
	 * The name is the registry's key for the profile; the profile does not keep it.
	 */
	RoutingProfile(String name) {
	}
}
