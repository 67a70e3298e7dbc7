/*
 * A straight segment between two ends kept in centimetres, linked into a list through proximo.
 * salva writes an R record of x1, y1, x2 and y2 followed by the line attributes. desenha and
 * imprime both stroke it through the Folha, and desenha uses the screen transform.
 */
package model;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.io.DataOutputStream;
import java.io.IOException;

import control.Impressao;

public class Reta {
	public Reta proximo;
	public Folha folha;
	public double x1, y1, x2, y2;
	public Color corLinha = Color.black;
	public int tipoLinha = 0;
	public float espessuraLinha = 1.0f;

	public Reta(Folha folha) {
		this.folha = folha;
	}

	public Reta(double x1, double y1, double x2, double y2, Folha folha) {
		this.folha = folha;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public String salva() {
		return "R " + x1 + " " + y1 + " " + x2 + " " + y2 + folha.atributos(corLinha, tipoLinha, espessuraLinha);
	}

	public void salva(DataOutputStream saida) throws IOException {
		saida.writeBytes(salva());
	}

	public void desenha(Graphics g) {
		imprime(g, null);
	}

	public void imprime(Graphics g, Impressao impressao) {
		folha.traca(g, new Line2D.Double(x1, y1, x2, y2), corLinha, tipoLinha, espessuraLinha, impressao);
	}
}
