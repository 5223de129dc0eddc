/*
 * Checks how SqlStringUtil fills :name placeholders in SQL text.
 */
package overallPOS.modules.share.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

public class SqlStringUtilTest {

    @Test
    public void quotes_and_escapes_strings_and_writes_null() {
        String sql = SqlStringUtil.parse("call p(:a, :b, :c);")
                .setString("a", "O'Brien \\ co")
                .setString("b", null)
                .setString("c", ":a")
                .ok();
        // Quotes and backslashes are doubled and null becomes bare NULL. A value that looks like a
        // placeholder is not substituted again.
        assertEquals("call p('O''Brien \\\\ co', NULL, ':a');", sql);
    }

    @Test
    public void replaces_only_whole_placeholder_names() {
        String sql = SqlStringUtil.parse("call p(:a_modified, :a_modified_by, :n, :f, :x);")
                .setDate("a_modified", new GregorianCalendar(2026, 0, 2, 3, 4, 5).getTime())
                .setString("a_modified_by", "me")
                .setNumber("n", 12.5)
                .setBoolean("f", true)
                .ok();
        // Setting :a_modified leaves :a_modified_by intact, and dates print as yyyy-MM-dd HH:mm:ss
        // with month 0 as January. An unset :x stays in the text.
        assertEquals("call p('2026-01-02 03:04:05', 'me', 12.5, true, :x);", sql);
    }
}
