/*
 * Wraps a single cashier name, and toString returns that name alone, so the object shows as plain
 * text wherever its string form is used.
 */
package galvezo.to;

import java.io.Serializable;

public final class to_cashier implements Serializable {

    public final String cashier_name;

    public to_cashier(String cashier_name) {
        this.cashier_name = cashier_name;
    }

    @Override
    public String toString() {
        return cashier_name;
    }

}
