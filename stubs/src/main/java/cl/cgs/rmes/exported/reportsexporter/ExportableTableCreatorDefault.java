// Stand-in for the host: turns a table model into an exportable table.
package cl.cgs.rmes.exported.reportsexporter;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ATableLayer;

import javax.swing.table.TableModel;

/**
 * Crea tablas exportables con los encabezados del modelo y cada celda como la formatea la capa.
 */
public class ExportableTableCreatorDefault {

    public ExportableTable create(String title, TableModel model, ATableLayer layer) {
        String[] headers = new String[model.getColumnCount()];
        String[][] cells = new String[model.getRowCount()][headers.length];
        for (int column = 0; column < headers.length; column++) {
            headers[column] = model.getColumnName(column);
            for (int row = 0; row < cells.length; row++) {
                cells[row][column] = layer.getCellManagerAt(row, column).format(model.getValueAt(row, column));
            }
        }
        return new ExportableTable(title, headers, cells);
    }
}
