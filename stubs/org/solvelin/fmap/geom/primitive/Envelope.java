// Stand-in for the GIS host.
package org.solvelin.fmap.geom.primitive;

import java.util.Arrays;

public class Envelope implements Cloneable {

	private double[] min;
	private double[] max;

	public Envelope() {
		this(new double[] { Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY },
				new double[] { Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY });
	}

	public Envelope(double[] min, double[] max) {
		this.min = min;
		this.max = max;
	}

	public void add(Envelope envelope) {
		for (int i = 0; i < min.length; i++) {
			min[i] = Math.min(min[i], envelope.min[i]);
			max[i] = Math.max(max[i], envelope.max[i]);
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		Envelope copy = (Envelope) super.clone();
		copy.min = min.clone();
		copy.max = max.clone();
		return copy;
	}

	public String toString() {
		return Arrays.toString(min) + " - " + Arrays.toString(max);
	}
}
