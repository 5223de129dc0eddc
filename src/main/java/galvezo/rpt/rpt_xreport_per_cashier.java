/*
 * Carries a per-cashier summary report: cashier name, date range, title and generator name are
 * fixed at construction, and each row in the fields list holds one date's aggregated sales
 * figures. Money amounts and quantity sold are doubles, while transaction counts are longs.
 * pdf_viewer and get_viewer pass the object as report parameters and the rows as the data source
 * to JasperUtil, so rows must be added first. main fills ten rows whose every figure equals the
 * row index and shows the result in an application frame.
 */
package galvezo.rpt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.swing.JRViewer;

import overallPOS.modules.share.utils.Application;
import overallPOS.modules.share.utils.JasperUtil;

public class rpt_xreport_per_cashier {

    public final String cashier_name;

    public final Date dt_from,
            dt_to;
    public final String report_title;

    public final String generated_by;

    /**
     * Empty at construction; rows are appended to this final list in place.
     */
    public final List<field> fields;

    /**
     * Stores the five header values without checks; none of them is computed from the rows.
     */
    public rpt_xreport_per_cashier(String cashier_name, Date dt_from,
            Date dt_to, String report_title,
            String generated_by) {



        this.cashier_name = cashier_name;
        this.dt_from = dt_from;
        this.dt_to = dt_to;
        this.report_title = report_title;
        this.generated_by = generated_by;



        fields = new ArrayList<field>();
    }


    /**
     * One report row keyed by tx_date. No figure is derived from another inside this class; each
     * is stored exactly as given.
     */
    public static class field implements Serializable {

        private Date tx_date;
        /**
         * Amounts and quantity sold are doubles, so fractional quantities are kept.
         */
        private double total_gross_sales,
                total_discs,
                total_vat,
                total_vat_sales,
                total_nvat_sales,
                total_void_sales,
                total_sc_disc,
                total_reg_disc,
                total_qty_sold;
        /**
         * Transaction counts are whole numbers held as longs.
         */
        private long total_tx,
                total_notvoid_tx,
                total_void_tx,
                total_reg_disc_tx,
                total_sc_disc_tx,
                total_no_disc_tx;

        /**
         * Leaves the date null and every figure 0 for the setters to fill.
         */
        public field() {
        }

        /**
         * Sixteen values taken by position: the date, then nine doubles, then six longs.
         * Neighbouring same-typed arguments can be swapped without a compile error, so the order
         * must match the parameter list exactly.
         */
        public field(Date tx_date, double total_gross_sales, double total_discs,
                double total_vat, double total_vat_sales, double total_nvat_sales,
                double total_void_sales, double total_sc_disc, double total_reg_disc,
                double total_qty_sold, long total_tx, long total_notvoid_tx,
                long total_void_tx, long total_reg_disc_tx, long total_sc_disc_tx,
                long total_no_disc_tx) {

            this.tx_date = tx_date;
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

        /**
         * The getters and setters below expose each of the sixteen values as a bean property,
         * ordered by property name rather than declaration order.
         */
        public double getTotal_discs() {
            return total_discs;
        }

        public void setTotal_discs(double total_discs) {
            this.total_discs = total_discs;
        }

        public double getTotal_gross_sales() {
            return total_gross_sales;
        }

        public void setTotal_gross_sales(double total_gross_sales) {
            this.total_gross_sales = total_gross_sales;
        }

        public long getTotal_no_disc_tx() {
            return total_no_disc_tx;
        }

        public void setTotal_no_disc_tx(long total_no_disc_tx) {
            this.total_no_disc_tx = total_no_disc_tx;
        }

        public long getTotal_notvoid_tx() {
            return total_notvoid_tx;
        }

        public void setTotal_notvoid_tx(long total_notvoid_tx) {
            this.total_notvoid_tx = total_notvoid_tx;
        }

        public double getTotal_nvat_sales() {
            return total_nvat_sales;
        }

        public void setTotal_nvat_sales(double total_nvat_sales) {
            this.total_nvat_sales = total_nvat_sales;
        }

        public double getTotal_qty_sold() {
            return total_qty_sold;
        }

        public void setTotal_qty_sold(double total_qty_sold) {
            this.total_qty_sold = total_qty_sold;
        }

        public double getTotal_reg_disc() {
            return total_reg_disc;
        }

        public void setTotal_reg_disc(double total_reg_disc) {
            this.total_reg_disc = total_reg_disc;
        }

        public long getTotal_reg_disc_tx() {
            return total_reg_disc_tx;
        }

        public void setTotal_reg_disc_tx(long total_reg_disc_tx) {
            this.total_reg_disc_tx = total_reg_disc_tx;
        }

        public double getTotal_sc_disc() {
            return total_sc_disc;
        }

        public void setTotal_sc_disc(double total_sc_disc) {
            this.total_sc_disc = total_sc_disc;
        }

        public long getTotal_sc_disc_tx() {
            return total_sc_disc_tx;
        }

        public void setTotal_sc_disc_tx(long total_sc_disc_tx) {
            this.total_sc_disc_tx = total_sc_disc_tx;
        }

        public long getTotal_tx() {
            return total_tx;
        }

        public void setTotal_tx(long total_tx) {
            this.total_tx = total_tx;
        }

        public double getTotal_vat() {
            return total_vat;
        }

        public void setTotal_vat(double total_vat) {
            this.total_vat = total_vat;
        }

        public double getTotal_vat_sales() {
            return total_vat_sales;
        }

        public void setTotal_vat_sales(double total_vat_sales) {
            this.total_vat_sales = total_vat_sales;
        }

        public double getTotal_void_sales() {
            return total_void_sales;
        }

        public void setTotal_void_sales(double total_void_sales) {
            this.total_void_sales = total_void_sales;
        }

        public long getTotal_void_tx() {
            return total_void_tx;
        }

        public void setTotal_void_tx(long total_void_tx) {
            this.total_void_tx = total_void_tx;
        }

        public Date getTx_date() {
            return tx_date;
        }

        public void setTx_date(Date tx_date) {
            this.tx_date = tx_date;
        }
    }

