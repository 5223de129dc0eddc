/*
 * Pairs a numeric id with the text sor_no as an immutable, serializable value whose two fields are
 * public, final and unchecked.
 */
package galvezo.to;

import java.io.Serializable;

public final class to_lastest_or_num implements Serializable {

    public final int id;
    public final String sor_no;

    public to_lastest_or_num(int id, String sor_no) {
        this.id = id;
        this.sor_no = sor_no;
    }

    @Override
    public String toString() {
        return "to_lastest_or_num{" + "id=" + id + ", sor_no=" + sor_no + '}';
    }

}
