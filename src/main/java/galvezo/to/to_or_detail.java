/*
 * Represents one sold item and derives its money values on demand. getAmount multiplies qty by
 * prc, getAmountAfterDiscount subtracts the regular discount from that, and getVat works from the
 * discounted figure. Flags, qty and discount are set after construction, so the results change as
 * those setters are called.
 */
package galvezo.to;

import java.io.Serializable;

public class to_or_detail implements Serializable {

    public final String dscr;
    public final String code;
    public final double prc;

    private boolean has_senior_discount;

    private boolean is_vat;
    private boolean is_promo;

    private double reg_discount;
    private boolean is_reg_discount_percentage;

    /**
     * Defaults to 0, so getAmount returns 0 until setQty is called.
     */
    private double qty;

    public to_or_detail(String dscr, String code, double prc) {
        this.dscr = dscr;
        this.code = code;
        this.prc = prc;
    }

    public boolean isHas_senior_discount() {
        return has_senior_discount;
    }

    public void setHas_senior_discount(boolean has_senior_discount) {
        this.has_senior_discount = has_senior_discount;
    }

    public boolean isIs_promo() {
        return is_promo;
    }

    public void setIs_promo(boolean is_promo) {
        this.is_promo = is_promo;
    }

    public boolean isIs_reg_discount_percentage() {
        return is_reg_discount_percentage;
    }

    public void setIs_reg_discount_percentage(boolean is_reg_discount_percentage) {
        this.is_reg_discount_percentage = is_reg_discount_percentage;
    }

    public boolean isIs_vat() {
        return is_vat;
    }

    public void setIs_vat(boolean is_vat) {
        this.is_vat = is_vat;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getReg_discount() {
        return reg_discount;
    }

    public void setReg_discount(double reg_discount) {
        this.reg_discount = reg_discount;
    }

    public double getAmount() {
        return this.qty * this.prc;
    }

    public double getVat() {

        if (!is_vat) {
            return 0.0;
        }

        double amount = getAmountAfterDiscount();

        // Treats the discounted amount as VAT-inclusive at 12%. For 112, the net is 100 and the
        // VAT is 12, which is 12/112 of the amount.
        return amount - amount / 1.12;
    }
    
    /**
     * With the percentage flag set, reg_discount is a fraction of the line total: qty 3, prc 20
     * and reg_discount 0.1 give 60 - 6 = 54. Without the flag, reg_discount is a flat amount taken
     * once from the whole line, so 5 gives 55. A discount larger than the line total yields a
     * negative amount.
     */
    public double getAmountAfterDiscount(){
        double disc = this.is_reg_discount_percentage ? getAmount() * this.reg_discount : this.reg_discount;
        return getAmount() - disc;
    }
    
}
