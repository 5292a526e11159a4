/*
 * Carries a gauge's grid settings; Gauge.drawGraph reads step as the spacing between grid lines
 * and labels.
 */
package jp.co.welvivia.app.LogManager.gauge;

public final class ScaleParams {

    /** List step size*/
    public float step;

    public float limit;

    public float scale;

    final Gauge owner;
    
    ScaleParams(Gauge gauge, float step, float limit, float scale) {
    	owner = gauge;
        this.step = step;
        this.limit = limit;
        this.scale = scale;
    }
}
