// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper) (not served by any registry): only the
// members this app calls, written from its callers. Its table holds the characters of the city
// names in the stand-in server's seed (stubs/server/resources/server-seed.json); add a line here
// for each character of a city added there.
package com.github.promeg.pinyinhelper;

import java.util.HashMap;
import java.util.Map;

/** The pinyin (upper case, no tone) of a Chinese character; any other character is itself. */
public final class Pinyin {

    private static final Map<Character, String> TABLE = new HashMap<>();

    static {
        String[][] rows = {
                {"上", "SHANG"}, {"京", "JING"}, {"克", "KE"}, {"兰", "LAN"}, {"北", "BEI"},
                {"吉", "JI"}, {"墨", "MO"}, {"奥", "AO"}, {"尔", "ER"}, {"尼", "NI"},
                {"悉", "XI"}, {"惠", "HUI"}, {"朗", "LANG"}, {"本", "BEN"}, {"海", "HAI"},
                {"灵", "LING"}, {"顿", "DUN"},
        };
        for (String[] row : rows) {
            TABLE.put(row[0].charAt(0), row[1]);
        }
    }

    private Pinyin() {
    }

    public static String toPinyin(char c) {
        String pinyin = TABLE.get(c);
        return pinyin != null ? pinyin : String.valueOf(c);
    }
}
