/*
 * Holds a fixed, serializable set of report totals that has no date or cashier field. It carries
 * the same nine money-and-quantity sums and six transaction counts as the per-cashier report. It
 * adds four further doubles and two receipt counts. Values are only stored and printed, and no
 * figure is derived or checked against another.
 */
package galvezo.to;

import java.io.Serializable;

public final class to_z_sales_report implements Serializable {

    public final double total_gross_sales, total_discs, total_vat, total_vat_sales, total_nvat_sales, total_void_sales, total_sc_disc, total_reg_disc, total_qty_sold;
    public final long total_tx, total_notvoid_tx, total_void_tx, total_reg_disc_tx, total_sc_disc_tx, total_no_disc_tx;

    /**
     * These four totals are passed in as given; nothing in this class links them to the sales sums
     * above.
     */
    public final double total_peod, total_pgts, total_ceod, total_cgts;
    public final long receipt_total_count, receipt_asof_count;

    /**
     * Positional arguments in this order: nine doubles, six longs, four doubles, then two longs.
     * Because neighbouring parameters share a type, a swapped argument compiles silently.
     */
    public to_z_sales_report(double total_gross_sales, double total_discs, double total_vat, double total_vat_sales, double total_nvat_sales, double total_void_sales, double total_sc_disc, double total_reg_disc, double total_qty_sold, long total_tx, long total_notvoid_tx, long total_void_tx, long total_reg_disc_tx, long total_sc_disc_tx, long total_no_disc_tx, double total_peod, double total_pgts, double total_ceod, double total_cgts, long receipt_total_count, long receipt_asof_count) {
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
        this.total_peod = total_peod;
        this.total_pgts = total_pgts;
        this.total_ceod = total_ceod;
        this.total_cgts = total_cgts;
        this.receipt_total_count = receipt_total_count;
        this.receipt_asof_count = receipt_asof_count;
    }

    @Override
    public String toString() {
        // Prints every field, in constructor order.
        return "to_z_sales_report{" + "total_gross_sales=" + total_gross_sales + ", total_discs=" + total_discs + ", total_vat=" + total_vat + ", total_vat_sales=" + total_vat_sales + ", total_nvat_sales=" + total_nvat_sales + ", total_void_sales=" + total_void_sales + ", total_sc_disc=" + total_sc_disc + ", total_reg_disc=" + total_reg_disc + ", total_qty_sold=" + total_qty_sold + ", total_tx=" + total_tx + ", total_notvoid_tx=" + total_notvoid_tx + ", total_void_tx=" + total_void_tx + ", total_reg_disc_tx=" + total_reg_disc_tx + ", total_sc_disc_tx=" + total_sc_disc_tx + ", total_no_disc_tx=" + total_no_disc_tx + ", total_peod=" + total_peod + ", total_pgts=" + total_pgts + ", total_ceod=" + total_ceod + ", total_cgts=" + total_cgts + ", receipt_total_count=" + receipt_total_count + ", receipt_asof_count=" + receipt_asof_count + '}';
    }
}
