// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/** Profile: member info, profile edit, certification, password, member status, feedback and cooperation. */
public class ProfileApi {
    private final StubServer s;

    ProfileApi(StubServer s) {
        this.s = s;
        s.route("/tenement/api/member/getMemberInfo", this::memberInfo);
    }

    /** The member of an access_id; a member id (a chat partner's user id) is answered too. */
    private Object memberInfo(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) m = s.db.byId("members", r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        return ok(map("access_id", r.p("access_id"), "nickName", m.get("nickName"),
                "headImage", m.get("headImage") == null ? "" : m.get("headImage")));
    }
}
