package model;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import control.Evento;
import view.Tela;

public class Lupa extends Instrumento {
	double unidadeInicial;

	public Lupa(Posicao centro, Tela tela) {
		super(centro, tela);
		unidadeInicial = tela.unidade;
		cor = new Color(200, 230, 255, 150);
	}

	public Shape contorno() {
		Path2D.Double lupa = new Path2D.Double(new Ellipse2D.Double(posicao.x - 30, posicao.y - 30, 60, 60));
		lupa.append(new Rectangle2D.Double(posicao.x - 5, posicao.y + 30, 10, 50), false);
		return lupa;
	}

	// A click doubles the scale up to four times the start, and the next one brings it back.
	public void libera(Evento evento) {
		if(!movido) {
			tela.unidade = tela.unidade < 4 * unidadeInicial ? 2 * tela.unidade : unidadeInicial;
			tela.repaint();
		}
	}
}
