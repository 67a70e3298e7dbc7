package model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;

import control.Evento;
import control.EventoOperacao;
import control.EventoSelecao;
import view.Tela;

public abstract class Instrumento implements Constantes {
	public Instrumento proximo;
	public Tela tela;
	// In sheet pixels.
	public Posicao posicao;
	public Color cor;
	public boolean destacado;
	// Whether the pointer moved since the press, so a release tells a click from a drag.
	public boolean movido;
	Posicao anterior = new Posicao(0, 0);

	public Instrumento(Posicao posicao, Tela tela) {
		this.posicao = posicao;
		this.tela = tela;
	}

	// The outline in sheet pixels.
	public abstract Shape contorno();

	public boolean posicaoDentro(Posicao pos) {
		return contorno().contains(pos.x, pos.y);
	}

	public void seleciona(EventoSelecao evento) {
		anterior.defPosicao(evento.x, evento.y);
		movido = false;
	}

	public void opera(EventoOperacao evento) {
		movido = true;
		arrasta(evento.x - anterior.x, evento.y - anterior.y, evento);
		anterior.defPosicao(evento.x, evento.y);
		tela.repaint();
	}

	// A drag moves the instrument; those with actions of their own take the drag first.
	protected void arrasta(double dx, double dy, Evento evento) {
		posicao.defPosicao(posicao.x + dx, posicao.y + dy);
	}

	public void libera(Evento evento) {
	}

	public void destaca(Posicao pos) {
		if(posicaoDentro(pos) != destacado) {
			destacado = !destacado;
			tela.repaint();
		}
	}

	// The direction from the instrument's position to (x, y), in radians.
	double direcao(double x, double y) {
		return Math.atan2(y - posicao.y, x - posicao.x);
	}

	public void desenha(Graphics g) {
		Shape contorno = contorno();
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(tela.folha.pan.x, tela.folha.pan.y);
		g2.setColor(cor);
		g2.fill(contorno);
		detalhes(g2);
		g2.setColor(destacado ? Color.orange : Color.darkGray);
		g2.setStroke(new BasicStroke(destacado ? 3 : 1));
		g2.draw(contorno);
		g2.dispose();
	}

	// What an instrument draws on its body.
	protected void detalhes(Graphics2D g) {
	}
}
