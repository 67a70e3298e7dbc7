/*
 * A freehand polyline whose vertices are kept in centimetres, linked into a list through proximo.
 * salva writes an X record: the vertex count, then each x and y pair, then the line attributes.
 * imprime joins the vertices in order and strokes the path through the Folha's traca.
 */
package model;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Path2D;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import control.Impressao;

public class FormaLivre {
	public FormaLivre proximo;
	public Folha folha;
	public ArrayList<Posicao> vertices = new ArrayList<Posicao>();
	public Color corLinha = Color.black;
	public int tipoLinha = 0;
	public float espessuraLinha = 1.0f;

	public FormaLivre(Folha folha) {
		this.folha = folha;
	}

	public void adicVertice(double x, double y) {
		vertices.add(new Posicao(x, y));
	}

	public String salva() {
		String saida = "X " + vertices.size();
		for(Posicao vertice : vertices) saida += " " + vertice.x + " " + vertice.y;
		return saida + folha.atributos(corLinha, tipoLinha, espessuraLinha);
	}

	public void salva(DataOutputStream saida) throws IOException {
		saida.writeBytes(salva());
	}

	public void desenha(Graphics g) {
		imprime(g, null);
	}

	public void imprime(Graphics g, Impressao impressao) {
		Path2D.Double caminho = new Path2D.Double();
		// An empty vertex list throws here, so a shape needs a vertex before it is drawn. The
		// first vertex is also reached by the loop's first lineTo, which adds a segment of no
		// length.
		caminho.moveTo(vertices.get(0).x, vertices.get(0).y);
		for(Posicao vertice : vertices) caminho.lineTo(vertice.x, vertice.y);
		folha.traca(g, caminho, corLinha, tipoLinha, espessuraLinha, impressao);
	}
}
