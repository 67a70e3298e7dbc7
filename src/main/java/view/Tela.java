/*
 * A drawing panel that owns the sheet, six instruments chained through proximo and five shape
 * lists (points, lines, arcs, texts, free forms), each headed by an empty sentinel node. Mouse
 * presses, drags and releases go to the instrument under the cursor, or pan the sheet when no
 * instrument is hit. salva and abre save and load the lists as "!"-separated text records, built
 * by gerarCodigo and parsed by lerCodigo. paint draws the sheet, the instruments and then the
 * shapes, update double-buffers that drawing, and imprime walks the same lists when printing.
 */
package view;

import control.Evento;
import control.EventoOperacao;
import control.EventoSelecao;
import control.Impressao;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import model.Arco;
import model.Compasso;
import model.Constantes;
import model.Esquadro;
import model.Folha;
import model.FormaLivre;
import model.Instrumento;
import model.Lapis;
import model.LapisCores;
import model.Lupa;
import model.Ponto;
import model.Posicao;
import model.Reta;
import model.Texto;

public class Tela extends Panel implements Constantes {
	private static final long serialVersionUID = 8090311464992645970L;
	/**
	 * Offscreen buffer reused by update across repaints; it is recreated only when the panel size
	 * no longer matches it.
	 */
	private Image dbImage;
	private Graphics dbg;
	public double unidade = 29.4;
	public int fundo = 1;
	/**
	 * Head of the instrument chain, in the order caixaLapis, lupa, lapis, compasso, esquadro45,
	 * esquadro60. Hit testing checks the instruments in this order, and paint draws them in
	 * reverse, so the instrument that wins a click is also drawn on top.
	 */
	public Instrumento instInicial;
	public Instrumento instrumentoAtual;
	/**
	 * Shared scratch variable for the hit-test loop in mousePressed; its value is left over from
	 * the last press.
	 */
	public Instrumento temp;
	public Folha folha;
	public LapisCores caixaLapis;
	public Esquadro esquadro45;
	public Esquadro esquadro60;
	public Compasso compasso;
	public Lapis lapis;
	public Lupa lupa;
	/**
	 * Sentinel heads: real entries start at proximo, and a list is empty exactly when the head's
	 * proximo is null.
	 */
	public Ponto listaPontos;

	public Arco listaArcos;

	public Reta listaRetas;

	public Texto listaTextos;

	public FormaLivre listaFormas;

	public Cursor cursor;
	public int tipoLinha = 0;
	public float espessuraLinha = 1.0f;
	public String diretorio;
	/**
	 * Raw panel coordinates, not passed through posSemPan, used only to measure pan steps between
	 * drag events.
	 */
	Posicao cliqueAnt;
	Posicao cliqueAtual;

