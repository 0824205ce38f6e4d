// Stand-in for the host: picks the exporter of a format.
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.HtmlExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Crea el exportador del formato elegido.
 */
public class ExporterFactory {

    public static IExporter create(FileNameExtensionFilter filter, ExportableReport report, File file) {
        return "xls".equals(filter.getExtensions()[0]) ? new ExcelExporter(report) : new HtmlExporter(report);
    }
}
