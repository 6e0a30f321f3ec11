// Stand-in for the GIS host.
package org.solvelin.fmap.geom;

import org.solvelin.fmap.geom.primitive.Envelope;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.fmap.geom.type.GeometryType;

public class GeometryManager {

	public GeometryType getGeometryType(int type, int subType) {
		return new GeometryType(type, subType);
	}

	public Envelope createEnvelope(int subType) {
		return new Envelope();
	}

	public Point createPoint(double x, double y, int subType) {
		return new Point(x, y);
	}
}
