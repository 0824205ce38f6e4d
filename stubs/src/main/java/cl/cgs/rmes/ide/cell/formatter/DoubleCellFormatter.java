// Stand-in for the host: formats numbers for the tables.
package cl.cgs.rmes.ide.cell.formatter;

import cl.cgs.rmes.utilities.RmesNumberFormat;

/**
 * Da un número con decimales fijos; en porcentaje muestra el valor por 100 seguido de " %".
 */
public class DoubleCellFormatter {

    private final int decimals;

    private final boolean percent;

    public DoubleCellFormatter(int decimals, boolean percent) {
        this.decimals = decimals;
        this.percent = percent;
    }

    /**
     * @return el texto del número, o el del valor tal cual si no es un número
     */
    public String format(Object value) {
        if (!(value instanceof Number)) {
            return value == null ? "" : value.toString();
        }
        double number = ((Number) value).doubleValue();
        return percent ? RmesNumberFormat.format(decimals, number * 100) + " %" : RmesNumberFormat.format(decimals, number);
    }
}
