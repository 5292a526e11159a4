package jp.co.welvivia.app.LogManager.gauge;

public final class ScaleParams {

    /** List step size*/
    public float step;

    public float limit;

    public float scale;

    final Gauge owner;
    
    ScaleParams(Gauge gauge, float f, float f1, float f2) {
    	owner = gauge;
        step = f;
        limit = f1;
        scale = f2;
    }
}
