/*
 * The pointer position that an instrument's opera turns into one drag step.
 */
package control;

public class EventoOperacao extends Evento {
	public EventoOperacao(double x, double y) {
		super(x, y);
	}
}
