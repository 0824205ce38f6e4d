// Stand-in for the host: raised when the context cannot give what a plug-in asks for.
package cl.cgs.rmes.plugins;

/**
 * El contexto no puede entregar lo pedido, por ejemplo sin espacio de trabajo activo.
 */
public class PluginContextException extends Exception {

    public PluginContextException(String message) {
        super(message);
    }
}
