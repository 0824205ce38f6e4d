// Stand-in for the host: the host's configuration.
package cl.cgs.rmes.main.core;

/**
 * Configuración del anfitrión; la edición viene de la propiedad <code>rmes.flavor</code>.
 */
public class MainConfig {

    private static final MainConfig INSTANCE = new MainConfig();

    public static MainConfig getInstance() {
        return INSTANCE;
    }

    public Flavor getActualFlavor() {
        return Flavor.valueOf(System.getProperty("rmes.flavor", Flavor.Standard.name()));
    }
}
