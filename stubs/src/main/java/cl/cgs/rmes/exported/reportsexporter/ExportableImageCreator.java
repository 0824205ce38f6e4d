// Stand-in for the host: turns a component into an exportable image.
package cl.cgs.rmes.exported.reportsexporter;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Crea imágenes exportables de lo que muestra un componente.
 */
public class ExportableImageCreator {

    public static ExportableImage create(Component component) {
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        component.printAll(graphics);
        graphics.dispose();
        return new ExportableImage(image);
    }
}
