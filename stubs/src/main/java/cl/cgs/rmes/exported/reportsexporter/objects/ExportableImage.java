// Stand-in for the host: a picture to export.
package cl.cgs.rmes.exported.reportsexporter.objects;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Imagen exportable.
 */
public class ExportableImage implements ExportableObject {

    private final BufferedImage image;

    public ExportableImage(BufferedImage image) {
        this.image = image;
    }

    public int getHeight() {
        return image.getHeight();
    }

    /**
     * @return la imagen en PNG
     */
    public byte[] toPng() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
