// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-memory tables (lists of maps) loaded from the seed, with an id counter per table. */
public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<String, List<Map<String, Object>>>();
    private final Map<String, Long> lastIds = new LinkedHashMap<String, Long>();
    /** Seed entries that are not tables (plain values or objects), by key. */
    public final Map<String, Object> other = new LinkedHashMap<String, Object>();

    @SuppressWarnings("unchecked")
    Store(Map<String, Object> seed) {
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (!(e.getValue() instanceof List)) {
                other.put(e.getKey(), e.getValue());
                continue;
            }
            table(e.getKey());
            for (Object o : (List<Object>) e.getValue())
                if (o instanceof Map) insert(e.getKey(), new LinkedHashMap<String, Object>((Map<String, Object>) o));
        }
    }

    /** The live rows of a table (created empty when missing). */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) tables.put(name, t = new ArrayList<Map<String, Object>>());
        return t;
    }

    public synchronized long nextId(String table) {
        Long last = lastIds.get(table);
        long id = (last == null ? 0 : last) + 1;
        lastIds.put(table, id);
        return id;
    }

    /** Adds a row; gives it a new numeric "id" unless it has one. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Object id = row.get("id");
        if (id == null) {
            row.put("id", nextId(table));
        } else if (id instanceof Number) {
            Long last = lastIds.get(table);
            if (last == null || last < ((Number) id).longValue()) lastIds.put(table, ((Number) id).longValue());
        }
        table(table).add(row);
        return row;
    }

    /** First row whose field equals value (compared as strings), or null. */
    public synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : table(table))
            if (same(r.get(key), value)) return r;
        return null;
    }

    public synchronized List<Map<String, Object>> findAll(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : table(table))
            if (same(r.get(key), value)) out.add(r);
        return out;
    }

    public Map<String, Object> byId(String table, Object id) {
        return find(table, "id", id);
    }

    public synchronized boolean remove(String table, Map<String, Object> row) {
        return table(table).remove(row);
    }

    /** True when both are non-null and equal as strings (so 3, 3L and "3" match). */
    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }
}
