/*
 * A pencil instrument whose tip is at posicao. A press on the tip starts drawing. With an edge of
 * either set square under the tip, the tip snaps onto that edge and a drag draws a Reta along it.
 * Elsewhere, each drag step adds a FormaLivre vertex, and a release without movement leaves a
 * Ponto. A press off the tip just moves the pencil. Each new shape is placed right after its Tela
 * list's head and takes the colour box's current colour.
 */
package model;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import control.Evento;
import control.EventoSelecao;
import view.Tela;

public class Lapis extends Instrumento {
	int comprimento, largura, tipoLinha;
	double angulo;
	float espessuraLinha;
	boolean desenhando;
	// While drawing: the set square's edge the tip slides on, and the shape being drawn.
	Line2D borda;
	Reta reta;
	FormaLivre forma;

	public Lapis(Posicao ponta, int comprimento, int largura, int angulo, int tipoLinha, float espessuraLinha, Tela tela) {
		super(ponta, tela);
		this.comprimento = comprimento;
		this.largura = largura;
		// The angle is negated, so a positive value tilts the body upward on screen, where y grows
		// downward.
		this.angulo = Math.toRadians(-angulo);
		this.tipoLinha = tipoLinha;
		this.espessuraLinha = espessuraLinha;
		cor = new Color(240, 200, 80);
	}

	/**
	 * The body is built in its own frame, a 20-pixel cone from the tip at the origin and then a
	 * strip out to comprimento, and is then turned and moved to the tip.
	 */
	public Shape contorno() {
		Path2D.Double corpo = new Path2D.Double();
		corpo.moveTo(0, 0);
		corpo.lineTo(20, -largura / 2.0);
		corpo.lineTo(comprimento, -largura / 2.0);
		corpo.lineTo(comprimento, largura / 2.0);
		corpo.lineTo(20, largura / 2.0);
		corpo.closePath();
		AffineTransform transformacao = AffineTransform.getTranslateInstance(posicao.x, posicao.y);
		transformacao.rotate(angulo);
		return transformacao.createTransformedShape(corpo);
	}

	boolean naPonta(double x, double y) {
		return Math.hypot(x - posicao.x, y - posicao.y) <= PROXIMIDADE;
	}

	/**
	 * A press within PROXIMIDADE of the tip catches the pencil even where the outline is thin.
	 */
	public boolean posicaoDentro(Posicao pos) {
		return naPonta(pos.x, pos.y) || super.posicaoDentro(pos);
	}

	// The point of the edge's line nearest to (x, y).
	Posicao projecao(double x, double y) {
		// t is the dot product over the squared length, unclamped, so points past the ends land on
		// the line's extension: for an edge from (0, 0) to (10, 0) and the point (4, 3), t is 0.4
		// and the result is (4, 0).
		double bx = borda.getX2() - borda.getX1(), by = borda.getY2() - borda.getY1();
		double t = ((x - borda.getX1()) * bx + (y - borda.getY1()) * by) / (bx * bx + by * by);
		return new Posicao(borda.getX1() + t * bx, borda.getY1() + t * by);
	}

	public void seleciona(EventoSelecao evento) {
		super.seleciona(evento);
		// The press alone decides between drawing and moving for the whole gesture.
		desenhando = naPonta(evento.x, evento.y);
		// Clearing both shapes makes this gesture's first drag step start a new shape instead of
		// extending the last one.
		reta = null;
		forma = null;
		// The edge is sought under the tip, not the pointer, and esquadro45 is tried before
		// esquadro60.
		borda = tela.esquadro45.bordaSob(posicao);
		if(borda == null) borda = tela.esquadro60.bordaSob(posicao);
		// Snapping at the press makes the line start exactly on the edge.
		if(desenhando && borda != null) posicao.defPosicao(projecao(posicao.x, posicao.y));
	}

	protected void arrasta(double dx, double dy, Evento evento) {
		double u = tela.unidade;
		if(!desenhando) {
			super.arrasta(dx, dy, evento);
		} else if(borda == null) {
			if(forma == null) {
				forma = new FormaLivre(tela.folha);
				forma.adicVertice(posicao.x / u, posicao.y / u);
				forma.corLinha = tela.caixaLapis.corAtual;
				forma.tipoLinha = tipoLinha;
				forma.espessuraLinha = espessuraLinha;
				forma.proximo = tela.listaFormas.proximo;
				tela.listaFormas.proximo = forma;
			}
			super.arrasta(dx, dy, evento);
			forma.adicVertice(posicao.x / u, posicao.y / u);
		} else {
			if(reta == null) {
				reta = new Reta(posicao.x / u, posicao.y / u, 0, 0, tela.folha);
				reta.corLinha = tela.caixaLapis.corAtual;
				reta.tipoLinha = tipoLinha;
				reta.espessuraLinha = espessuraLinha;
				reta.proximo = tela.listaRetas.proximo;
				tela.listaRetas.proximo = reta;
			}
			// The tip follows the pointer's projection onto the edge, not its movement, so the
			// line stays on the edge however the pointer strays.
			posicao.defPosicao(projecao(evento.x, evento.y));
			reta.x2 = posicao.x / u;
			reta.y2 = posicao.y / u;
		}
	}

	// A click on the tip leaves a point.
	public void libera(Evento evento) {
		// movido is still false only when no drag step came between the press and the release, so
		// this is a click on the tip.
		if(desenhando && !movido) {
			Ponto ponto = new Ponto(posicao.x / tela.unidade, posicao.y / tela.unidade, tela.folha);
			ponto.corPonto = tela.caixaLapis.corAtual;
			ponto.proximo = tela.listaPontos.proximo;
			tela.listaPontos.proximo = ponto;
			tela.repaint();
		}
	}

	protected void detalhes(Graphics2D g) {
		g.setColor(tela.caixaLapis.corAtual);
		g.fill(new Ellipse2D.Double(posicao.x - 3, posicao.y - 3, 6, 6));
	}
}
