/*
 * Models one sales receipt for a Jasper report. Header values are fixed at construction, line
 * items are added to the fields list afterwards, and every money figure is recomputed from that
 * list on each call rather than cached. Callers construct the receipt, add items, optionally set a
 * label, then call print, pdf_viewer or get_viewer. Each of those hands JasperUtil the receipt as
 * report parameters and the item list as the data source. print picks its output path from two
 * system properties read at call time, so they must be set before it runs.
 */
package galvezo.rpt;

import java.awt.Component;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JFrame;

import net.sf.jasperreports.swing.JRViewer;

import overallPOS.modules.share.utils.JasperUtil;
import overallPOS.modules.share.utils.Lg;

public class rpt_receipt {

    public final String cashier, orno;

    public final Date date,
            time;

    public final String payment_mode;

    public final String account_name;

    public final double paid,
            discount;

    public final String sc_id,
            trn;

    public final int status;

    /**
     * Store name, info block and footer are not constructor arguments; the constructor fills them
     * from system properties.
     */
    public final String leu_or,
            clerk,
            paymt_type,
            card_approval,
            cust_tin,
            cust_addr,
            receipt_store_name,
            receipt_infos,
            receipt_footer,
            check_number;

    /**
     * Line items behind every total below. The list starts empty and the reference is final, so
     * callers add to it in place, and items added after a total is read change later results.
     */
    public final List<field> fields;

    /**
     * Gross amount: price times quantity summed over all items, VAT and non-VAT alike, before
     * discounts; 0 for an empty list.
     */
    public final double total_amount() {
        double total_amount = 0;
        for (field to : fields) {
            total_amount += (to.price * to.qty);
        }
        return total_amount;
    }

    /**
     * Takes only VAT-flagged items and divides their inclusive sum by 1.12; VAT items summing to
     * 112.00 give 100.00.
     */
    public final double vatable_sales() {

        // VAT-inclusive amount net of 12% VAT
        return getTotal_vatamount() / 1.12;
    }

    /**
     * Sums price times quantity for items whose VAT flag is false, so this plus the VAT items'
     * inclusive sum equals total_amount().
     */
    public final double non_vat_sales() {

        double total_amount = 0.0;

        for (field to : fields) {
            if (to.is_vat == false) {
                total_amount += (to.price * to.qty);
            }


        }
        return total_amount;

    }

    /**
     * Tax portion of the VAT items: their inclusive sum minus vatable_sales(), so 112.00 of VAT
     * items yields 12.00; no rounding is applied.
     */
    public final double vat12p() {
        return getTotal_vatamount() - vatable_sales();
    }

    /**
     * Amount owed: gross total minus the per-item discounts summed by getTotal_discount.
     */
    public final double due() {

        return total_amount() - disc_sales();
    }

    /**
     * Change is paid minus due() and goes negative when paid is short. In main, 13 VAT items with
     * price i+10 and quantity i for i from 0 to 12 total 1430 with no item discounts, so due is
     * 1430 and change from 2000 is 570.
     */
    public final double chg() {
        return paid - due();
    }

    public final double disc_sales() {

        return getTotal_discount();
    }

    /**
     * 0 gives Regular, 1 gives SC, and any other code gives an empty string; an empty item list
     * yields code 0 and so Regular.
     */
    public final String disc_type() {
        if (getDisc_type_int() == 0) {
            return "Regular";
        } else if (getDisc_type_int() == 1) {
            return "SC";
        }
        return "";
    }

    /**
     * Zero-rated and exempt sales are always 0 whatever the items hold.
     */
    public final double zero_rated() {
        return 0;
    }

    public final double exempt() {
        return 0;
    }


    /**
     * Inclusive sum of VAT-flagged items only; both vatable_sales and vat12p derive from it, so
     * they stay consistent with each other.
     */
    private double getTotal_vatamount() {
        double total_amount = 0.0;

        for (field to : fields) {
            if (to.is_vat) {
                total_amount += (to.price * to.qty);
            }
        }
        return total_amount;
    }
  
    /**
     * Each item's disc is added as an amount, not a rate, and due() subtracts the sum directly.
     */
    private double getTotal_discount() {
        double total_disc = 0.0;

        for (field to : fields) {

            total_disc += to.getDisc();
        }
        return total_disc;
    }

    /**
     * Discount type of the last item in the list.
     */
    public final int getDisc_type_int() {
        // Each pass overwrites disc, so earlier items' types never affect the result, and an empty
        // list returns 0.
        int disc = 0;
        for (field to : fields) {
            disc = to.discType;
        }
        return disc;
    }


    /**
     * label shown in the report
     */
    private String label;

    /**
     * Returns null until setLabel is called; label is the only non-final field of the receipt.
     */
    public final String label() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Stores the given header values as they are, without null checks. It then reads store name,
     * info block and footer from system properties, using built-in text when a property is unset,
     * so those properties must be set before construction to take effect.
     */
    public rpt_receipt(String cashier, String orno, Date date, Date time,
            String payment_mode, String account_name, double paid,
            double discount, String sc_id, String trn,
            int status, String leu_or, String clerk, String paymt_type, String card_approval,
            String cust_tin, String cust_addr, String check_number) {

        this.cashier = cashier;
        this.orno = orno;
        this.date = date;
        this.time = time;
        this.payment_mode = payment_mode;
        this.account_name = account_name;
        this.paid = paid;
        this.discount = discount;
        this.sc_id = sc_id;
        this.trn = trn;
        this.status = status;
        this.leu_or = leu_or;
        this.clerk = clerk;
        this.paymt_type = paymt_type;
        this.card_approval = card_approval;
        this.cust_tin = cust_tin;
        this.cust_addr = cust_addr;
        this.check_number = check_number;


        receipt_store_name = System.getProperty("receipt_store_name", "CORNER MART");
        receipt_infos = System.getProperty("receipt_infos", "Owned By: Jordan P. Reyes \n"
                + "Address: RM. 100, Sample Bldg. \n"
                + "Accrd No. -------------------------- \n"
                + "TIN: 000-000-000-000 VAT REG \n"
                + "SN: -------------- MIN: -------------- \n"
                + "This serves as your OFFICIAL RECEIPT\n"
                + "Thank you come again!!!");

        receipt_footer = System.getProperty("receipt_footer", "This serves as your OFFICIAL RECEIPT\n"
                + "Thank you come again!!!");


        // Starts with no items, so every total is 0 until items are added.
        fields = new ArrayList<field>();
    }

