/*
 * Bundles three totals (discount, VAT and receipt amount) as public final doubles set once by the
 * constructor. Nothing here computes or checks them.
 */
package galvezo.to;

public class to_or_general_total {

    public final double disc_total_amount;
    public final double vat_total_amount;
    public final double or_total_amount;

    public to_or_general_total(double disc_total_amount, double vat_total_amount, double or_total_amount) {
        this.disc_total_amount = disc_total_amount;
        this.vat_total_amount = vat_total_amount;
        this.or_total_amount = or_total_amount;
    }

    
}
