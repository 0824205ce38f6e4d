// Stand-in for the host: a service that a plug-in may offer to others.
package cl.cgs.rmes.plugins;

/**
 * Servicio ofrecido por un plug-in.
 */
public interface IPluginService {
}
