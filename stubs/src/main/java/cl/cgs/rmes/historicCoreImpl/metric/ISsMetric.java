// Stand-in for the host: the maintenance indicators of one subsystem.
package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

/**
 * Indicadores de mantención de un subsistema en un periodo, en horas. Los conteos y tiempos
 * "flexibles" pesan cada evento por su impacto; Mc son las ocho causas correctivas.
 */
public interface ISsMetric {

    /**
     * Calcula sobre los eventos que el propagador entregó a <code>ss</code>.
     *
     * @throws CalculateException si <code>ss</code> no fue propagado
     */
    void calculate(ISsPropagator propagator, Subsystem ss, IInterval interval) throws CalculateException;

    double getCountFlexible(FailureType ft);

    double getTimeFlexible(FailureType ft);

    double getCountMcFlexible();

    double getTimeMcFlexible();

    double getMttrByCause(FailureType ft);

    double getTtm();

    double getRunningTime();

    double getMtbf();

    double getMttr();

    double getMtbs();

    double getAvailability();

    double getUsage();

    double getEffectiveUsage();

    FailureEventRanged getRangeFlexible(FailureType ft);
}
