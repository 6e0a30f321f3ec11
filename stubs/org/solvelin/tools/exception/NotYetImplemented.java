// Stand-in for the GIS host.
package org.solvelin.tools.exception;

public class NotYetImplemented extends RuntimeException {
}
