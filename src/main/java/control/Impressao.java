/*
 * Prints the drawing as one page. Index 0 is shifted to the page's imageable origin and handed to
 * the Tela with this object, whose escala scales centimetres to points. Any later index reports
 * that no page exists.
 */
package control;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import view.Tela;

public class Impressao implements Printable {
	// Points per centimetre, so the shapes print at real size.
	public double escala = 72 / 2.54;
	Tela tela;

	public Impressao(Tela tela) {
		this.tela = tela;
	}

	public int print(Graphics g, PageFormat pagina, int indice) {
		if(indice > 0) return NO_SUCH_PAGE;
		((Graphics2D) g).translate(pagina.getImageableX(), pagina.getImageableY());
		tela.imprime(g, this);
		return PAGE_EXISTS;
	}
}
