// Stand-in for the host: the events of one failure type counted by impact range.
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.imported.Tuple;

import java.util.List;

/**
 * Eventos de un tipo de falla por rango de impacto: 100, [75;100[, [50;75[, [25;50[ y ]0;25[.
 */
public class FailureEventRanged {

    private final int[] failures = new int[5];

    private final double totalImpact;

    private final double totalDuration;

    public FailureEventRanged(List<Tuple> tuples, double totalImpact, double totalDuration) {
        for (Tuple tuple : tuples) {
            double impact = tuple.getImpact();
            if (impact >= 100) {
                failures[0]++;
            } else if (impact >= 75) {
                failures[1]++;
            } else if (impact >= 50) {
                failures[2]++;
            } else if (impact >= 25) {
                failures[3]++;
            } else if (impact > 0) {
                failures[4]++;
            }
        }
        this.totalImpact = totalImpact;
        this.totalDuration = totalDuration;
    }

    public int getFailuresIn100() {
        return failures[0];
    }

    public int getFailuresIn100x75() {
        return failures[1];
    }

    public int getFailuresIn75x50() {
        return failures[2];
    }

    public int getFailuresIn50x25() {
        return failures[3];
    }

    public int getFailuresIn25x0() {
        return failures[4];
    }

    public double getTotalImpact() {
        return totalImpact;
    }

    public double getTotalDuration() {
        return totalDuration;
    }
}
