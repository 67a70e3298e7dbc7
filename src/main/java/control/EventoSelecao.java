/*
 * The pointer position that starts a gesture, read by an instrument's seleciona.
 */
package control;

public class EventoSelecao extends Evento {
	public EventoSelecao(double x, double y) {
		super(x, y);
	}
}
