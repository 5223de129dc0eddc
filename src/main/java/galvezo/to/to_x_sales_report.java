/*
 * Holds a fixed snapshot of sales totals for one transaction date and one cashier. Monetary sums
 * and the quantity sold are doubles, so fractional quantities can be held, while transaction
 * counts are longs. The class only stores and prints values and computes nothing. It is
 * serializable, so its field set is part of any serialized form.
 */
package galvezo.to;

import java.io.Serializable;
import java.util.Date;

public final class to_x_sales_report implements Serializable {

    public final Date tx_date;
    public final String cashier_name;
    public final double total_gross_sales, total_discs, total_vat, total_vat_sales, total_nvat_sales, total_void_sales, total_sc_disc, total_reg_disc, total_qty_sold;
    public final long total_tx, total_notvoid_tx, total_void_tx, total_reg_disc_tx, total_sc_disc_tx, total_no_disc_tx;

    /**
     * The arguments are positional and many share a type, so swapping two doubles or two longs
     * still compiles but stores the values under the wrong names. The order is date, cashier, nine
     * doubles, then six longs.
     */
    public to_x_sales_report(Date tx_date, String cashier_name, double total_gross_sales, double total_discs, double total_vat, double total_vat_sales, double total_nvat_sales, double total_void_sales, double total_sc_disc, double total_reg_disc, double total_qty_sold, long total_tx, long total_notvoid_tx, long total_void_tx, long total_reg_disc_tx, long total_sc_disc_tx, long total_no_disc_tx) {
        this.tx_date = tx_date;
        this.cashier_name = cashier_name;
        this.total_gross_sales = total_gross_sales;
        this.total_discs = total_discs;
        this.total_vat = total_vat;
        this.total_vat_sales = total_vat_sales;
        this.total_nvat_sales = total_nvat_sales;
        this.total_void_sales = total_void_sales;
        this.total_sc_disc = total_sc_disc;
        this.total_reg_disc = total_reg_disc;
        this.total_qty_sold = total_qty_sold;
        this.total_tx = total_tx;
        this.total_notvoid_tx = total_notvoid_tx;
        this.total_void_tx = total_void_tx;
        this.total_reg_disc_tx = total_reg_disc_tx;
        this.total_sc_disc_tx = total_sc_disc_tx;
        this.total_no_disc_tx = total_no_disc_tx;
    }

    @Override
    public String toString() {
        // The printed text begins with to_x_report rather than the full class name.
        return "to_x_report{" + "tx_date=" + tx_date + ", cashier_name=" + cashier_name + ", total_gross_sales=" + total_gross_sales + ", total_discs=" + total_discs + ", total_vat=" + total_vat + ", total_vat_sales=" + total_vat_sales + ", total_nvat_sales=" + total_nvat_sales + ", total_void_sales=" + total_void_sales + ", total_sc_disc=" + total_sc_disc + ", total_reg_disc=" + total_reg_disc + ", total_qty_sold=" + total_qty_sold + ", total_tx=" + total_tx + ", total_notvoid_tx=" + total_notvoid_tx + ", total_void_tx=" + total_void_tx + ", total_reg_disc_tx=" + total_reg_disc_tx + ", total_sc_disc_tx=" + total_sc_disc_tx + ", total_no_disc_tx=" + total_no_disc_tx + '}';
    }

}
