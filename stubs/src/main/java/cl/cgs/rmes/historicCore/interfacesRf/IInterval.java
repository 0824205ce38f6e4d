// Stand-in for the host: a period of time.
package cl.cgs.rmes.historicCore.interfacesRf;

import java.util.Date;

/**
 * Periodo entre dos fechas.
 */
public interface IInterval {

    Date getFromAsDate();

    Date getToAsDate();
}
