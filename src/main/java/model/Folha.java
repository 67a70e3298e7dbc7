/*
 * Holds the sheet's pan offset in pixels and turns shapes kept in centimetres into strokes on the
 * screen or on a page. desenha clears the Tela's area to white and, when its fundo is 1, lays a
 * grid one unidade apart. traca maps each shape through transformacao, which scales by unidade and
 * adds the pan on screen, or scales by the Impressao's escala alone when printing. cor and
 * atributos build the colour and line-style tail that the shapes' saved records end with.
 */
package model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

import control.Impressao;
import view.Tela;

public class Folha {
	public Tela tela;
	public Posicao pan = new Posicao(0, 0);

	public Folha(Tela tela) {
		this.tela = tela;
	}

	public Posicao posSemPan(Posicao pos) {
		return new Posicao(pos.x - pan.x, pos.y - pan.y);
	}

	public void atualizaPan(Posicao ant, Posicao atual) {
		// Adds the pointer's movement since ant to the offset, so a drag 10 pixels right shifts
		// the whole sheet 10 pixels right.
		pan.defPosicao(pan.x + atual.x - ant.x, pan.y + atual.y - ant.y);
	}

	public void desenha(Graphics g) {
		int largura = tela.getWidth(), altura = tela.getHeight();
		g.setColor(Color.white);
		g.fillRect(0, 0, largura, altura);
		if(tela.fundo == 1) {
			g.setColor(new Color(190, 215, 255));
			// Starting at pan modulo the spacing keeps the grid fixed to the sheet as it pans:
			// with pan.x 40 and unidade 29.4, the first line falls at 10.6.
			for(double x = pan.x % tela.unidade; x < largura; x += tela.unidade) {
				g.drawLine((int) Math.round(x), 0, (int) Math.round(x), altura);
			}
			for(double y = pan.y % tela.unidade; y < altura; y += tela.unidade) {
				g.drawLine(0, (int) Math.round(y), largura, (int) Math.round(y));
			}
		}
	}

	// From centimetres to the screen, or to the page when printing.
	public AffineTransform transformacao(Impressao impressao) {
		if(impressao != null) return AffineTransform.getScaleInstance(impressao.escala, impressao.escala);
		return new AffineTransform(tela.unidade, 0, 0, tela.unidade, pan.x, pan.y);
	}

	// Draws a shape given in centimetres in its colour, line type and width.
	public void traca(Graphics g, Shape forma, Color cor, int tipoLinha, float espessuraLinha, Impressao impressao) {
		// The colour and stroke are set on a copy, so they don't carry over to the caller's
		// Graphics; dispose releases the copy.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(cor);
		// Type 0 draws a solid line and any other type a 6-on, 6-off dash. The shape is
		// transformed before it is stroked, so the width stays in pixels or points and does not
		// grow with the zoom.
		g2.setStroke(new BasicStroke(espessuraLinha, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 10,
				tipoLinha == 0 ? null : new float[] {6, 6}, 0));
		g2.draw(transformacao(impressao).createTransformedShape(forma));
		g2.dispose();
	}

	public String cor(String marca, Color cor) {
		return " " + marca + " " + cor.getRed() + " " + cor.getGreen() + " " + cor.getBlue();
	}

	// The end of a line's record: CL r g b TL n EL w !
	public String atributos(Color cor, int tipoLinha, float espessuraLinha) {
		return cor("CL", cor) + " TL " + tipoLinha + " EL " + espessuraLinha + " !\n";
	}
}
