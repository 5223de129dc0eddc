/*
 * Holds one receipt header row as an immutable, serializable value. Every field is public and
 * final and is set once by the constructor, so readers take fields directly and any change means
 * building a new instance. The class has no behaviour beyond construction and a diagnostic string.
 */
package galvezo.to;

import java.io.Serializable;
import java.util.Date;

/**
 * With final fields and no setters, an instance's fields cannot be reassigned after construction.
 * The exception is or_date, which points at the same mutable Date the caller passed in.
 */
public final class to_bir_sales_or2 implements Serializable {

    public final int id;
    public final int issuance_refid;
    public final String or_number;
    public final Date or_date;
    public final double or_amount;
    public final String cashier_name;
    public final int status;
    public final double tendered;
    public final String sc_id;
    public final String trn;
    public final String clerk_name;
    public final String customer_name;
    public final String leu_orno;
    public final double disc_amount;
    public final double vat_amount;
    public final String paymt_type;
    public final String card_approval;
    public final String cust_addr;
    public final String cust_tin;

    public final String check_number;

    /**
     * Stores each argument as given with no checks, so null text, a null date or negative amounts
     * pass through unchanged. The long positional list means two adjacent String or double
     * arguments can be swapped without a compile error.
     */
    public to_bir_sales_or2(int id, int issuance_refid, String or_number, Date or_date, double or_amount, String cashier_name, int status, double tendered, String sc_id, String trn, String clerk_name, String customer_name, String leu_orno, double disc_amount, double vat_amount, String paymt_type, String card_approval, String cust_addr, String cust_tin, String check_number) {
        this.id = id;
        this.issuance_refid = issuance_refid;
        this.or_number = or_number;
        this.or_date = or_date;
        this.or_amount = or_amount;
        this.cashier_name = cashier_name;
        this.status = status;
        this.tendered = tendered;
        this.sc_id = sc_id;
        this.trn = trn;
        this.clerk_name = clerk_name;
        this.customer_name = customer_name;
        this.leu_orno = leu_orno;
        this.disc_amount = disc_amount;
        this.vat_amount = vat_amount;
        this.paymt_type = paymt_type;
        this.card_approval = card_approval;
        this.cust_addr = cust_addr;
        this.cust_tin = cust_tin;
        this.check_number = check_number;
    }

    @Override
    public String toString() {
        // Leaves out issuance_refid and check_number. Null fields print as the word null, and
        // or_date is shown through Date.toString.
        return "to_bir_sales_or2{" + "id=" + id + ", or_number=" + or_number + ", or_date=" + or_date + ", or_amount=" + or_amount + ", cashier_name=" + cashier_name + ", status=" + status + ", tendered=" + tendered + ", sc_id=" + sc_id + ", trn=" + trn + ", clerk_name=" + clerk_name + ", customer_name=" + customer_name + ", leu_orno=" + leu_orno + ", disc_amount=" + disc_amount + ", vat_amount=" + vat_amount + ", paymt_type=" + paymt_type + ", card_approval=" + card_approval + ", cust_addr=" + cust_addr + ", cust_tin=" + cust_tin + '}';
    }

}
