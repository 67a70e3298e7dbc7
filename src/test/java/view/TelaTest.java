/*
 * JUnit tests that drive a fresh Tela through synthetic mouse events and check the sheet, the
 * instruments, the shape lists and the round trip of the text code. A gesture is a press, any
 * number of drag steps, and a release at the last point. Pixel positions are those of the starting
 * layout, where unidade is 29.4.
 */
package view;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import org.junit.Test;

import control.Impressao;
import model.Posicao;
import model.Reta;

public class TelaTest {
	Tela tela = new Tela();

	void mouse(int tipo, double x, double y) {
		// Every event reports button 1 held, and the coordinates are truncated to int.
		tela.dispatchEvent(new MouseEvent(tela, tipo, 0, InputEvent.BUTTON1_DOWN_MASK, (int) x, (int) y, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * The arguments are x, y pairs: the first is the press and the rest are drag steps. The
	 * release repeats the last pair, so a single pair makes a click.
	 */
	void arrasta(double... pontos) {
		mouse(MouseEvent.MOUSE_PRESSED, pontos[0], pontos[1]);
		for(int i = 2; i < pontos.length; i += 2) mouse(MouseEvent.MOUSE_DRAGGED, pontos[i], pontos[i + 1]);
		mouse(MouseEvent.MOUSE_RELEASED, pontos[pontos.length - 2], pontos[pontos.length - 1]);
	}

	@Test
	public void inicioMostraGradeEInstrumentos() {
		BufferedImage imagem = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		tela.paint(imagem.getGraphics());
		// With unidade 29.4 the second grid line lies at 58.8 and is drawn at 59, while 45 falls
		// between lines.
		assertEquals(Color.white.getRGB(), imagem.getRGB(45, 10));
		assertNotEquals(Color.white.getRGB(), imagem.getRGB(59, 10));
		// Six x, y pairs, one point on each instrument as placed at the start.
		int[] instrumentos = {15, 55, 645, 310, 618, 462, 640, 190, 130, 100, 130, 330};
		for(int i = 0; i < 12; i += 2) {
			assertNotEquals(Color.white.getRGB(), imagem.getRGB(instrumentos[i], instrumentos[i + 1]));
		}
	}

	@Test
	public void arrastoNaFolhaMoveTudo() {
		// The press hits no instrument, so the drag pans the sheet 20 across and 10 down.
		arrasta(450, 550, 460, 555, 470, 560);
		// Taking the pan off 665, 320 must give the lupa's starting spot 645, 310, which still
		// falls inside the lupa after it moved with the sheet.
		Posicao pos = tela.folha.posSemPan(new Posicao(665, 320));
		assertEquals(645, pos.x, 0);
		assertTrue(tela.lupa.posicaoDentro(pos));
	}

	@Test
	public void destacaSoComOPonteiroDentro() {
		mouse(MouseEvent.MOUSE_MOVED, 645, 310);
		assertTrue(tela.lupa.destacado);
		assertFalse(tela.lapis.destacado);
		mouse(MouseEvent.MOUSE_MOVED, 450, 550);
		assertFalse(tela.lupa.destacado);
	}

	@Test
	public void arrastoMoveInstrumentoSemZoom() {
		// A drag, unlike a click, moves the lupa by the pointer's change and leaves the zoom
		// alone.
		arrasta(645, 310, 680, 300, 700, 300);
		assertEquals(700, tela.lupa.posicao.x, 0);
		assertEquals(300, tela.lupa.posicao.y, 0);
		assertEquals(29.4, tela.unidade, 0);
	}

	@Test
	public void cliqueNaPontaFazPontoNaCorEscolhida() {
		// The first click picks the second colour square, red, and the second click on the
		// pencil's tip leaves a red point and no freehand shape.
		arrasta(15, 80);
		arrasta(590, 490);
		assertEquals(Color.red, tela.listaPontos.proximo.corPonto);
		assertEquals(490 / tela.unidade, tela.listaPontos.proximo.y, 1e-9);
		assertNull(tela.listaFormas.proximo);
	}

	@Test
	public void arrastoDaPontaFazFormaLivre() {
		// The first drag step records both the start and the new spot, and the second step adds a
		// third vertex.
		arrasta(590, 490, 600, 480, 620, 470);
		assertEquals(3, tela.listaFormas.proximo.vertices.size());
		assertEquals(620, tela.lapis.posicao.x, 0);
		assertNull(tela.listaPontos.proximo);
	}

	@Test
	public void pontaNaBordaDoEsquadroFazReta() {
		// Dragging the pencil by its body starts no shape and carries the tip from 590, 490 to
		// 220, 190, on a set square's edge.
		arrasta(632, 448, 262, 148);
		assertNull(tela.listaFormas.proximo);
		// Dragging from the tip then follows that edge, which runs along (1, -1): the pointer at
		// 260, 200 projects to 235, 175.
		arrasta(220, 190, 240, 195, 260, 200);
		Reta reta = tela.listaRetas.proximo;
		assertArrayEquals(new double[] {220, 190, 235, 175}, new double[] {reta.x1 * tela.unidade, reta.y1 * tela.unidade, reta.x2 * tela.unidade, reta.y2 * tela.unidade}, 1e-9);
		// Both drag steps extend one Reta instead of making two.
		assertNull(tela.listaRetas.proximo.proximo);
		assertNull(tela.listaFormas.proximo);
	}

	@Test
	public void esquadroPressionadoFicaPorCimaEGira() {
		// A click on esquadro60 lifts it above esquadro45 in the chain that follows the compasso.
		arrasta(130, 330);
		assertSame(tela.esquadro60, tela.compasso.proximo);
		assertSame(tela.esquadro45, tela.esquadro60.proximo);
		assertNull(tela.esquadro45.proximo);
		// A press near an acute corner of esquadro45 turns it about its right angle instead of
		// moving it, and also puts it back on top.
		arrasta(310, 93, 200, 200, 123, 283);
		assertSame(tela.esquadro45, tela.compasso.proximo);
		assertTrue(tela.esquadro45.posicaoDentro(new Posicao(110, 150)));
		assertFalse(tela.esquadro45.posicaoDentro(new Posicao(200, 100)));
	}

	@Test
	public void compassoAbreGiraEContinuaOArco() {
		// A drag on the body opens the compass to 118 pixels, with the needle at 615, 240.
		arrasta(645, 188, 733, 240);
		// From the tip, the swing up to straight above adds 90 degrees to the sweep.
		arrasta(733, 240, 698, 157, 615, 122);
		// A new gesture from the tip keeps extending the same arc. The turn from straight up to
		// straight left has a raw difference of 270 degrees, which IEEEremainder brings to -90, so
		// the sweep grows to 180.
		arrasta(615, 122, 497, 240);
		assertEquals(118 / tela.unidade, tela.listaArcos.proximo.raio, 1e-9);
		assertEquals(180, tela.listaArcos.proximo.angVarredura, 1e-9);
		// Moving the compass by the needle ends that arc.
		arrasta(615, 240, 615, 300);
		// From left to straight up, the raw difference is -270 degrees, which IEEEremainder brings
		// to 90, so the new arc's sweep is -90.
		arrasta(497, 300, 615, 182);
		assertEquals(-90, tela.listaArcos.proximo.angVarredura, 1e-9);
		// The newer arc comes before the older one in the list.
		assertEquals(180, tela.listaArcos.proximo.proximo.angVarredura, 1e-9);
	}

	@Test
	public void cliqueNaLupaAmpliaAteQuatroVezes() {
		// Each click doubles the scale from 29.4 until it reaches four times the start, and the
		// next click returns it to 29.4.
		double[] unidades = {58.8, 117.6, 29.4};
		for(double unidade : unidades) {
			arrasta(645, 310);
			assertEquals(unidade, tela.unidade, 1e-9);
		}
	}

	@Test
	public void desenhoVazioNaoSalva() {
		// A fresh sheet is expected to have nothing to save.
		assertFalse(tela.salva());
	}

	@Test(timeout = 10000, expected = UncheckedIOException.class)
	public void erroDeEscritaChegaASalva() {
		// Every write throws, and the failure must come out of gerarCodigo as an
		// UncheckedIOException.
		tela.gerarCodigo(new DataOutputStream(new OutputStream() {
			public void write(int b) throws IOException {
				throw new IOException("Disco cheio");
			}
		}));
	}

	@Test
	public void codigoLidoGeraOMesmoCodigo() {
		// This starts from the initial layout's code, produced with no stream, and appends one
		// record of each shape kind. Reading it, writing it and reading it again must give back
		// the same text.
		String codigo = tela.gerarCodigo(null) + "P 2.0 3.0 CP 255 0 0 !\nR 1.0 1.0 6.0 1.0 CL 0 0 255 TL 1 EL 2.0 !\n"
				+ "A 10.0 10.0 3.0 0.0 90.0 CL 0 128 0 TL 0 EL 1.0 !\nT 8.0 2.0 Um texto CT 200 0 200 !\n"
				+ "X 2 2.0 15.0 4.0 17.0 CL 0 0 0 TL 0 EL 3.0 !\n";
		tela.lerCodigo(codigo);
		tela.lerCodigo(tela.gerarCodigo(null));
		assertEquals(codigo, tela.gerarCodigo(null));
		tela = new Tela();
		// Texts with no CT part are expected to be read up to the !, each keeping the space that
		// follows the position.
		tela.lerCodigo(tela.gerarCodigo(null) + "T 1.0 1.0 Um texto !\nT 1.0 2.0 Palavra !\n");
		assertEquals(" Um texto", tela.listaTextos.proximo.texto);
		assertEquals(" Palavra", tela.listaTextos.proximo.proximo.texto);
	}

	@Test
	public void imprimeSoAPrimeiraPaginaEmTamanhoReal() {
		tela.lerCodigo(tela.gerarCodigo(null) + "R 0.0 1.0 5.0 1.0 CL 255 0 0 TL 0 EL 1.0 !\n");
		BufferedImage pagina = new BufferedImage(600, 850, BufferedImage.TYPE_INT_RGB);
		Impressao impressao = new Impressao(tela);
		PageFormat formato = new PageFormat();
		// Only index 0 is a page.
		assertEquals(Printable.PAGE_EXISTS, impressao.print(pagina.getGraphics(), formato, 0));
		assertEquals(Printable.NO_SUCH_PAGE, impressao.print(pagina.getGraphics(), formato, 1));
		// The line lies 1 cm, or escala (28.35 points), below the 72-point margin, which rounds to
		// row 100.
		int y = (int) Math.round(72 + impressao.escala);
		// At real size the line, 141.7 points long, covers 140 points in, while the pixel at 144
		// is left unpainted, still the image's initial black.
		assertEquals(Color.red.getRGB(), pagina.getRGB(72 + 140, y));
		assertEquals(0, pagina.getRGB(72 + 144, y) & 0xffffff);
	}
}
