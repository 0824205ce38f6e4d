// Stand-in for the host: a table to export.
package cl.cgs.rmes.exported.reportsexporter.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabla exportable: título, encabezados, celdas como texto, anchos de columna y alineación.
 */
public class ExportableTable implements ExportableObject {

    /**
     * Alineación de la tabla en la página.
     */
    public enum TableAligment {
        LEFT, CENTER, RIGHT
    }

    private final String title;

    private final String[] headers;

    private final String[][] cells;

    private final List<String> widths = new ArrayList<String>();

    private TableAligment align = TableAligment.LEFT;

    public ExportableTable(String title, String[] headers, String[][] cells) {
        this.title = title;
        this.headers = headers;
        this.cells = cells;
    }

    /**
     * @param width ancho de la siguiente columna, por ejemplo "400px"
     */
    public void addWidth(String width) {
        widths.add(width);
    }

    public void setAlign(TableAligment align) {
        this.align = align;
    }

    public String getTitle() {
        return title;
    }

    public String[] getHeaders() {
        return headers;
    }

    public String[][] getCells() {
        return cells;
    }

    public List<String> getWidths() {
        return widths;
    }

    public TableAligment getAlign() {
        return align;
    }
}
