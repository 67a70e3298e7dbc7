/*
 * A line of text anchored at a position in centimetres and linked through proximo. It is saved as
 * a T record of the position, the text and a CT colour. imprime maps the anchor through the
 * Folha's transform and draws the string with its baseline there.
 */
package model;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.DataOutputStream;
import java.io.IOException;

import control.Impressao;

public class Texto {
	public Texto proximo;
	public Folha folha;
	public Posicao posicao;
	public String texto = "";
	public Color corTexto = Color.black;

	public Texto(Posicao posicao, Folha folha) {
		this.posicao = posicao;
		this.folha = folha;
	}

	public Texto(double x, double y, Folha folha) {
		this(new Posicao(x, y), folha);
	}

	public void insereTexto(String palavras) {
		texto += palavras;
	}

	public String salva() {
		// No separator follows y, so the space before the words must come from texto itself; texts
		// that are read back hold it, as in " Um texto".
		return "T " + posicao.x + " " + posicao.y + texto + folha.cor("CT", corTexto) + " !\n";
	}

	public void salva(DataOutputStream saida) throws IOException {
		saida.writeBytes(salva());
	}

	public void desenha(Graphics g) {
		imprime(g, null);
	}

	public void imprime(Graphics g, Impressao impressao) {
		AffineTransform transformacao = folha.transformacao(impressao);
		// This is the same transform the shapes use, so the text pans and zooms with them. The
		// font below is 0.4 times the scale: 0.4 × 29.4 rounds to 12 pixels on screen, and 0.4 ×
		// 28.35 rounds to 11 points in print.
		Point2D ponto = transformacao.transform(new Point2D.Double(posicao.x, posicao.y), null);
		g.setColor(corTexto);
		// Letters 4 mm high.
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, (int) Math.round(0.4 * transformacao.getScaleX())));
		((Graphics2D) g).drawString(texto, (float) ponto.getX(), (float) ponto.getY());
	}
}
