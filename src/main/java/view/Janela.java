/*
 * The application window, a Frame holding one Tela. Its Arquivo menu has four items that all
 * report to actionPerformed, which passes each command to the matching Tela method. The frame is
 * fitted to the Tela's current size and cannot be resized, and closing it ends the program.
 */
package view;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Janela extends Frame implements ActionListener {
	private static final long serialVersionUID = 1L;
	Tela tela = new Tela();

	public Janela() {
		super("Desenho");
		Menu arquivo = new Menu("Arquivo");
		for(String nome : new String[] {"Novo", "Abrir", "Salvar", "Imprimir"}) {
			MenuItem item = new MenuItem(nome);
			item.addActionListener(this);
			arquivo.add(item);
		}
		setMenuBar(new MenuBar());
		getMenuBar().add(arquivo);
		// Taking the Tela's present size as its preferred size lets pack fit the frame around it.
		tela.setPreferredSize(tela.getSize());
		add(tela);
		pack();
		setResizable(false);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				System.exit(0);
			}
		});
		setVisible(true);
	}

	public void actionPerformed(ActionEvent event) {
		String comando = event.getActionCommand();
		// Any command other than the first three, which from this menu can only be Imprimir,
		// starts printing.
		if(comando.equals("Novo")) tela.novo();
		else if(comando.equals("Abrir")) tela.abre();
		else if(comando.equals("Salvar")) tela.salva();
		else tela.iniciaImpressao();
	}

	public static void main(String[] args) {
		new Janela();
	}
}
