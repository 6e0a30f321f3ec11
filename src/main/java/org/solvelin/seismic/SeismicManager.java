/*
 * Maps a parser name to a new parser; only "P190" matches, case-sensitively, and any other name,
 * null included, throws IllegalArgumentException.
 */
package org.solvelin.seismic;

public class SeismicManager {

	public Parser createParser(String name) {
		if (P190Parser.NAME.equals(name)) {
			return new P190Parser();
		}
		throw new IllegalArgumentException("Unknown seismic parser '" + name + "'.");
	}
}
