// Stand-in for the host: formats a table cell.
package cl.cgs.rmes.ide.cell.manager;

/**
 * Da el texto de una celda.
 */
public interface ICellManager {

    String format(Object value);
}
