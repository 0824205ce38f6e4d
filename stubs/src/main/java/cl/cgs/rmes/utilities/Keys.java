// Stand-in for the host: shared texts.
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.resources.Utilities;

/**
 * Textos compartidos.
 */
public class Keys {

    public static final String Reporte = Utilities.getString("Reporte");
}
