/*
 * Builds a receipt in memory: header fields are fixed at construction and line items are appended
 * to to_or_details. The total methods walk that list on every call, so their results follow the
 * current items. Discount amounts, the senior card, the tax flags and status are plain values set
 * by the caller and are not derived from the items.
 */
package galvezo.to;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class to_or {

    public final String or_no;
    public final String customer;
    public final Date or_date;
    /**
     * The reference is final, but the list is a mutable ArrayList that callers fill directly. It
     * starts empty, so every total is 0 until items are added.
     */
    public final List<to_or_detail> to_or_details;

    private double senior_discount;
    private double promo_discount;
    private String senior_card;

    private boolean is_tax_exempt;
    private boolean is_zero_rate;

    public static final int STATUS_OK = 0;
    public static final int STATUS_CANCELLED = 1;
    /**
     * Defaults to 0, which equals STATUS_OK, until setStatus is called.
     */
    private int status;

    public to_or(String or_no, String customer, Date or_date) {
        this.or_no = or_no;
        this.customer = customer;
        this.or_date = or_date;

        to_or_details = new ArrayList<>();
    }

    public double getVatTotal() {
        double vt = 0;
        for (to_or_detail d : to_or_details) {
            vt += d.getVat();
        }
        return vt;
    }

    /**
     * Together with getVatableTotalAmount, this splits every item by is_vat. The two results
     * therefore sum to the gross amount of all items before discount.
     */
    public double getNonVatTotalAmount() {
        double t = 0;
        for (to_or_detail d : to_or_details) {
            if (d.isIs_vat() == false) {
                t += d.getAmount();
            }
        }
        return t;
    }

    public double getVatableTotalAmount() {
        double t = 0;
        for (to_or_detail d : to_or_details) {
            if (d.isIs_vat()) {
                t += d.getAmount();
            }
        }
        return t;
    }

    /**
     * Sums each item's discount as its gross amount minus its discounted amount. For example, qty
     * 2, prc 50 and a percentage discount of 0.1 gives 100 - 90 = 10.
     */
    public double getRegularDiscount() {
        double t = 0;
        for (to_or_detail d : to_or_details) {
            t += d.getAmount() - d.getAmountAfterDiscount();
        }
        return t;
    }

    /**
     * Counts only items that are both VAT-flagged and promo-flagged, using their gross amounts
     * before any regular discount.
     */
    public double getPromoTotal() {
        double t = 0;
        for (to_or_detail d : to_or_details) {
            if (d.isIs_vat()) {
                if (d.isIs_promo()) {
                    t += d.getAmount();
                }
            }
        }
        return t;
    }

    public boolean isIs_tax_exempt() {
        return is_tax_exempt;
    }

    public void setIs_tax_exempt(boolean is_tax_exempt) {
        this.is_tax_exempt = is_tax_exempt;
    }

    public boolean isIs_zero_rate() {
        return is_zero_rate;
    }

    public void setIs_zero_rate(boolean is_zero_rate) {
        this.is_zero_rate = is_zero_rate;
    }

    public double getPromo_discount() {
        return promo_discount;
    }

    public void setPromo_discount(double promo_discount) {
        this.promo_discount = promo_discount;
    }

    public double getSenior_discount() {
        return senior_discount;
    }

    public void setSenior_discount(double senior_discount) {
        this.senior_discount = senior_discount;
    }

    public String getSenior_card() {
        return senior_card;
    }

    public void setSenior_card(String senior_card) {
        this.senior_card = senior_card;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
