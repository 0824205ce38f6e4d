// Stand-in for the host: says how each cell of a table is formatted.
package cl.cgs.rmes.exported.table;

import cl.cgs.rmes.ide.cell.manager.ICellManager;

/**
 * Capa de una tabla: el formato de cada celda, en pantalla y al exportar.
 */
public abstract class ATableLayer {

    public abstract ICellManager getCellManagerAt(int rowIndex, int columnIndex);
}
