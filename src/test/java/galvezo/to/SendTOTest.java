/*
 * Checks SendTO's text form: 24 lines, each a two-digit field number followed by a 16-character
 * value.
 */
package galvezo.to;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

public class SendTOTest {

    @Test
    public void prints_the_24_numbered_fixed_width_fields() {
        // The arguments fill fields 01 to 24 in order, and month 11 is December. Amounts print
        // zero-padded with two decimals, counts such as fields 06 and 12 without decimals, and
        // text and the MM/dd/yy date right-aligned in spaces.
        SendTO s = new SendTO("00000000", "T1", 4060, 435, 12.5, 1, 0, 0, 0, 0, 20, 2, 0, 893, 1640149.30d, 894, 1644209.30d,
                new GregorianCalendar(2026, 11, 17).getTime(), 0, 0, 0, 1000, 0, 7.25);
        String[] lines = s.toString().split("\n");

        assertEquals(24, lines.length);
        assertEquals("01        00000000", lines[0]);
        assertEquals("02              T1", lines[1]);
        assertEquals("030000000004060.00", lines[2]);
        assertEquals("050000000000012.50", lines[4]);
        assertEquals("060000000000000001", lines[5]);
        assertEquals("120000000000000002", lines[11]);
        assertEquals("150000001640149.30", lines[14]);
        assertEquals("170000001644209.30", lines[16]);
        assertEquals("18        12/17/26", lines[17]);
        assertEquals("220000000001000.00", lines[21]);
        assertEquals("240000000000007.25", lines[23]);
    }
}
