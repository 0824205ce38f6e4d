// Stand-in for the host: makes metrics.
package cl.cgs.rmes.historicCoreImpl.metric;

/**
 * Crea métricas de subsistema.
 */
public class MetricFactory {

    public static ISsMetric getMetric() {
        return new SsMetric();
    }
}
