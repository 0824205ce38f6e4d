// Stand-in for the host: the maintenance indicators of one subsystem.
package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeCause;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Con T las horas del periodo, h las horas de un evento y w su impacto / 100: conteo = Σw, tiempo =
 * Σh·w. Toda división por cero da 0.
 */
class SsMetric implements ISsMetric {

    private List<Tuple> tuples;

    private double hours;

    @Override
    public void calculate(ISsPropagator propagator, Subsystem ss, IInterval interval) throws CalculateException {
        tuples = propagator.getTuples(ss);
        if (tuples == null) {
            throw new CalculateException(Utilities.getString("Subsistema_no_propagado") + ": " + ss.getName());
        }
        hours = DurationUtil.getMillsToHours(interval.getToAsDate().getTime() - interval.getFromAsDate().getTime());
    }

    private List<Tuple> select(FailureType ft, boolean corrective, boolean detention) {
        List<Tuple> selected = new ArrayList<Tuple>();
        for (Tuple tuple : tuples) {
            TupleType tt = tuple.getTupleType();
            if ((ft == null || tt.name().equals(ft.name())) && (!corrective || isCorrective(tt))
                    && (!detention || tuple.getSystemDetention())) {
                selected.add(tuple);
            }
        }
        return selected;
    }

    private static boolean isCorrective(TupleType tt) {
        for (TupleTypeCause cause : TupleTypeCause.values()) {
            if (cause.getTupleType() == tt) {
                return true;
            }
        }
        return false;
    }

    private static double count(List<Tuple> list) {
        double count = 0;
        for (Tuple tuple : list) {
            count += tuple.getImpact() / 100;
        }
        return count;
    }

    private static double time(List<Tuple> list) {
        double time = 0;
        for (Tuple tuple : list) {
            time += DurationUtil.getMillsToHours(tuple.getDuration()) * tuple.getImpact() / 100;
        }
        return time;
    }

    private static double divide(double a, double b) {
        return b == 0 ? 0 : a / b;
    }

    /**
     * Horas de mantención: correctiva más programada.
     */
    private double getMaintenanceTime() {
        return getTimeMcFlexible() + getTimeFlexible(FailureType.MP);
    }

    @Override
    public double getCountFlexible(FailureType ft) {
        return count(select(ft, false, false));
    }

    @Override
    public double getTimeFlexible(FailureType ft) {
        return time(select(ft, false, false));
    }

    @Override
    public double getCountMcFlexible() {
        return count(select(null, true, false));
    }

    @Override
    public double getTimeMcFlexible() {
        return time(select(null, true, false));
    }

    @Override
    public double getMttrByCause(FailureType ft) {
        return divide(getTimeFlexible(ft), getCountFlexible(ft));
    }

    @Override
    public double getTtm() {
        return time(tuples);
    }

    @Override
    public double getRunningTime() {
        return hours - getTtm();
    }

    @Override
    public double getMtbf() {
        return divide(getRunningTime(), getCountMcFlexible());
    }

    @Override
    public double getMttr() {
        return divide(getTimeMcFlexible(), getCountMcFlexible());
    }

    @Override
    public double getMtbs() {
        return divide(getRunningTime(), count(select(null, false, true)));
    }

    @Override
    public double getAvailability() {
        return divide(hours - getMaintenanceTime(), hours);
    }

    @Override
    public double getUsage() {
        return divide(getRunningTime(), hours);
    }

    @Override
    public double getEffectiveUsage() {
        return divide(getRunningTime(), hours - getMaintenanceTime());
    }

    @Override
    public FailureEventRanged getRangeFlexible(FailureType ft) {
        List<Tuple> selected = select(ft, false, false);
        return new FailureEventRanged(selected, count(selected), time(selected));
    }
}
