package app.ad.manager;

public class FloatIconTask extends FloatIconPosTask {

    public FloatIconTask(double x, double y) {
        super((int) x, (int) y);
    }
}
