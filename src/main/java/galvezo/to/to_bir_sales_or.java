/*
 * Carries one receipt header row between the pb_bir procedures and their callers: the constructor
 * stores each of its twenty-two arguments in the public final field of the same name, and toString
 * prints all of them as name=value pairs. The fields are final, but created keeps the Date object
 * it is given, so a caller that changes that object changes this row as well.
 */
package galvezo.to;

import java.io.Serializable;
import java.util.Date;

/**
 * Immutable OR row as the pb_bir insert, update and replace procedures return it.
 */
public final class to_bir_sales_or implements Serializable {

    public final int id;
    public final int issuance_refid;
    public final String orno;
    public final String trn;
    /**
     * The replace procedure sets this; SvcBirTest replaces a receipt with LEU-1 and reads LEU-1
     * back here.
     */
    public final String leu_orno;
    /**
     * Money the customer handed over; in SvcBirTest a receipt issued with 500 against a 112 total
     * reprints with a change of 388.
     */
    public final double tendered;
    /**
     * Discount on the whole receipt, added to its lines' discounts in the listed discount amount:
     * in SvcBirTest, 10 here plus a line discount of 2 lists as 12.
     */
    public final double disc_by_total;
    public final String sc_id;
    public final int disc_type;
    public final String paymt_type;
    public final String cust_addr;
    public final String cust_tin;
    public final String customer_name;
    /**
     * SvcBirTest expects 1 here after a cancellation and 2 after a provisional receipt is made
     * official.
     */
    public final int status;
    public final Date created;
    public final String modified_by;
    public final String terminal;
    public final String cashier_name;
    public final String entity_name;
    public final String check_number;
    public final String tbl_no;
    public final String order_no;

    public to_bir_sales_or(int id, int issuance_refid, String orno, String trn, String leu_orno, double tendered, double disc_by_total, String sc_id, int disc_type, String paymt_type, String cust_addr, String cust_tin, String customer_name, int status, Date created, String modified_by, String terminal, String cashier_name, String entity_name, String check_number, String tbl_no, String order_no) {
        this.id = id;
        this.issuance_refid = issuance_refid;
        this.orno = orno;
        this.trn = trn;
        this.leu_orno = leu_orno;
        this.tendered = tendered;
        this.disc_by_total = disc_by_total;
        this.sc_id = sc_id;
        this.disc_type = disc_type;
        this.paymt_type = paymt_type;
        this.cust_addr = cust_addr;
        this.cust_tin = cust_tin;
        this.customer_name = customer_name;
        this.status = status;
        this.created = created;
        this.modified_by = modified_by;
        this.terminal = terminal;
        this.cashier_name = cashier_name;
        this.entity_name = entity_name;
        this.check_number = check_number;
        this.tbl_no = tbl_no;
        this.order_no = order_no;
    }

    @Override
    public String toString() {
        return "to_bir_sales_or{" + "id=" + id + ", issuance_refid=" + issuance_refid + ", orno=" + orno + ", trn=" + trn + ", leu_orno=" + leu_orno + ", tendered=" + tendered + ", disc_by_total=" + disc_by_total + ", sc_id=" + sc_id + ", disc_type=" + disc_type + ", paymt_type=" + paymt_type + ", cust_addr=" + cust_addr + ", cust_tin=" + cust_tin + ", customer_name=" + customer_name + ", status=" + status + ", created=" + created + ", modified_by=" + modified_by + ", terminal=" + terminal + ", cashier_name=" + cashier_name + ", entity_name=" + entity_name + ", check_number=" + check_number + ", tbl_no=" + tbl_no + ", order_no=" + order_no + '}';
    }

}