    /**
     * Displays through JasperUtil.pdfViewer using the same parameter and data-source pairing as
     * get_viewer.
     */
    public static void pdf_viewer(rpt_xreport_per_cashier to) {
        JasperUtil.pdfViewer(JasperUtil.getJasper(rpt_xreport_per_cashier.class), JasperUtil.setParameter(to), JasperUtil.makeDatasource(to.fields));
    }

    /**
     * Returns a viewer for the caller to place; main hands it to Application.launchMainFrame.
     */
    public static JRViewer get_viewer(rpt_xreport_per_cashier to) {
        return JasperUtil.getJasperViewer(JasperUtil.getJasper(rpt_xreport_per_cashier.class), JasperUtil.setParameter(to), JasperUtil.makeDatasource(to.fields));

    }

    public static void main(String[] args) {

        Calendar cal = Calendar.getInstance();

        // Months are zero-based in Calendar.set, and hour, minute and second keep the current
        // time, so the range spans one calendar day at the same clock time.
        cal.set(2011, 10, 28);
        Date dt_from = cal.getTime();
        System.out.println(dt_from);
        cal.set(2011, 10, 29);
        Date dt_to = cal.getTime();
        System.out.println(dt_to);

        String report_title = "Corner Mart";
        String generated_by = "Alex Rivera";

        String cashier_name = "a";


        rpt_xreport_per_cashier to = new rpt_xreport_per_cashier(cashier_name, dt_from, dt_to,
                report_title, generated_by);

        // Ten rows, each dated now, so row 3 shows 3 in every amount and count column.
        for (int i = 0; i < 10; i++) {


            Date tx_date = new Date();
            // Deriving every figure from i keeps each row uniform and easy to check in the
            // rendered layout.
            double total_gross_sales = i,
                    total_discs = i,
                    total_vat = i,
                    total_vat_sales = i,
                    total_nvat_sales = i,
                    total_void_sales = i,
                    total_sc_disc = i,
                    total_reg_disc = i,
                    total_qty_sold = i;
            long total_tx = i,
                    total_notvoid_tx = i,
                    total_void_tx = i,
                    total_reg_disc_tx = i,
                    total_sc_disc_tx = i,
                    total_no_disc_tx = i;

            // Arguments follow the constructor's positional order exactly.
            field p = new field(tx_date, total_gross_sales, total_discs,
                    total_vat, total_vat_sales, total_nvat_sales,
                    total_void_sales, total_sc_disc, total_reg_disc,
                    total_qty_sold, total_tx, total_notvoid_tx,
                    total_void_tx, total_reg_disc_tx, total_sc_disc_tx, total_no_disc_tx);




            to.fields.add(p);
        }
        JRViewer  v = get_viewer(to);
        // Opens the viewer in an application frame with an empty title.
        Application.launchMainFrame(v, "");
    }
}
