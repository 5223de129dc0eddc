/*
 * Holds the header details of an official receipt together with a list of line items that callers
 * fill in after construction. Every total is recomputed from that list on each call, so a getter
 * always reflects the items present at that moment. The discount is a single receipt-level amount.
 * Due, vatable sales, VAT and change all derive from the gross total minus that amount.
 */
package galvezo.to;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class to_rpt_official_receipt {

    public final String business_name, taxpayer_name,
            taxpayer_tin, machine_address, machine_accreditation_no,
            cashier, receipt_no, payment_mode, account_name;
    public final Date date_of_transaction;
    public final double paid, discount;
    /**
     * The list reference is final, but its contents are not: it starts empty, so every total is 0
     * until items are added.
     */
    public final List<to_particular> particulars;

    public to_rpt_official_receipt(
            String business_name, String taxpayer_name,
            String taxpayer_tin, String machine_address,
            String machine_accreditation_no,
            String cashier,
            String receipt_no, Date date_of_transaction,
            String payment_mode, String account_name, double paid, double disc) {
        this.business_name = business_name;
        this.taxpayer_name = taxpayer_name;
        this.taxpayer_tin = taxpayer_tin;
        this.machine_address = machine_address;
        this.machine_accreditation_no = machine_accreditation_no;
        this.cashier = cashier;
        this.receipt_no = receipt_no;
        this.date_of_transaction = date_of_transaction;
        this.payment_mode = payment_mode;
        this.account_name = account_name;
        this.paid = paid;
        this.discount = disc;
        particulars = new ArrayList<>();
    }

    /**
     * Sums price times quantity over every line, whatever its is_vatable flag, by reading the
     * item's fields directly.
     */
    public double getTotal_amount() {
        double total_amount = 0;
        for (to_particular to : particulars) {
            total_amount += (to.price * to.qty);
        }
        return total_amount;
    }

    //vatable sales=(totalamount-discount)/1.12
    public double getVatable_sales() {
        // Treats the discounted amount as VAT-inclusive at 12%; for example, a total of 112 with
        // no discount gives 100.
        return (getTotal_amount() - discount) / 1.12;
    }

    public double getVat12p() {

        // The VAT share is what remains after removing vatable sales from the discounted total:
        // 112 - 100 = 12.
        return (getTotal_amount() - discount) - getVatable_sales();
    }

    public double getDue() {
        return getTotal_amount() - discount;
    }

    /**
     * Change is paid minus due; paying 200 against a due of 112 gives 88, and underpayment yields
     * a negative value.
     */
    public double getChg() {
        return paid - getDue();
    }

    /**
     * A line item with a no-argument constructor and setters, whose price and qty the enclosing
     * class reads directly.
     */
    public static class to_particular {

        private double qty, price;
        private String product_dscr;
        private boolean is_vatable;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProduct_dscr() {
            return product_dscr;
        }

        public void setProduct_dscr(String product_dscr) {
            this.product_dscr = product_dscr;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public boolean isIs_vatable() {
            return is_vatable;
        }

        public void setIs_vatable(boolean is_vatable) {
            this.is_vatable = is_vatable;
        }

    }

}
