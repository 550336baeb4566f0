/*
 * Stand-in for Roomigrant's schema record (not served): one database version and its tables, as the
 * generated AppDatabase_Migrations builds it.
 */
package u4;

import java.util.Map;

public class a_2 {
    public final int version;
    public final Map<String, b> tables;

    public a_2(int version, Map<String, b> tables) {
        this.version = version;
        this.tables = tables;
    }
}
