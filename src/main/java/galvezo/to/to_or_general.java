/*
 * Holds a receipt summary in which most values are public and final. or_date, cashier_name,
 * status, orno and tendered are private with setters and can change after construction. status,
 * orno and tendered are not constructor arguments, so they stay 0, null and 0.0 until their
 * setters run. toString gives only the receipt number, so the object displays as just that number.
 */
package galvezo.to;

import java.util.Date;

public class to_or_general {

    public final int id;
    public final String or_number;
    private Date or_date;
    public final double or_amount;
    private String cashier_name;
    private int status;
    private String orno;
    private double tendered;

    public double getTendered() {
        return tendered;
    }

    public void setTendered(double tendered) {
        this.tendered = tendered;
    }

    public String getOrno() {
        return orno;
    }

    public void setOrno(String orno) {
        this.orno = orno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * These final fields are declared after the accessors but, like id and or_amount, are set only
     * by the constructor.
     */
    public final String sc_id;
    public final String trn;
    public final String clerk_name;
    public final String customer_name;
    public final String leu_or;
    public final double disc_amount;
    public final double vat_amount;
    public final String paymt_type;
    public final String card_approval;
    public final String cust_addr;
    public final String cust_tin;

    public final String check_number;

    /**
     * Assigns each argument without checks, so a null or_date is stored and later returned as null
     * by getOr_date.
     */
    public to_or_general(int id, String or_number, Date or_date, double or_amount, String cashier_name, String sc_id, String trn, String clerk_name, String customer_name, String leu_or, double disc_amount, double vat_amount, String paymt_type, String card_approval, String cust_addr, String cust_tin, String check_number) {
        this.id = id;
        this.or_number = or_number;
        this.or_date = or_date;
        this.or_amount = or_amount;
        this.cashier_name = cashier_name;
        this.sc_id = sc_id;
        this.trn = trn;
        this.clerk_name = clerk_name;
        this.customer_name = customer_name;
        this.leu_or = leu_or;
        this.disc_amount = disc_amount;
        this.vat_amount = vat_amount;
        this.paymt_type = paymt_type;
        this.card_approval = card_approval;
        this.cust_addr = cust_addr;
        this.cust_tin = cust_tin;
        this.check_number = check_number;
    }

    public String getCashier_name() {
        return cashier_name;
    }

    public void setCashier_name(String cashier_name) {
        this.cashier_name = cashier_name;
    }

    public Date getOr_date() {
        return or_date;
    }

    public void setOr_date(Date or_date) {
        this.or_date = or_date;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null or_number into the text null rather than returning null from
        // toString.
        return String.valueOf(or_number);
    }

}
