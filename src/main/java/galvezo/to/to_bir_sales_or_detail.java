/*
 * Carries one receipt line row: the constructor copies its fifteen arguments into the public final
 * fields of the same names, and toString prints them all as name=value pairs.
 */
package galvezo.to;

import java.io.Serializable;

/**
 * Immutable OR line as the pb_bir insert and update procedures return it.
 */
public final class to_bir_sales_or_detail implements Serializable {

    public final int id;
    public final int bir_sales_or_id;
    public final int issuance_detail_refid;
    public final String dscr;
    public final String lookup_code;
    public final String brand;
    public final String generic;
    public final String catalog;
    public final String category;
    public final double qty;
    public final double prc;
    public final double disc;
    public final int disc_type;
    /**
     * Marks a VAT-inclusive price: in SvcBirTest a VAT line of 2 × 50 gives 100 / 1.12 of vatable
     * sales, while a non-VAT line of 12 counts as non-VAT sales.
     */
    public final boolean is_vat;
    /**
     * Changed on its own by the detail status procedures; in SvcBirTest, lines set to status 4 and
     * 5 still count in their receipt's gross sales.
     */
    public final int status;

    public to_bir_sales_or_detail(int id, int bir_sales_or_id, int issuance_detail_refid, String dscr, String lookup_code, String brand, String generic, String catalog, String category, double qty, double prc, double disc, int disc_type, boolean is_vat, int status) {
        this.id = id;
        this.bir_sales_or_id = bir_sales_or_id;
        this.issuance_detail_refid = issuance_detail_refid;
        this.dscr = dscr;
        this.lookup_code = lookup_code;
        this.brand = brand;
        this.generic = generic;
        this.catalog = catalog;
        this.category = category;
        this.qty = qty;
        this.prc = prc;
        this.disc = disc;
        this.disc_type = disc_type;
        this.is_vat = is_vat;
        this.status = status;
    }

    @Override
    public String toString() {
        return "to_bir_sales_or_detail{" + "id=" + id + ", bir_sales_or_id=" + bir_sales_or_id + ", issuance_detail_refid=" + issuance_detail_refid + ", dscr=" + dscr + ", lookup_code=" + lookup_code + ", brand=" + brand + ", generic=" + generic + ", catalog=" + catalog + ", category=" + category + ", qty=" + qty + ", prc=" + prc + ", disc=" + disc + ", disc_type=" + disc_type + ", is_vat=" + is_vat + ", status=" + status + '}';
    }

}
