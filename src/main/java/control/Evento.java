/*
 * A pointer position whose x and y the instruments' gesture methods read.
 */
package control;

public class Evento {
	public double x, y;

	public Evento(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
