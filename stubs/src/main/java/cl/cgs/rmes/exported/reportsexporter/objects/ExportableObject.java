// Stand-in for the host: something that a report exports.
package cl.cgs.rmes.exported.reportsexporter.objects;

/**
 * Objeto de un reporte exportable: una tabla o una imagen.
 */
public interface ExportableObject {
}
