/*
 * Holds one receipt line item as an immutable, serializable value with public final fields. It
 * pairs quantity and unit price with product descriptors, a VAT flag and a status code.
 */
package galvezo.to;

import java.io.Serializable;

public final class to_bir_sales_or_detail2 implements Serializable {

    public final double qty;
    public final String dscr;
    public final double prc;
    public final String lookup_code;
    public final String brand;
    public final String generic;
    public final String catalog;
    public final String category;
    public final boolean is_vat;
    public final int status;

    /**
     * Copies the arguments without checks. qty and prc are stored separately, and no line total is
     * kept here.
     */
    public to_bir_sales_or_detail2(double qty, String dscr, double prc, String lookup_code, String brand, String generic, String catalog, String category, boolean is_vat, int status) {
        this.qty = qty;
        this.dscr = dscr;
        this.prc = prc;
        this.lookup_code = lookup_code;
        this.brand = brand;
        this.generic = generic;
        this.catalog = catalog;
        this.category = category;
        this.is_vat = is_vat;
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null strings shown as null.
        return "to_bir_sales_or_detail2{" + "qty=" + qty + ", dscr=" + dscr + ", prc=" + prc + ", lookup_code=" + lookup_code + ", brand=" + brand + ", generic=" + generic + ", catalog=" + catalog + ", category=" + category + ", is_vat=" + is_vat + ", status=" + status + '}';
    }

}
