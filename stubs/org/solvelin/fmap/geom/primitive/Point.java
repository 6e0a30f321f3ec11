// Stand-in for the GIS host.
package org.solvelin.fmap.geom.primitive;

import org.solvelin.fmap.geom.Geometry;

public class Point implements Geometry {

	private final double x;
	private final double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public Envelope getEnvelope() {
		return new Envelope(new double[] { x, y }, new double[] { x, y });
	}

	public String toString() {
		return "POINT (" + x + " " + y + ")";
	}
}
