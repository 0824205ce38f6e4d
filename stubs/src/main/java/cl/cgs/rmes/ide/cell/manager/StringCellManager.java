// Stand-in for the host: shows a cell as plain text.
package cl.cgs.rmes.ide.cell.manager;

/**
 * Muestra la celda como texto.
 */
public class StringCellManager implements ICellManager {

    @Override
    public String format(Object value) {
        return value == null ? "" : value.toString();
    }
}
