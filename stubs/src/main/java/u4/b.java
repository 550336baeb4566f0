/*
 * Stand-in for Roomigrant's table record (not served): a table of one schema version with its
 * create statement and columns.
 */
package u4;

import java.util.Map;

public class b {
    public final a_2 scheme;
    public final String name;
    public final String createSql;
    public final Map<String, Object> columns;

    public b(a_2 scheme, String name, String createSql, Map<String, ?> columns) {
        this.scheme = scheme;
        this.name = name;
        this.createSql = createSql;
        this.columns = (Map<String, Object>) columns;
    }
}
