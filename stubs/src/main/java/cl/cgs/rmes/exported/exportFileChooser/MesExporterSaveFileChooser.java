// Stand-in for the host: asks where to export a report.
package cl.cgs.rmes.exported.exportFileChooser;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Diálogo para guardar un reporte exportado, en los formatos pedidos.
 */
public class MesExporterSaveFileChooser {

    public static final int HTML = 1;

    public static final int EXCEL = 2;

    private final Component parent;

    private final int options;

    public MesExporterSaveFileChooser(Component parent) {
        this(parent, HTML + EXCEL);
    }

    /**
     * @param options suma de los formatos ofrecidos, <code>HTML</code> y <code>EXCEL</code>
     */
    public MesExporterSaveFileChooser(Component parent, int options) {
        this.parent = parent;
        this.options = options;
    }

    /**
     * @return el archivo y el formato elegidos, o null si se canceló
     */
    public MesDataFileChooser getData() {
        JFileChooser chooser = new JFileChooser();
        chooser.setAcceptAllFileFilterUsed(false);
        if ((options & HTML) != 0) {
            chooser.addChoosableFileFilter(new FileNameExtensionFilter("HTML", "html"));
        }
        if ((options & EXCEL) != 0) {
            chooser.addChoosableFileFilter(new FileNameExtensionFilter("Excel", "xls"));
        }
        if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return new MesDataFileChooser((FileNameExtensionFilter) chooser.getFileFilter(), chooser.getSelectedFile());
    }
}