    /**
     * One receipt line. The outer class reads qty, price, is_vat, disc and discType directly as
     * private members of a nested class, while the getters and setters expose all eight values as
     * bean properties.
     */
    public static class field implements Serializable {

        private double qty;

        private String product;

        private double price;

        private String lookup_code;
        private boolean is_vat;
        private int status;
        private double disc;
        private int discType;

        /**
         * Leaves numbers at 0, the VAT flag false and strings null, so items built this way in
         * main carry no discount and discount type 0.
         */
        public field() {
        }

        public field(double qty, String product, double price, String lookup_code, boolean is_vat,
                int status,double disc, int discType) {
            this.qty = qty;
            this.product = product;
            this.price = price;
            this.lookup_code = lookup_code;
            this.is_vat = is_vat;
            this.status = status;
            this.disc = disc;
            this.discType = discType;
            
           
        }

        public double getDisc() {
            return disc;
        }

        public void setDisc(double disc) {
            this.disc = disc;
        }

        public int getDiscType() {
            return discType;
        }

        public void setDiscType(int discType) {
            this.discType = discType;
        }

        public boolean isIs_vat() {
            return is_vat;
        }

        public void setIs_vat(boolean is_vat) {
            this.is_vat = is_vat;
        }

        public String getLookup_code() {
            return lookup_code;
        }

        public void setLookup_code(String lookup_code) {
            this.lookup_code = lookup_code;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Builds a sample receipt of 13 VAT items, sets the printer properties and prints it, using a
     * new JFrame that is never made visible as parent.
     */
    public static void main(String[] args) {

        String cashier = "cashier1";
        String orno = "1234";
        Date date = new Date();
        Date time = new Date();
        String payment_mode = "payment_mode";
        String account_name = "account_name";
        double paid = 2000.0;
        double discount = 100;


        rpt_receipt to = new rpt_receipt(cashier, orno, date, time, payment_mode, account_name, paid,
                discount, "sc_id", "trn", 0,
                "leu_or", "clerk", "cash", "card_approval", "cust_tin", "cust_addr","check_number");


        // Item 0 has quantity 0 and adds nothing to any total.
        for (int i = 0; i < 13; i++) {

            String particular = "particular" + i;
            double price = i + 10;
            double qty = i;


            rpt_receipt.field p = new rpt_receipt.field();
            p.setQty(qty);
            p.setProduct(particular);
            p.setPrice(price);
            p.setIs_vat(true);

            to.fields.add(p);
        }


        // Set before print because print reads these properties at call time; the value true makes
        // the dialog flag parse as true.
        System.setProperty("receipt_printer", "Star-TSP143");
        System.setProperty("receipt_printer_show_dialog", "true");
        print(new JFrame(), to);


    }

    /**
     * Boolean.parseBoolean treats a missing property, or anything other than true ignoring case,
     * as false, so the dialog is off by default.
     */
    public static void print(Component parent, rpt_receipt to) {


        String receipt_printer = System.getProperty("receipt_printer");
        String receipt_printer_show_dialog = System.getProperty("receipt_printer_show_dialog");

        System.out.println(receipt_printer);
        System.out.println(receipt_printer_show_dialog);
        Lg.$.log(Level.INFO, "{0} show dialog {1}", new Object[]{receipt_printer, Boolean.parseBoolean(receipt_printer_show_dialog)});

        // A null or empty printer name falls to the overload without a printer argument; otherwise
        // the named printer is passed first.
        if (receipt_printer != null && !receipt_printer.isEmpty()) {
            JasperUtil.printJasperReport(receipt_printer, JasperUtil.getJasper(rpt_receipt.class), JasperUtil.setParameter(to), JasperUtil.makeDatasource(to.fields), Boolean.parseBoolean(receipt_printer_show_dialog));
        } else {
            JasperUtil.printJasperReport(JasperUtil.getJasper(rpt_receipt.class), JasperUtil.setParameter(to), JasperUtil.makeDatasource(to.fields), Boolean.parseBoolean(receipt_printer_show_dialog));

        }
    }
    /**
     * Uses the same parameter and data-source pairing as print but goes to JasperUtil.pdfViewer;
     * the printer properties play no part.
     */
    public static void pdf_viewer(rpt_receipt to) {
    
        JasperUtil.pdfViewer(JasperUtil.getJasper(rpt_receipt.class), JasperUtil.setParameter(to), JasperUtil.makeDatasource(to.fields)); 
    }
    /**
     * Returns a JRViewer for the caller to embed instead of printing or displaying it here.
     */
    public static JRViewer get_viewer(rpt_receipt to) {
    
        return JasperUtil.getJasperViewer(JasperUtil.getJasper(rpt_receipt.class), JasperUtil.setParameter(to), JasperUtil.makeDatasource(to.fields)); 
    }
}
