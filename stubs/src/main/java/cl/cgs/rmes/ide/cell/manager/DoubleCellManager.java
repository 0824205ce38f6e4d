// Stand-in for the host: shows a numeric cell.
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;

/**
 * Muestra la celda como número con decimales fijos, o como porcentaje.
 */
public class DoubleCellManager extends DoubleCellFormatter implements ICellManager {

    public DoubleCellManager(int decimals, boolean percent) {
        super(decimals, percent);
    }
}
