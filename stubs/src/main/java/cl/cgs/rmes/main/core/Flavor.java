// Stand-in for the host: the host's editions.
package cl.cgs.rmes.main.core;

/**
 * Edición del anfitrión.
 */
public enum Flavor {
    Standard, Xstrata, XstrataLite
}
