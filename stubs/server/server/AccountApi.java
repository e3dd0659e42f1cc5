/*
 * Stand-in server: the accounts endpoints (login).
 */
package server;

import com.google.gson.JsonObject;

class AccountApi {

    static void register(final StubServer s) {
        s.route("user/appLogin", request -> {
            JsonObject parent = s.find("parents", "userId", request.str("userId"));
            if (parent == null) {
                return StubServer.fail("账号不存在");
            }
            if (!parent.get("password").getAsString().equals(request.str("password"))) {
                return StubServer.fail("密码错误");
            }
            return StubServer.ok(loginRecord(s, parent));
        });
    }

    /** The login record that the app keeps: the parent joined with the current child. */
    static JsonObject loginRecord(StubServer s, JsonObject parent) {
        JsonObject student = s.find("students", "studentNo", parent.get("studentNo").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("userId", parent.get("userId").getAsString());
        record.addProperty("uid", parent.get("uid").getAsString());
        record.addProperty("name", parent.get("name").getAsString());
        record.addProperty("vipFlag", parent.get("vipFlag").getAsString());
        record.addProperty("remainderDays", parent.get("remainderDays").getAsString());
        record.addProperty("headimageurl", parent.get("headimageurl").getAsString());
        record.addProperty("huanxinUser", parent.get("huanxinUser").getAsString());
        record.addProperty("studentName", student.get("name").getAsString());
        record.addProperty("studentTeacherId", student.get("studentNo").getAsString());
        record.addProperty("schoolId", student.get("schoolId").getAsString());
        record.addProperty("classId", student.get("classId").getAsString());
        record.addProperty("sex", student.get("sex").getAsString());
        record.addProperty("vipGradeId", student.get("gradeId").getAsString());
        return record;
    }
}
