// Stand-in for the host: formats numbers in Spanish.
package cl.cgs.rmes.utilities;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Números con decimales fijos, en el formato chileno.
 */
public class RmesNumberFormat {

    public static String format(int decimals, double value) {
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("es", "CL"));
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        return format.format(value);
    }
}
