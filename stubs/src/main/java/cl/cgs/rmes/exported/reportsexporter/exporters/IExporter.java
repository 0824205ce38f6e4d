// Stand-in for the host: writes a report to a file.
package cl.cgs.rmes.exported.reportsexporter.exporters;

import java.io.File;
import java.io.IOException;

/**
 * Escribe un reporte en un archivo.
 */
public interface IExporter {

    void export(File file) throws IOException;
}
