// Stand-in for the host: loggers and icons for the plug-ins.
package cl.cgs.rmes.plugins;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Servicios del anfitrión para los plug-ins.
 */
public class PluginServices {

    private static final PluginServices INSTANCE = new PluginServices();

    public static PluginServices getInstance() {
        return INSTANCE;
    }

    public static PluginLogger getLogger(Class<?> cls) {
        return getLogger(cls.getName());
    }

    public static PluginLogger getLogger(String name) {
        return new PluginLogger(name);
    }

    /**
     * @return el ícono <code>dir/file</code> buscado junto a <code>cls</code>, o null si no existe
     */
    public ImageIcon getIcon(String dir, String file, Class<?> cls) {
        URL url = cls.getResource(dir + "/" + file);
        return url == null ? null : new ImageIcon(url);
    }
}
