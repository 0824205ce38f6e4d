package cl.cgs.maintenance.exporter;

import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;

/**
 * Creador de tablas exportables del reporte de Mantenimiento
 *
 */
public class ExportableTableCreator extends ExportableTableCreatorDefault {
}
