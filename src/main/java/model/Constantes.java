package model;

public interface Constantes {
	// How near, in pixels, the pointer must come to a tip, corner or edge to catch it.
	int PROXIMIDADE = 6;
}
