/*
 * Builds a report from header values and a list of rows, then hands them to JasperUtil for
 * display. A rpt_zreport holds an as-of date, a title and a generator name, plus a mutable list of
 * field rows. Each field row holds sales amounts, quantities and transaction and receipt counts,
 * read and written through getter and setter pairs. pdf_viewer and get_viewer pass JasperUtil the
 * same three inputs: the template obtained for this class, parameters built from the report
 * object, and a data source built from its fields list. Rows must be in fields before either call,
 * because the data source is made at call time.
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

public class rpt_zreport
{
    /**
     * The three header values are fixed once the constructor runs. No null check is made, so a
     * null date, title or name passes through to the report parameters.
     */
    public final Date as_of;
    public final String report_title;
    public final String generated_by;

    /**
     * Only the reference is final; the list itself is open, and callers fill it by calling add
     * directly, as main does.
     */
    public final List<field> fields;

    public rpt_zreport(Date as_of, String report_title, String generated_by)
    {
        this.as_of = as_of;
        this.report_title = report_title;
        this.generated_by = generated_by;
        // Each report starts with no rows, so viewing it before any add passes an empty collection
        // to makeDatasource.
        this.fields = new ArrayList<>();
    }

    /**
     * One report row. Amounts and quantity sold are doubles, while transaction and receipt counts
     * are longs, so a count set from a fractional value must be converted by the caller.
     */
    public static class field implements Serializable
    {

        private double total_gross_sales;
        private double total_discs;
        private double total_vat;
        private double total_vat_sales;
        private double total_nvat_sales;
        private double total_void_sales;
        private double total_sc_disc;
        private double total_reg_disc;
        private double total_qty_sold;
        private long total_tx;
        private long total_notvoid_tx;
        private long total_void_tx;
        private long total_reg_disc_tx;
        private long total_sc_disc_tx;
        private long total_no_disc_tx;
        private double total_peod;
        private double total_pgts;
        private double total_ceod;
        private double total_cgts;
        private long receipt_total_count;
        private long receipt_asof_count;

        /**
         * Leaves every amount and count at zero, so values come only from the setters below.
         */
        public field()
        {
        }

        /**
         * All 21 arguments are positional: nine doubles, six longs, four doubles, then two longs.
         * Neighbours share a type, so swapping two of them still compiles and shows values in the
         * wrong columns.
         */
        public field(double total_gross_sales, double total_discs, double total_vat, double total_vat_sales, double total_nvat_sales, double total_void_sales, double total_sc_disc, double total_reg_disc, double total_qty_sold, long total_tx, long total_notvoid_tx, long total_void_tx, long total_reg_disc_tx, long total_sc_disc_tx, long total_no_disc_tx, double total_peod, double total_pgts, double total_ceod, double total_cgts, long receipt_total_count, long receipt_asof_count)
        {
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

        /**
         * This and every accessor below reads or writes one field directly. There is no range
         * check, so negative counts or amounts are stored as given.
         */
        public long getReceipt_asof_count()
        {
            return receipt_asof_count;
        }

        public void setReceipt_asof_count(long receipt_asof_count)
        {
            this.receipt_asof_count = receipt_asof_count;
        }

        public long getReceipt_total_count()
        {
            return receipt_total_count;
        }

        public void setReceipt_total_count(long receipt_total_count)
        {
            this.receipt_total_count = receipt_total_count;
        }

        public double getTotal_ceod()
        {
            return total_ceod;
        }

        public void setTotal_ceod(double total_ceod)
        {
            this.total_ceod = total_ceod;
        }

        public double getTotal_cgts()
        {
            return total_cgts;
        }

        public void setTotal_cgts(double total_cgts)
        {
            this.total_cgts = total_cgts;
        }

        public double getTotal_discs()
        {
            return total_discs;
        }

        public void setTotal_discs(double total_discs)
        {
            this.total_discs = total_discs;
        }

        public double getTotal_gross_sales()
        {
            return total_gross_sales;
        }

        public void setTotal_gross_sales(double total_gross_sales)
        {
            this.total_gross_sales = total_gross_sales;
        }

        public long getTotal_no_disc_tx()
        {
            return total_no_disc_tx;
        }

        public void setTotal_no_disc_tx(long total_no_disc_tx)
        {
            this.total_no_disc_tx = total_no_disc_tx;
        }

        public long getTotal_notvoid_tx()
        {
            return total_notvoid_tx;
        }

        public void setTotal_notvoid_tx(long total_notvoid_tx)
        {
            this.total_notvoid_tx = total_notvoid_tx;
        }

        public double getTotal_nvat_sales()
        {
            return total_nvat_sales;
        }

        public void setTotal_nvat_sales(double total_nvat_sales)
        {
            this.total_nvat_sales = total_nvat_sales;
        }

        public double getTotal_peod()
        {
            return total_peod;
        }

        public void setTotal_peod(double total_peod)
        {
            this.total_peod = total_peod;
        }

        public double getTotal_pgts()
        {
            return total_pgts;
        }

        public void setTotal_pgts(double total_pgts)
        {
            this.total_pgts = total_pgts;
        }

        public double getTotal_qty_sold()
        {
            return total_qty_sold;
        }

        public void setTotal_qty_sold(double total_qty_sold)
        {
            this.total_qty_sold = total_qty_sold;
        }

        public double getTotal_reg_disc()
        {
            return total_reg_disc;
        }

        public void setTotal_reg_disc(double total_reg_disc)
        {
            this.total_reg_disc = total_reg_disc;
        }

        public long getTotal_reg_disc_tx()
        {
            return total_reg_disc_tx;
        }

        public void setTotal_reg_disc_tx(long total_reg_disc_tx)
        {
            this.total_reg_disc_tx = total_reg_disc_tx;
        }

        public double getTotal_sc_disc()
        {
            return total_sc_disc;
        }

        public void setTotal_sc_disc(double total_sc_disc)
        {
            this.total_sc_disc = total_sc_disc;
        }

        public long getTotal_sc_disc_tx()
        {
            return total_sc_disc_tx;
        }

        public void setTotal_sc_disc_tx(long total_sc_disc_tx)
        {
            this.total_sc_disc_tx = total_sc_disc_tx;
        }

        public long getTotal_tx()
        {
            return total_tx;
        }

        public void setTotal_tx(long total_tx)
        {
            this.total_tx = total_tx;
        }

        public double getTotal_vat()
        {
            return total_vat;
        }

        public void setTotal_vat(double total_vat)
        {
            this.total_vat = total_vat;
        }

        public double getTotal_vat_sales()
        {
            return total_vat_sales;
        }

        public void setTotal_vat_sales(double total_vat_sales)
        {
            this.total_vat_sales = total_vat_sales;
        }

        public double getTotal_void_sales()
        {
            return total_void_sales;
        }

        public void setTotal_void_sales(double total_void_sales)
        {
            this.total_void_sales = total_void_sales;
        }

        public long getTotal_void_tx()
        {
            return total_void_tx;
        }

        public void setTotal_void_tx(long total_void_tx)
        {
            this.total_void_tx = total_void_tx;
        }
    }

    /**
     * Shows the report through JasperUtil.pdfViewer and returns nothing, so a caller that needs a
     * component to embed should use get_viewer instead.
     */
    public static void pdf_viewer(rpt_zreport to)
    {
        // The parameters are built from the whole report object, but the data source is built from
        // fields alone, so header values and rows travel separately.
        JasperUtil.pdfViewer(
                JasperUtil.getJasper(rpt_zreport.class),
                JasperUtil.setParameter(to),
                JasperUtil.makeDatasource(to.fields)
        );
    }

    /**
     * Returns the viewer component built from the same three inputs as pdf_viewer, so the caller
     * decides where to place it; main passes it to the application frame.
     */
    public static JRViewer get_viewer(rpt_zreport to)
    {
        return JasperUtil.getJasperViewer(
                JasperUtil.getJasper(rpt_zreport.class),
                JasperUtil.setParameter(to),
                JasperUtil.makeDatasource(to.fields)
        );
    }

    public static void main(String[] args)
    {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so 10 selects the eleventh month. Only year, month and
        // day are set, so the time of day is kept from getInstance.
        cal.set(2011, 10, 29);
        Date as_of = cal.getTime();
        String report_title = "Sample Shop";
        String generated_by = "Jane Q. Doe";

        // The sample header values only fill the parameters for this preview.
        rpt_zreport to = new rpt_zreport(as_of, report_title, generated_by);

        // fill the report with sample rows for a preview
        for(int i = 0; i < 10; i++)
        {
            // Each value is the loop index widened from int, so row i holds i in every column. Row
            // 0 is all zeros and row 9 is all nines, which makes a misplaced column easy to spot.
            double total_gross_sales = i;
            double total_discs = i;
            double total_vat = i;
            double total_vat_sales = i;
            double total_nvat_sales = i;
            double total_void_sales = i;
            double total_sc_disc = i;
            double total_reg_disc = i;
            double total_qty_sold = i;
            long total_tx = i;
            long total_notvoid_tx = i;
            long total_void_tx = i;
            long total_reg_disc_tx = i;
            long total_sc_disc_tx = i;
            long total_no_disc_tx = i;
            double total_peod = i;
            double total_pgts = i;
            double total_ceod = i;
            double total_cgts = i;
            long receipt_total_count = i;
            long receipt_asof_count = i;

            // The local variable named field shadows the nested type name for the rest of the loop
            // body. It is declared again on each pass, so each row is a new object.
            field field = new field(total_gross_sales, total_discs, total_vat, total_vat_sales, total_nvat_sales, total_void_sales, total_sc_disc, total_reg_disc, total_qty_sold, total_tx, total_notvoid_tx, total_void_tx, total_reg_disc_tx, total_sc_disc_tx, total_no_disc_tx, total_peod, total_pgts, total_ceod, total_cgts, receipt_total_count, receipt_asof_count);
            // Ten passes leave ten rows in the list before the viewer is built.
            to.fields.add(field);
        }

        // The viewer is built only after every row is added, so it sees all ten.
        JRViewer v = get_viewer(to);
        // The component is passed to the application frame for display.
        Application.launchMainFrame(v, "");
    }
}
