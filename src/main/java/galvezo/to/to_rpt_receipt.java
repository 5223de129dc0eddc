/*
 * Carries the data for a printed receipt: cashier, customer and payment details, a status and a
 * list of line items that callers add after construction. Totals are derived on every call by
 * walking the list. Lines are split by their VAT flag, and per-line discounts are summed. The
 * amount due and the change use those per-line discounts. The label and clerk fields can still be
 * changed after construction, while every other header field is fixed.
 */
package galvezo.to;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class to_rpt_receipt {

    public final String cashier;
    public final String orno;
    public final String sc_id, trn, customer_name;
    public final Date date, time;
    public final String payment_mode, account_name;
    public final double paid, discount;
    /**
     * Starts empty; until lines are added, every amount and count getter returns 0, and the
     * discount type reads as Regular.
     */
    public final List<to_particular> particulars;
    public final int status;
    public final String leu_or;
    public final int paymt_type;
    public final String card_approval, cust_addr, cust_tin;
    /**
     * Defaults to the empty string rather than null, so callers can print it without a null check.
     */
    private String label = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public to_rpt_receipt(String cashier, String orno, Date date, Date time, String payment_mode, String account_name, double paid, double disc,
            String sc_id, String trn, String customer_name, int status, String leu_or, int paymt_type, String card_approval, String cust_addr, String cust_tin) {
        this.cashier = cashier;
        this.orno = orno;
        this.date = date;
        this.time = time;
        this.payment_mode = payment_mode;
        this.account_name = account_name;
        this.paid = paid;
        this.discount = disc;
        particulars = new ArrayList<>();
        this.sc_id = sc_id;
        this.trn = trn;
        this.customer_name = customer_name;
        this.status = status;
        this.leu_or = leu_or;
        this.paymt_type = paymt_type;
        this.card_approval = card_approval;
        this.cust_addr = cust_addr;
        this.cust_tin = cust_tin;
    }

    /**
     * The gross of all lines, VAT or not, so it always equals getTotal_vatamount() plus
     * getTotal_nonvatamount().
     */
    public final double getTotal_amount() {
        double total_amount = 0;
        for (to_particular to : particulars) {
            total_amount += (to.price * to.qty);
        }
        return total_amount;
    }

    /**
     * Includes only lines whose is_vat flag is set.
     */
    public final double getTotal_vatamount() {
        double total_amount = 0;
        for (to_particular to : particulars) {
            if (to.is_vat) {
                total_amount += (to.price * to.qty);
            }

        }
        return total_amount;
    }

    /**
     * Holds the complement of the VAT total: only lines with is_vat false.
     */
    public final double getTotal_nonvatamount() {
        double total_amount = 0;
        for (to_particular to : particulars) {
            if (!to.is_vat) {
                total_amount += (to.price * to.qty);
            }

        }
        return total_amount;
    }

    /**
     * Adds up each line's own disc amount. The discount field passed to the constructor plays no
     * part here or in the amount due.
     */
    public final double getTotal_discount() {
        double total_disc = 0;
        for (to_particular to : particulars) {
            total_disc += to.getDisc();
        }
        return total_disc;
    }

    /**
     * Each iteration overwrites the value, so the result is the discType of the last line in list
     * order, or 0 when the list is empty.
     */
    public final int getDisc_type_int() {
        int disc = 0;
        for (to_particular to : particulars) {
            disc = to.discType;
        }
        return disc;
    }

    //vatable sales=total vat amount/1.12
    public final double getVatable_sales() {
        // Uses only VAT lines, with no discount deducted; VAT lines totalling 224 give 200 vatable
        // and 24 VAT.
        return getTotal_vatamount() / 1.12;
    }

    public final double getVat12p() {

        return getTotal_vatamount() - getVatable_sales();
    }

    /**
     * Gross minus per-line discounts; for example, lines totalling 300 with 20 of discounts give
     * 280, and paying 500 then gives 220 change.
     */
    public final double getDue() {
        return getTotal_amount() - getDisc_sales();
    }

    public final double getChg() {
        return paid - getDue();
    }

    public final double getDisc_sales() {
        return getTotal_discount();
    }

    /**
     * Maps 0 to Regular, 1 to SC and any other code to an empty string; each comparison re-walks
     * the list.
     */
    public final String getDisc_type() {
        if (getDisc_type_int() == 0) {
            return "Regular";
        } else if (getDisc_type_int() == 1) {
            return "SC";
        }
        return "";
    }

    public final String getSc_id() {
        return sc_id;
    }

    /**
     * Always returns 0 regardless of the lines.
     */
    public final double getZero_rated() {
        return 0;
    }

    /**
     * Always returns 0 regardless of the lines.
     */
    public final double getExempt() {
        return 0;
    }

    public final String getTrn() {
        return trn;
    }
    /**
     * Stays null until setClerk is called; while it is null, getClerk reports the cashier instead.
     */
    private String clerk;

    public final String getClerk() {
        if (clerk == null) {
            return cashier;
        } else {
            return clerk;
        }
    }

    public final void setClerk(String clerk) {
        this.clerk = clerk;
    }

    /**
     * A line item filled through setters; the enclosing class reads price, qty, is_vat and
     * discType directly instead of using the getters.
     */
    public static class to_particular {

        private double qty, price, disc;
        private String lookup_code;
        private int discType;
        private boolean is_vat;

        private String product;
        private int status;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

    }

}
