package overallPOS.modules.share.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the :name placeholders of a SQL text with MariaDB literals. Each setter records a value,
 * and ok() replaces every whole placeholder that has one in a single pass, so a value that holds
 * a colon is never read as a placeholder, and :a_modified does not touch :a_modified_by.
 */
public class SqlStringUtil {

    private static final Pattern PLACEHOLDER = Pattern.compile(":([A-Za-z_][A-Za-z0-9_]*)");

    private final String sql;
    private final Map<String, String> values = new HashMap<>();

    private SqlStringUtil(String sql) {
        this.sql = sql;
    }

    public static SqlStringUtil parse(String sql) {
        return new SqlStringUtil(sql);
    }

    public SqlStringUtil setString(String name, String value) {
        values.put(name, value == null ? "NULL"
                : "'" + value.replace("\\", "\\\\").replace("'", "''") + "'");
        return this;
    }

    public SqlStringUtil setNumber(String name, Number value) {
        values.put(name, value == null ? "NULL" : value.toString());
        return this;
    }

    public SqlStringUtil setDate(String name, Date value) {
        values.put(name, value == null ? "NULL"
                : "'" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value) + "'");
        return this;
    }

    public SqlStringUtil setBoolean(String name, boolean value) {
        values.put(name, String.valueOf(value));
        return this;
    }

    public String ok() {
        Matcher m = PLACEHOLDER.matcher(sql);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String literal = values.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(literal == null ? m.group() : literal));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
