// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parsed request: query, url-encoded and multipart params; uploaded files are given as their served URLs. */
public class Req {
    public final StubServer server;
    public final String method;
    public final String path;
    final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
    final Map<String, List<String>> files = new LinkedHashMap<String, List<String>>();

    Req(StubServer server, String method, String path) {
        this.server = server;
        this.method = method;
        this.path = path;
    }

    void add(String name, String value) {
        List<String> l = params.get(name);
        if (l == null) params.put(name, l = new ArrayList<String>());
        l.add(value);
    }

    void addFile(String name, String url) {
        add(name, url);
        List<String> l = files.get(name);
        if (l == null) files.put(name, l = new ArrayList<String>());
        l.add(url);
    }

    /** First value of a param, or null. */
    public String p(String name) {
        List<String> l = params.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    /** First value of a param, or def when missing or empty. */
    public String p(String name, String def) {
        String v = p(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** Param as int, or def when missing or not a number. */
    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public boolean has(String name) {
        String v = p(name);
        return v != null && !v.isEmpty();
    }

    /** All values of a param (text values and file URLs), never null. */
    public List<String> all(String name) {
        List<String> l = params.get(name);
        return l == null ? Collections.<String>emptyList() : l;
    }

    /** URLs of the files uploaded under this part name, never null. */
    public List<String> fileUrls(String name) {
        List<String> l = files.get(name);
        return l == null ? Collections.<String>emptyList() : l;
    }

    /** All params (name -> values). */
    public Map<String, List<String>> params() {
        return params;
    }

    /** All uploaded files (part name -> URLs). */
    public Map<String, List<String>> files() {
        return files;
    }
}
