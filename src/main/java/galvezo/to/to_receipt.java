/*
 * Holds one receipt: header values prefixed a_, plus tbl_no and order_no, are public and final.
 * The particulars list holds one particular per line item and starts empty for callers to fill.
 * Both the header and each particular carry a discount value with a disc_type code, and each
 * particular keeps issuance_detail_refid as its own reference field.
 */
package galvezo.to;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class to_receipt {

    public final int a_issuance_refid;
    public final String a_orno;
    public final String a_trn;
    public final double a_tendered;
    public final double a_disc_by_total;
    public final String a_sc_id;
    public final int a_disc_type;
    public final String a_customer_name;
    public final String a_clerk_name;
    public final String a_paymt_type;
    public final String a_cust_addr;
    public final String a_cust_tin;
    public final Date a_modified;
    public final String a_modified_by;
    public final String a_terminal;
    public final String a_cashier_name;
    public final String a_entity_name;
    public final String a_check_number;

    /**
     * Unlike the other header fields, tbl_no and order_no have no a_ prefix. They are the last two
     * constructor arguments.
     */
    public final String tbl_no;
    public final String order_no;

    /**
     * A final reference to a mutable ArrayList, so line items are added after construction.
     */
    public final List<particular> particulars;

    /**
     * Assigns twenty arguments without checks. a_disc_by_total and a_disc_type are kept side by
     * side, and no rule here ties their values together.
     */
    public to_receipt(int a_issuance_refid, String a_orno, String a_trn, double a_tendered, double a_disc_by_total, String a_sc_id, int a_disc_type, String a_customer_name, String a_clerk_name, String a_paymt_type, String a_cust_addr, String a_cust_tin, Date a_modified, String a_modified_by, String a_terminal, String a_cashier_name, String a_entity_name, String a_check_number, String tbl_no, String order_no) {
        this.a_issuance_refid = a_issuance_refid;
        this.a_orno = a_orno;
        this.a_trn = a_trn;
        this.a_tendered = a_tendered;
        this.a_disc_by_total = a_disc_by_total;
        this.a_sc_id = a_sc_id;
        this.a_disc_type = a_disc_type;
        this.a_customer_name = a_customer_name;
        this.a_clerk_name = a_clerk_name;
        this.a_paymt_type = a_paymt_type;
        this.a_cust_addr = a_cust_addr;
        this.a_cust_tin = a_cust_tin;
        this.a_modified = a_modified;
        this.a_modified_by = a_modified_by;
        this.a_terminal = a_terminal;
        this.a_cashier_name = a_cashier_name;
        this.a_entity_name = a_entity_name;
        this.a_check_number = a_check_number;
        this.tbl_no = tbl_no;
        this.order_no = order_no;

        // Created last, so a newly built receipt always has an empty, non-null list.
        particulars = new ArrayList<>();
    }

    /**
     * Static nested, so a particular is built without an enclosing receipt and becomes part of one
     * only when added to its particulars list.
     */
    public static class particular {

        public final int issuance_detail_refid;
        public final String a_dscr;
        public final String a_lookup_code;
        public final String a_brand;
        public final String a_generic;
        public final String a_catalog;
        public final String a_category;

        public final double a_qty;
        public final double a_prc;
        public final double a_disc;
        public final int a_disc_type;
        public final boolean a_is_vat;

        /**
         * Stores twelve arguments unchecked. a_qty, a_prc and a_disc are kept apart, and no line
         * total is computed here.
         */
        public particular(int issuance_detail_refid, String a_dscr, String a_lookup_code, String a_brand, String a_generic, String a_catalog, String a_category, double a_qty, double a_prc, double a_disc, int a_disc_type, boolean a_is_vat) {
            this.issuance_detail_refid = issuance_detail_refid;
            this.a_dscr = a_dscr;
            this.a_lookup_code = a_lookup_code;
            this.a_brand = a_brand;
            this.a_generic = a_generic;
            this.a_catalog = a_catalog;
            this.a_category = a_category;
            this.a_qty = a_qty;
            this.a_prc = a_prc;
            this.a_disc = a_disc;
            this.a_disc_type = a_disc_type;
            this.a_is_vat = a_is_vat;
        }

    }
}
