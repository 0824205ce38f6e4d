// Stand-in for the host: the plug-ins' logger, written to java.util.logging.
package cl.cgs.rmes.plugins;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registro de mensajes de un plug-in.
 */
public class PluginLogger {

    private final Logger logger;

    PluginLogger(String name) {
        logger = Logger.getLogger(name);
    }

    public void error(String message, Throwable ex) {
        logger.log(Level.SEVERE, message, ex);
    }

    public void error(Throwable ex) {
        logger.log(Level.SEVERE, String.valueOf(ex.getMessage()), ex);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void debug(String message) {
        logger.fine(message);
    }
}