	public Tela() {
		setSize(800, 600);
		diretorio = ".";
		folha = new Folha(this);
		cursor = new Cursor(Cursor.HAND_CURSOR);
		setCursor(cursor);
		cliqueAnt = new Posicao(0, 0);
		cliqueAtual = new Posicao(0, 0);

		listaPontos = new Ponto(folha);
		listaArcos = new Arco(folha);
		listaRetas = new Reta(folha);
		listaTextos = new Texto(new Posicao(0, 0), folha);
		listaFormas = new FormaLivre(folha);

		caixaLapis = new LapisCores(new Posicao(10, 50), this);
		esquadro45 = new Esquadro(new Posicao(120, 90), 200, 45, this);
		esquadro60 = new Esquadro(new Posicao(120, 320), 200, 60, this);
		compasso = new Compasso(new Posicao(615, 240), 120, this);
		lapis = new Lapis(new Posicao(590, 490), 120, 12, 45, tipoLinha, espessuraLinha, this);
		lupa = new Lupa(new Posicao(645, 310), this);

		esquadro45.defOutroEsq(esquadro60);
		esquadro60.defOutroEsq(esquadro45);

		instInicial = caixaLapis;
		caixaLapis.proximo = lupa;
		lupa.proximo = lapis;
		lapis.proximo = compasso;
		compasso.proximo = esquadro45;
		esquadro45.proximo = esquadro60;
		// Null means no instrument is held, so drags pan the sheet instead of operating a tool.
		instrumentoAtual = null;

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				Posicao pos = new Posicao(event.getX(), event.getY());
				// Instruments are hit-tested and receive events at the position returned by
				// folha.posSemPan, while panning below uses the raw event coordinates.
				pos = folha.posSemPan(pos);
				temp = instInicial;
				while(temp != null && !temp.posicaoDentro(pos)) temp = temp.proximo;
				if(temp != null) { // clicou em um instrumento
					instrumentoAtual = temp;
					instrumentoAtual.seleciona(new EventoSelecao(pos.x, pos.y));
				} else { // clicou somente na folha
					cursor = new Cursor(Cursor.MOVE_CURSOR);
					setCursor(cursor);
					// Starting point of a pan; mouseDragged advances it after every step.
					cliqueAnt.defPosicao(event.getX(), event.getY());
					instrumentoAtual = null;
				}
			}
			public void mouseReleased(MouseEvent event) {
				Posicao pos = new Posicao(event.getX(), event.getY());
				pos = folha.posSemPan(pos);
				if(instrumentoAtual != null) {
					// instrumentoAtual is not cleared here; it keeps its value until the next
					// press reassigns it.
					instrumentoAtual.libera(new Evento(pos.x, pos.y));
				} else {
					cursor = new Cursor(Cursor.HAND_CURSOR);
					setCursor(cursor);
				}
			}
		});

		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent event) {
				Posicao pos = new Posicao(event.getX(), event.getY());
				pos = folha.posSemPan(pos);
				// Every instrument gets destaca on each move, not only the one under the cursor.
				for(Instrumento temp = instInicial; temp != null; temp = temp.proximo) {
					temp.destaca(pos);
				}
			}
			public void mouseDragged(MouseEvent event) {
				Posicao pos = new Posicao(event.getX(), event.getY());
				pos = folha.posSemPan(pos);
				if(instrumentoAtual != null) instrumentoAtual.opera(new EventoOperacao(pos.x, pos.y));
				else {
					// Each drag pans by the step from cliqueAnt to cliqueAtual, then cliqueAnt
					// moves forward. For example, a press at (100,100) followed by drags to
					// (110,105) and (115,105) gives pan steps of (100,100)→(110,105) and then
					// (110,105)→(115,105).
					cliqueAtual.defPosicao(event.getX(), event.getY());
					folha.atualizaPan(cliqueAnt, cliqueAtual);
					cliqueAnt.defPosicao(cliqueAtual);
					repaint();
				}
			}
		});
		setVisible(true);
	}

	/**
	 * Returns true only when a file was written. It returns false for an empty drawing, a
	 * cancelled dialog or a write error, and novo relies on that result.
	 */
	public boolean salva() {
		JFileChooser escolha = new JFileChooser();
		escolha.setAcceptAllFileFilterUsed(false);
		FileNameExtensionFilter filter = new FileNameExtensionFilter(
				"Risko Files (.rsk)", "rsk");
		escolha.setFileFilter(filter);
		escolha.setCurrentDirectory(new File(diretorio));

		if(isBranco()) {
			return false;
		}

		if(escolha.showSaveDialog(this) == JFileChooser.CANCEL_OPTION) {
			return false;
		}

		try {

			File arquivo;
			// Appends ".rsk" when the name lacks it, ignoring case: "desenho" becomes
			// "desenho.rsk", while "A.RSK" is kept as it is.
			if(!escolha.getSelectedFile().getAbsolutePath().toLowerCase().endsWith(".rsk")) {
				arquivo = new File(escolha.getSelectedFile()+".rsk");
			} else {
				arquivo = escolha.getSelectedFile();
			}
			OutputStream saidaBaixa = new FileOutputStream(arquivo);
			DataOutputStream saidaAlta = new DataOutputStream (saidaBaixa);

			// The finally block closes the file even when gerarCodigo throws UncheckedIOException,
			// which the multi-catch below turns into an error dialog.
			try {
				gerarCodigo(saidaAlta);
			} finally {
				saidaBaixa.close();
			}
			// Updated only after a successful write, so the next chooser opens from the file just
			// saved.
			diretorio = arquivo.getPath();
		}
		catch(FileNotFoundException e) {
			JOptionPane.showMessageDialog(this, "Arquivo não encontrado."+"("+e.getMessage()+")", "Erro", JOptionPane.ERROR_MESSAGE, null);
			return false;
		}
		catch(IOException | UncheckedIOException e) {
			JOptionPane.showMessageDialog(this, "Erro ao gravar arquivo."+"("+e.getMessage()+")", "Erro", JOptionPane.ERROR_MESSAGE, null);
			return false;
		}
		return true;
	}

	/**
	 * Works in two modes. With a stream, it writes the header and every record as bytes and
	 * returns only the header. With null, it returns the whole drawing as text, which abre uses as
	 * a snapshot. Records go out in the order points, lines, arcs, texts, forms, and each loop
	 * advances past the sentinel before saving.
	 */
	public String gerarCodigo(DataOutputStream saidaAlta) {
		String saida = "# RISKO V 2.0 !\n";
		try {


			if(saidaAlta != null) saidaAlta.writeBytes(saida);

			Ponto ponto = listaPontos;
			while(ponto.proximo != null) {
				ponto = ponto.proximo;
				if(saidaAlta == null) saida += ponto.salva();
				else ponto.salva(saidaAlta);
			}
			Reta reta = listaRetas;
			while(reta.proximo != null) {
				reta = reta.proximo;
				if(saidaAlta == null) saida += reta.salva();
				else reta.salva(saidaAlta);
			}
			Arco arco = listaArcos;
			while(arco.proximo != null) {
				arco = arco.proximo;
				if(saidaAlta == null) saida += arco.salva();
				else arco.salva(saidaAlta);
			}
			Texto texto = listaTextos;
			while(texto.proximo != null) {
				texto = texto.proximo;
				if(saidaAlta == null) saida += texto.salva();
				else texto.salva(saidaAlta);
			}
			FormaLivre forma = listaFormas;
			while(forma.proximo != null) {
				forma = forma.proximo;
				if(saidaAlta == null) saida += forma.salva();
				else forma.salva(saidaAlta);
			}
		}
		catch(IOException e) {
			// Wrapped so that the method declares no checked exception; salva catches the
			// unchecked form.
			throw new UncheckedIOException(e);
		}
		return saida;
	}

	public void abre() {
		JFileChooser escolha = new JFileChooser();
		escolha.setAcceptAllFileFilterUsed(false);
		FileNameExtensionFilter filter = new FileNameExtensionFilter(
				"Risko Files (.rsk)", "rsk");
		escolha.setFileFilter(filter);

		escolha.setCurrentDirectory(new File(diretorio));

		if(escolha.showOpenDialog(this) == JFileChooser.CANCEL_OPTION) {
			return;
		}

		File arquivo = escolha.getSelectedFile();
		diretorio = arquivo.getPath();
		// Snapshot of the current drawing, so it can be rebuilt if the new file fails to parse.
		String anterior = gerarCodigo(null);
		try(InputStream entradaBaixa = new FileInputStream(arquivo)) {

			String conteudo = "";

			BufferedReader entradaAlta = new BufferedReader(new InputStreamReader(entradaBaixa));

			String linha;
			while((linha = entradaAlta.readLine()) != null) {
				// Turns each line break into a record separator: "P 1 2" becomes "P 1 2!", and a
				// line that already ends in "!" is left unchanged.
				if(!linha.endsWith("!")) linha += "!";
				conteudo += linha;
			}

			// lerCodigo empties the lists before parsing, so a failure partway through would leave
			// a partial drawing. The RuntimeException handler below reparses the snapshot to
			// restore the drawing.
			lerCodigo(conteudo);

			repaint();
		}
		catch(FileNotFoundException e) {
			JOptionPane.showMessageDialog(this, "Arquivo não encontrado."+"("+e.getMessage()+")", "Erro", JOptionPane.ERROR_MESSAGE, null);
		}
		catch(IOException e) {
			JOptionPane.showMessageDialog(this, "Erro ao ler arquivo."+"("+e.getMessage()+")", "Erro", JOptionPane.ERROR_MESSAGE, null);
		}
		catch(RuntimeException e) {
			lerCodigo(anterior);
			repaint();
			JOptionPane.showMessageDialog(this, "Erro ao ler arquivo."+"("+e+")", "Erro", JOptionPane.ERROR_MESSAGE, null);
		}
	}

	/**
	 * Splits the content on "!" into records of whitespace-separated tokens, where the first token
	 * is the record code. A header other than "#", or a version above 2, shows a modal warning,
	 * but parsing still continues. When the first token is not "#", record 0 is also parsed as a
	 * shape. Unknown codes, including the "RISKO" header, are skipped. An empty record makes
	 * nextToken throw NoSuchElementException, which abre catches as a RuntimeException.
	 */
	public void lerCodigo(String conteudo) {
		JOptionPane alertaVersao = new JOptionPane("Este formato do arquivo é de uma versão antiga do Risko," +
				" atualize o desenho nesta versão ou superior !", JOptionPane.INFORMATION_MESSAGE);
		final JDialog dialogVersao = alertaVersao.createDialog(this, "Aviso");

		// Every list is cut back to its sentinel and the compass arc is reset before parsing; the
		// cursors below then append after the sentinels.
		listaPontos.proximo = null;
		listaRetas.proximo = null;
		listaArcos.proximo = null;
		listaTextos.proximo = null;
		listaFormas.proximo = null;
		compasso.defNovoArco();

		Ponto ponto = listaPontos;
		Reta reta = listaRetas;
		Arco arco = listaArcos;
		Texto texto = listaTextos;
		FormaLivre forma = listaFormas;
		double x, y;
		String[] linhas = conteudo.trim().split("!");

		for(int cont = 0; cont < linhas.length; cont++) {
			StringTokenizer token = new StringTokenizer(linhas[cont]);
			String codigo = token.nextToken();

			if(cont == 0) { // verifica o cabeçalho
				if(!codigo.equals("#")) {
					dialogVersao.setVisible(true);
				} else {
					codigo = token.nextToken();
					if(codigo.equals("RISKO")) {
						if(token.nextToken().equals("V")) {
							// Parsed as a float, so "2.0" is accepted quietly while "2.1" shows
							// the warning.
							float versao = Float.parseFloat(token.nextToken());
							if(versao > 2) {
								dialogVersao.setVisible(true);
							}
						}
					}
				}
			}

			// Format: P x y, optionally followed by CP r g b for the point's colour.
			if(codigo.equals("P")) {
				x = Double.parseDouble(token.nextToken());
				y = Double.parseDouble(token.nextToken());
				ponto.proximo = new Ponto(x, y, folha);
				if(token.hasMoreTokens()) {
					codigo = token.nextToken();
					if(codigo.equals("CP")) {
						ponto.proximo.corPonto = new Color(Integer.parseInt(token.nextToken()), Integer.parseInt(token.nextToken()),
								Integer.parseInt(token.nextToken()));
					}
				}
				ponto = ponto.proximo;
			} else if(codigo.equals("R")) {
				double x2, y2;
				x = Double.parseDouble(token.nextToken());
				y = Double.parseDouble(token.nextToken());
				x2 = Double.parseDouble(token.nextToken());
				y2 = Double.parseDouble(token.nextToken());
				reta.proximo = new Reta(x, y, x2, y2, folha);
				if(token.hasMoreTokens()) {
					codigo = token.nextToken();
					if(codigo.equals("CL")) {
						reta.proximo.corLinha = new Color(Integer.parseInt(token.nextToken()), Integer.parseInt(token.nextToken()),
								Integer.parseInt(token.nextToken()));
					}
					codigo = token.nextToken();
					if(codigo.equals("TL")) {
						reta.proximo.tipoLinha = Integer.parseInt(token.nextToken());
					}
					codigo = token.nextToken();
					if(codigo.equals("EL")) {
						reta.proximo.espessuraLinha = Float.parseFloat(token.nextToken());
					}
				}
				reta = reta.proximo;
			} else if(codigo.equals("A")) {
				double raio, angInicial, angVarredura;
				x = Double.parseDouble(token.nextToken());
				y = Double.parseDouble(token.nextToken());
				raio = Double.parseDouble(token.nextToken());
				angInicial = Double.parseDouble(token.nextToken());
				angVarredura = Double.parseDouble(token.nextToken());
				arco.proximo = new Arco(x, y, raio, angInicial, angVarredura, folha);
				if(token.hasMoreTokens()) {
					codigo = token.nextToken();
					if(codigo.equals("CL")) {
						arco.proximo.corLinha = new Color(Integer.parseInt(token.nextToken()), Integer.parseInt(token.nextToken()),
								Integer.parseInt(token.nextToken()));
					}
					codigo = token.nextToken();
					if(codigo.equals("TL")) {
						arco.proximo.tipoLinha = Integer.parseInt(token.nextToken());
					}
					codigo = token.nextToken();
					if(codigo.equals("EL")) {
						arco.proximo.espessuraLinha = Float.parseFloat(token.nextToken());
					}
				}
				arco = arco.proximo;
			} else if (codigo.equals("T")) {
				x = Double.parseDouble(token.nextToken());
				y = Double.parseDouble(token.nextToken());
				texto.proximo = new Texto(x, y, folha);
				texto = texto.proximo;
				codigo = token.nextToken();
				do {
					texto.insereTexto(" "+codigo);
					codigo = token.hasMoreTokens() ? token.nextToken() : null;
				} while(codigo != null && !codigo.equals("CT"));
				if(token.hasMoreTokens() && codigo.equals("CT")) {
					texto.corTexto = new Color(Integer.parseInt(token.nextToken()), Integer.parseInt(token.nextToken()),
							Integer.parseInt(token.nextToken()));
				}
			} else if (codigo.equals("X")) {
				// Format: X m, then m coordinate pairs, then the same CL/TL/EL tail. When m is
				// zero or negative, no shape is created and any remaining tokens are ignored.
				int m = Integer.parseInt(token.nextToken());
				if(m > 0) {
					forma.proximo = new FormaLivre(folha);
					forma = forma.proximo;
					for(int n = 0; n < m; n++) {
						x = Double.parseDouble(token.nextToken());
						y = Double.parseDouble(token.nextToken());
						forma.adicVertice(x, y);
					}
					if(token.hasMoreTokens()) {
						codigo = token.nextToken();
						if(codigo.equals("CL")) {
							forma.corLinha = new Color(Integer.parseInt(token.nextToken()), Integer.parseInt(token.nextToken()),
									Integer.parseInt(token.nextToken()));
						}
						codigo = token.nextToken();
						if(codigo.equals("TL")) {
							forma.tipoLinha = Integer.parseInt(token.nextToken());
						}
						codigo = token.nextToken();
						if(codigo.equals("EL")) {
							forma.espessuraLinha = Float.parseFloat(token.nextToken());
						}
					}
				}
			}
		}
	}
	/**
	 * Acts only when the drawing is not empty. Choosing "no" discards the drawing without saving,
	 * while cancel or closing the dialog keeps it.
	 */
	public void novo() {
		if(!isBranco()) {
			int resp = JOptionPane.showConfirmDialog(this, "Deseja salvar o arquivo atual ?",
					"Salvar", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null);
			switch(resp) {
			case JOptionPane.YES_OPTION:
				// False means nothing was written because the drawing was empty, the dialog was
				// cancelled or writing failed, so the current drawing is kept.
				if(!salva()){
					return;
				}
				break;
			case JOptionPane.CANCEL_OPTION:
			case JOptionPane.CLOSED_OPTION:
				return;
			default:
				break;
			}
			// Same reset as at the start of lerCodigo: the lists drop to their sentinels and the
			// compass arc is renewed.
			listaPontos.proximo = null;
			listaRetas.proximo = null;
			listaArcos.proximo = null;
			listaTextos.proximo = null;
			listaFormas.proximo = null;
			compasso.defNovoArco();
			repaint();
		}

	}

	/**
	 * Asks for confirmation, then prints on a 595.28 × 841.89 point sheet, which is A4 at 72
	 * points per inch, with the whole sheet imageable. validatePage may shrink that area to what
	 * the printer supports. print is called without a print dialog, so the job goes to the default
	 * printer.
	 */
	public void iniciaImpressao() {
		if(isBranco()) return;
		int resp = JOptionPane.showConfirmDialog(this, "Deseja imprimir o desenho atual ?",
				"Imprirmir", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if(resp != JOptionPane.YES_OPTION) return;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Impressao impressao = new Impressao(this);

		PageFormat page = new PageFormat();
		Paper paper = new Paper();

		double largura = 595.275590551181;
		double altura = 841.8897637795275;
		paper.setSize(largura, altura);
		paper.setImageableArea(0, 0, largura, altura);
		page.setPaper(paper);
		page = printJob.validatePage(page);
		printJob.setJobName("Risko File Print");
		printJob.setPrintable(impressao, page);
		try {
			printJob.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(this, "Erro de Impressão."+"("+e.getMessage()+")", "Erro", JOptionPane.ERROR_MESSAGE, null);
		}
	}

	/**
	 * Walks the lists in the same order as paint (arcs, lines, points, texts, forms), so later
	 * lists print over earlier ones. This order differs from the order used when saving.
	 */
	public void imprime(Graphics g, Impressao impressao) {
		Arco arco = listaArcos;
		while(arco.proximo != null) {
			arco = arco.proximo;
			arco.imprime(g, impressao);
		}
		Reta reta = listaRetas;
		while(reta.proximo != null) {
			reta = reta.proximo;
			reta.imprime(g, impressao);
		}
		Ponto ponto = listaPontos;
		while(ponto.proximo != null) {
			ponto = ponto.proximo;
			ponto.imprime(g, impressao);
		}
		Texto texto = listaTextos;
		while(texto.proximo != null) {
			texto = texto.proximo;
			texto.imprime(g, impressao);
		}
		FormaLivre forma = listaFormas;
		while(forma.proximo != null) {
			forma = forma.proximo;
			forma.imprime(g, impressao);
		}
	}

	/**
	 * True only when all five lists hold nothing beyond their sentinels.
	 */
	private boolean isBranco() {
		boolean result = true;
		result &= listaPontos.proximo == null;
		result &= listaRetas.proximo == null;
		result &= listaArcos.proximo == null;
		result &= listaTextos.proximo == null;
		result &= listaFormas.proximo == null;
		return result;
	}



	/**
	 * Overrides AWT's default update, which clears the panel before painting. Drawing goes to the
	 * offscreen image first and is then copied to the screen in one step, which avoids flicker.
	 */
	@Override
	public void update (Graphics g ) {

		// initialize buffer
		if (dbImage == null)
		{
			dbImage = createImage (this.getSize().width, this.getSize().height);
			dbg = dbImage.getGraphics ();
		} else if (dbImage.getWidth(this) != this.getSize().width ||
				dbImage.getHeight(this) != this.getSize().height) {
			dbImage = createImage (this.getSize().width, this.getSize().height);
			dbg = dbImage.getGraphics ();
		}

		// draw everything into the buffer
		dbg.setColor (getForeground());
		paint (dbg);

		// draw image on the screen
		g.drawImage (dbImage, 0, 0, this);
	}

	/**
	 * Draws the sheet first, then the instruments, then the shapes, so shapes appear over the
	 * instruments. The second loop needs the chain to hold at least six instruments, otherwise a
	 * null slot would be drawn.
	 */
	@Override
	public void paint(Graphics g) {
		folha.desenha(g);

		Instrumento[] lista = new Instrumento[6];
		Instrumento temp = instInicial;
		int i;

		for(i = 0; temp != null && i < 6; i++) {
			// Fills the array back to front, so caixaLapis lands at index 5 and is drawn last, on
			// top of the others.
			lista[6-i-1] = temp;
			temp = temp.proximo;
		}

		for(i = 0; i < 6; i++) {
			lista[i].desenha(g);
		}

		Arco arco = listaArcos;
		while(arco.proximo != null) {
			arco = arco.proximo;
			arco.desenha(g);
		}
		Reta reta = listaRetas;
		while(reta.proximo != null) {
			reta = reta.proximo;
			reta.desenha(g);
		}
		Ponto ponto = listaPontos;
		while(ponto.proximo != null) {
			ponto = ponto.proximo;
			ponto.desenha(g);
		}
		Texto texto = listaTextos;
		while(texto.proximo != null) {
			texto = texto.proximo;
			texto.desenha(g);
		}
		FormaLivre forma = listaFormas;
		while(forma.proximo != null) {
			forma = forma.proximo;
			forma.desenha(g);
		}
	}
}
