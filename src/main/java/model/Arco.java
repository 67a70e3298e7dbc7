/*
 * An open circular arc, kept in centimetres as a centre, a radius, and a start angle and sweep in
 * degrees, and linked into a list through proximo. salva writes an A record of those five numbers
 * followed by the line attributes. imprime strokes the arc inside the square of side twice the
 * radius around the centre, and desenha does the same with the screen transform.
 */
package model;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Arc2D;
import java.io.DataOutputStream;
import java.io.IOException;

import control.Impressao;

public class Arco {
	public Arco proximo;
	public Folha folha;
	public double x, y, raio, angInicial, angVarredura;
	public Color corLinha = Color.black;
	public int tipoLinha = 0;
	public float espessuraLinha = 1.0f;

	public Arco(Folha folha) {
		this.folha = folha;
	}

	public Arco(double x, double y, double raio, double angInicial, double angVarredura, Folha folha) {
		this.folha = folha;
		this.x = x;
		this.y = y;
		this.raio = raio;
		this.angInicial = angInicial;
		this.angVarredura = angVarredura;
	}

	public String salva() {
		return "A " + x + " " + y + " " + raio + " " + angInicial + " " + angVarredura
				+ folha.atributos(corLinha, tipoLinha, espessuraLinha);
	}

	public void salva(DataOutputStream saida) throws IOException {
		saida.writeBytes(salva());
	}

	public void desenha(Graphics g) {
		imprime(g, null);
	}

	public void imprime(Graphics g, Impressao impressao) {
		folha.traca(g, new Arc2D.Double(x - raio, y - raio, 2 * raio, 2 * raio, angInicial, angVarredura, Arc2D.OPEN),
				corLinha, tipoLinha, espessuraLinha, impressao);
	}
}
