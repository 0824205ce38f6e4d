// Stand-in for the host: the file and format chosen for an export.
package cl.cgs.rmes.exported.exportFileChooser;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Archivo y formato elegidos; al archivo se le agrega la extensión del formato si no la tiene.
 */
public class MesDataFileChooser {

    private final FileNameExtensionFilter filter;

    private final File file;

    public MesDataFileChooser(FileNameExtensionFilter filter, File file) {
        this.filter = filter;
        String extension = "." + filter.getExtensions()[0];
        this.file = file.getName().toLowerCase().endsWith(extension) ? file : new File(file.getPath() + extension);
    }

    public FileNameExtensionFilter getFilter() {
        return filter;
    }

    public File getFile() {
        return file;
    }
}
