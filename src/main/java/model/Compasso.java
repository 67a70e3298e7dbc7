package model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Path2D;

import control.Evento;
import control.EventoSelecao;
import view.Tela;

public class Compasso extends Instrumento {
	double perna, abertura, angulo;
	// What a drag does: 0 moves it, 1 turns the tip and draws, 2 opens or closes it.
	int modo;
	Arco arco;

	// The needle at posicao, the pencil tip at the opening to the right of it.
	public Compasso(Posicao agulha, int perna, Tela tela) {
		super(agulha, tela);
		this.perna = perna;
		abertura = perna;
		cor = Color.gray;
	}

	Posicao ponta() {
		return new Posicao(posicao.x + abertura * Math.cos(angulo), posicao.y + abertura * Math.sin(angulo));
	}

	public Shape contorno() {
		Posicao ponta = ponta();
		// The hinge stands above the middle of the opening.
		double altura = Math.sqrt(perna * perna - abertura * abertura / 4);
		double xJunta = (posicao.x + ponta.x) / 2 + altura * Math.sin(angulo);
		double yJunta = (posicao.y + ponta.y) / 2 - altura * Math.cos(angulo);
		Path2D.Double pernas = new Path2D.Double();
		pernas.moveTo(posicao.x, posicao.y);
		pernas.lineTo(xJunta, yJunta);
		pernas.lineTo(ponta.x, ponta.y);
		pernas.moveTo(xJunta, yJunta);
		pernas.lineTo(xJunta + 20 * Math.sin(angulo), yJunta - 20 * Math.cos(angulo));
		return new BasicStroke(8, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND).createStrokedShape(pernas);
	}

	public void seleciona(EventoSelecao evento) {
		super.seleciona(evento);
		Posicao ponta = ponta();
		if(Math.hypot(evento.x - posicao.x, evento.y - posicao.y) <= 2 * PROXIMIDADE) modo = 0;
		else if(Math.hypot(evento.x - ponta.x, evento.y - ponta.y) <= 2 * PROXIMIDADE) modo = 1;
		else modo = 2;
	}

	protected void arrasta(double dx, double dy, Evento evento) {
		double direcao = direcao(evento.x, evento.y);
		if(modo == 1) {
			if(arco == null) {
				double u = tela.unidade;
				arco = new Arco(posicao.x / u, posicao.y / u, abertura / u, -Math.toDegrees(angulo), 0, tela.folha);
				arco.corLinha = tela.caixaLapis.corAtual;
				arco.proximo = tela.listaArcos.proximo;
				tela.listaArcos.proximo = arco;
			}
			// The turn since the last step, the short way round; drawArc's angles go the other way.
			arco.angVarredura -= Math.toDegrees(Math.IEEEremainder(direcao - angulo, 2 * Math.PI));
			angulo = direcao;
			return;
		}
		defNovoArco();
		if(modo == 0) {
			super.arrasta(dx, dy, evento);
		} else {
			abertura = Math.min(Math.hypot(evento.x - posicao.x, evento.y - posicao.y), 2 * perna);
			angulo = direcao;
		}
	}

	// The next turn starts a new arc.
	public void defNovoArco() {
		arco = null;
	}
}
