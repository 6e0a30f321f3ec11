// Stand-in for the GIS host.
package org.solvelin.fmap.geom;

import org.solvelin.fmap.geom.primitive.Envelope;

public interface Geometry {

	Envelope getEnvelope();
}
