/*
 * A colour box: a column of six LADO-pixel squares running down from posicao, with the chosen
 * colour held in corAtual. A press picks the square under the pointer, and detalhes paints the
 * squares and outlines the chosen one in white.
 */
package model;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import control.EventoSelecao;
import view.Tela;

public class LapisCores extends Instrumento {
	static final Color[] CORES = {Color.black, Color.red, Color.orange, Color.green, Color.blue, Color.magenta};
	static final int LADO = 22;
	public Color corAtual = CORES[0];

	public LapisCores(Posicao posicao, Tela tela) {
		super(posicao, tela);
		cor = Color.lightGray;
	}

	public Shape contorno() {
		return new Rectangle2D.Double(posicao.x, posicao.y, LADO, CORES.length * LADO);
	}

	public void seleciona(EventoSelecao evento) {
		super.seleciona(evento);
		// The pointer's offset down the column divided by LADO picks the row, so a press 30 pixels
		// below the top gives row 1, which is red.
		corAtual = CORES[(int) ((evento.y - posicao.y) / LADO)];
		tela.repaint();
	}

	protected void detalhes(Graphics2D g) {
		for(int i = 0; i < CORES.length; i++) {
			g.setColor(CORES[i]);
			g.fill(new Rectangle2D.Double(posicao.x, posicao.y + i * LADO, LADO, LADO));
			if(CORES[i] == corAtual) {
				g.setColor(Color.white);
				g.draw(new Rectangle2D.Double(posicao.x + 4, posicao.y + i * LADO + 4, LADO - 8, LADO - 8));
			}
		}
	}
}
