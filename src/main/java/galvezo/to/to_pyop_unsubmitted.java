/*
 * Pairs an orno with a trn as two public final strings, and toString prints both.
 */
package galvezo.to;

public class to_pyop_unsubmitted {

    public final String orno;
    public final String trn;

    public to_pyop_unsubmitted(String orno, String trn) {
        this.orno = orno;
        this.trn = trn;
    }

    @Override
    public String toString() {
        return "to_pyop_unsubmitted{" + "orno=" + orno + ", trn=" + trn + '}';
    }

}
