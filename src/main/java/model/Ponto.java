/*
 * A single dot kept in centimetres and linked through proximo. It is saved as a P record of x, y
 * and a CP colour, and drawn through the Folha as a line of no length that is four units wide.
 */
package model;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.io.DataOutputStream;
import java.io.IOException;

import control.Impressao;

public class Ponto {
	public Ponto proximo;
	public Folha folha;
	public double x, y;
	public Color corPonto = Color.black;

	public Ponto(Folha folha) {
		this.folha = folha;
	}

	public Ponto(double x, double y, Folha folha) {
		this.folha = folha;
		this.x = x;
		this.y = y;
	}

	public String salva() {
		// Unlike a line's record, a point's record carries only a colour, with no line type or
		// width.
		return "P " + x + " " + y + folha.cor("CP", corPonto) + " !\n";
	}

	public void salva(DataOutputStream saida) throws IOException {
		saida.writeBytes(salva());
	}

	public void desenha(Graphics g) {
		imprime(g, null);
	}

	public void imprime(Graphics g, Impressao impressao) {
		// A round cap makes the line of no length a dot.
		folha.traca(g, new Line2D.Double(x, y, x, y), corPonto, 0, 4, impressao);
	}
}
