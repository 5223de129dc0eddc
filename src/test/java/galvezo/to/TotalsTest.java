/*
 * Works through the money arithmetic of four receipt models with hand-checked numbers. It covers
 * line discounts, the 12% VAT taken as 12/112 of a VAT-inclusive amount, non-VAT and promo sums,
 * and due and change.
 */
package galvezo.to;

import static org.junit.jupiter.api.Assertions.assertEquals;

import galvezo.rpt.rpt_receipt;

import java.util.Date;

import org.junit.jupiter.api.Test;

public class TotalsTest {

    private static to_or_detail detail(double prc, double qty, boolean vat) {
        to_or_detail d = new to_or_detail("item", "code", prc);
        d.setQty(qty);
        d.setIs_vat(vat);
        return d;
    }

    @Test
    public void to_or_splits_vat_and_applies_flat_and_percentage_discounts() {
        to_or or = new to_or("1", "walk-in", new Date());
        to_or_detail plain = detail(120, 1, true);
        to_or_detail pct = detail(200, 1, true);
        pct.setReg_discount(0.1);
        pct.setIs_reg_discount_percentage(true);
        pct.setIs_promo(true);
        // flat's 15 comes off as money, 100 × 2 − 15 = 185, because its percentage flag stays
        // false, while pct takes 10% off 200.
        to_or_detail flat = detail(100, 2, true);
        flat.setReg_discount(15);
        to_or_detail nonvat = detail(50, 2, false);
        nonvat.setIs_promo(true);
        or.to_or_details.add(plain);
        or.to_or_details.add(pct);
        or.to_or_details.add(flat);
        or.to_or_details.add(nonvat);

        assertEquals(180, pct.getAmountAfterDiscount(), 1e-9);
        assertEquals(185, flat.getAmountAfterDiscount(), 1e-9);
        // VAT at 12% on the discounted amounts: 120 + 180 + 185 = 485, 12/112 of it
        assertEquals(485 * 12 / 112.0, or.getVatTotal(), 1e-9);
        // The vatable total is gross, before discounts: 120 + 200 + 200 = 520. Non-VAT is 50 × 2 =
        // 100.
        assertEquals(520, or.getVatableTotalAmount(), 1e-9);
        assertEquals(100, or.getNonVatTotalAmount(), 1e-9);
        assertEquals(200, or.getPromoTotal(), 1e-9);
        // the discounts in money: 10% of 200, and 15
        assertEquals(35, or.getRegularDiscount(), 1e-9);
    }

    @Test
    public void to_rpt_receipt_grosses_down_vat_lines_and_subtracts_line_discounts() {
        to_rpt_receipt r = new to_rpt_receipt("c", "1", new Date(), new Date(), "walk-in", "a", 200, 99,
                "", "t", "", 0, "", 0, "", "", "");
        to_rpt_receipt.to_particular vat = new to_rpt_receipt.to_particular();
        vat.setQty(2);
        vat.setPrice(56);
        vat.setIs_vat(true);
        vat.setDisc(5);
        to_rpt_receipt.to_particular nonvat = new to_rpt_receipt.to_particular();
        nonvat.setQty(1);
        nonvat.setPrice(30);
        nonvat.setDiscType(1);
        r.particulars.add(vat);
        r.particulars.add(nonvat);

        // 2 × 56 = 112 plus 30 gives 142, and 112 / 1.12 = 100 vatable with 12 VAT. The due is 142
        // less the 5 line discount, and the change is 200 − 137 = 63.
        assertEquals(142, r.getTotal_amount(), 1e-9);
        assertEquals(100, r.getVatable_sales(), 1e-9);
        assertEquals(12, r.getVat12p(), 1e-9);
        assertEquals(30, r.getTotal_nonvatamount(), 1e-9);
        assertEquals(137, r.getDue(), 1e-9);
        assertEquals(63, r.getChg(), 1e-9);
        // DiscType 1 on the non-VAT line is what makes the receipt read SC.
        assertEquals("SC", r.getDisc_type());
    }

    @Test
    public void to_rpt_official_receipt_takes_the_discount_before_the_vat() {
        to_rpt_official_receipt r = new to_rpt_official_receipt("b", "t", "tin", "addr", "acc", "c", "1", new Date(),
                "walk-in", "a", 100, 112);
        to_rpt_official_receipt.to_particular p = new to_rpt_official_receipt.to_particular();
        p.setQty(2);
        p.setPrice(112);
        r.particulars.add(p);

        // 2 × 112 = 224, yet the due is 112, and the VAT is split from that due (100 + 12), not
        // from the total. The change of 100 − 112 = −12 may go negative.
        assertEquals(224, r.getTotal_amount(), 1e-9);
        assertEquals(100, r.getVatable_sales(), 1e-9);
        assertEquals(12, r.getVat12p(), 1e-9);
        assertEquals(112, r.getDue(), 1e-9);
        assertEquals(-12, r.getChg(), 1e-9);
    }

    @Test
    public void rpt_receipt_totals_of_the_sample_receipt() {
        rpt_receipt r = new rpt_receipt("c", "1", new Date(), new Date(), "walk-in", "a", 2000, 100, "", "t", 0,
                "", "", "cash", "", "", "", "");
        for (int i = 0; i < 13; i++) {
            r.fields.add(new rpt_receipt.field(i, "particular" + i, i + 10, "", true, 0, 0, 0));
        }
        // Field i multiplies i by the price i + 10, so the total is Σ i(i+10) for i = 0..12 = 650
        // + 780 = 1430. All lines carry VAT: 1430 / 1.12 ≈ 1276.79 vatable and 153.21 VAT, with
        // change 2000 − 1430 = 570.
        assertEquals(1430, r.total_amount(), 1e-9);
        assertEquals(1276.79, r.vatable_sales(), 0.005);
        assertEquals(153.21, r.vat12p(), 0.005);
        assertEquals(570, r.chg(), 1e-9);
        assertEquals("Regular", r.disc_type());

        // A non-VAT rice line of 12 with 5 off makes the due 1430 + 12 − 5 = 1437, and its
        // trailing 1 turns the disc type to SC.
        r.fields.add(new rpt_receipt.field(1, "rice", 12, "", false, 0, 5, 1));
        assertEquals(12, r.non_vat_sales(), 1e-9);
        assertEquals(1437, r.due(), 1e-9);
        assertEquals("SC", r.disc_type());
    }
}
