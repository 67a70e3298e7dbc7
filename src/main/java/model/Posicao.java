/*
 * A mutable point; defPosicao changes it in place for every holder of the reference.
 */
package model;

public class Posicao {
	public double x, y;

	public Posicao(double x, double y) {
		defPosicao(x, y);
	}

	public void defPosicao(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void defPosicao(Posicao pos) {
		defPosicao(pos.x, pos.y);
	}
}
