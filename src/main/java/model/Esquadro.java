package model;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import control.Evento;
import control.EventoSelecao;
import view.Tela;

public class Esquadro extends Instrumento {
	double cateto, altura, rotacao;
	boolean girando;
	Esquadro outroEsq;

	// The right angle at posicao, one leg to the right and the other downward.
	public Esquadro(Posicao posicao, int cateto, int angulo, Tela tela) {
		super(posicao, tela);
		this.cateto = cateto;
		altura = cateto / Math.tan(Math.toRadians(angulo));
		cor = new Color(150, 200, 255, 90);
	}

	public void defOutroEsq(Esquadro outroEsq) {
		this.outroEsq = outroEsq;
	}

	// The right angle, then the acute corners.
	Point2D[] vertices() {
		Point2D[] vertices = {new Point2D.Double(0, 0), new Point2D.Double(cateto, 0), new Point2D.Double(0, altura)};
		AffineTransform transformacao = AffineTransform.getTranslateInstance(posicao.x, posicao.y);
		transformacao.rotate(rotacao);
		transformacao.transform(vertices, 0, vertices, 0, 3);
		return vertices;
	}

	public Shape contorno() {
		Point2D[] vertices = vertices();
		Path2D.Double contorno = new Path2D.Double();
		contorno.moveTo(vertices[0].getX(), vertices[0].getY());
		contorno.lineTo(vertices[1].getX(), vertices[1].getY());
		contorno.lineTo(vertices[2].getX(), vertices[2].getY());
		contorno.closePath();
		return contorno;
	}

	// The edge lying under a point, or null.
	public Line2D bordaSob(Posicao pos) {
		Point2D[] vertices = vertices();
		for(int i = 0; i < 3; i++) {
			Line2D borda = new Line2D.Double(vertices[i], vertices[(i + 1) % 3]);
			if(borda.ptSegDist(pos.x, pos.y) <= PROXIMIDADE) return borda;
		}
		return null;
	}

	public void seleciona(EventoSelecao evento) {
		super.seleciona(evento);
		Point2D[] vertices = vertices();
		girando = vertices[1].distance(evento.x, evento.y) <= 4 * PROXIMIDADE
				|| vertices[2].distance(evento.x, evento.y) <= 4 * PROXIMIDADE;
		// Lays this one over the other in Tela's chain: drawn above it and hit first.
		if(outroEsq.proximo == this) {
			Instrumento anterior = tela.instInicial;
			while(anterior.proximo != outroEsq) anterior = anterior.proximo;
			anterior.proximo = this;
			outroEsq.proximo = proximo;
			proximo = outroEsq;
			tela.repaint();
		}
	}

	// Turns about the right angle while an acute corner is held.
	protected void arrasta(double dx, double dy, Evento evento) {
		if(girando) rotacao += direcao(evento.x, evento.y) - direcao(anterior.x, anterior.y);
		else super.arrasta(dx, dy, evento);
	}
}
