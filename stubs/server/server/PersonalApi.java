/*
 * Stand-in server: the "me" tab's endpoints (achievement coins, children, schools, head picture,
 * password). Membership is not sold here: every parent keeps the vipFlag of the data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

class PersonalApi {

    static void register(final StubServer s) {
        s.route("achievementCurrency/getShowAchievementCurrency", request -> {
            JsonObject parent = s.parent(request);
            if (parent == null) {
                return StubServer.fail("账号不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("balance", parent.get("balance").getAsInt());
            return StubServer.ok(data);
        });
        s.route("personal/getAddPersonalInformationParent", request -> {
            JsonObject parent = s.parent(request);
            if (parent == null) {
                return StubServer.fail("账号不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement no : parent.getAsJsonArray("children")) {
                JsonObject student = s.find("students", "studentNo", no.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("studentNo", student.get("studentNo").getAsString());
                row.addProperty("studentName", student.get("name").getAsString());
                row.addProperty("schoolName", s.find("schools", "schoolId", student.get("schoolId").getAsString()).get("schoolName").getAsString());
                row.addProperty("className", s.find("classes", "classId", student.get("classId").getAsString()).get("className").getAsString());
                row.addProperty("current", no.getAsString().equals(parent.get("studentNo").getAsString()));
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        s.route("user/getSchoolList", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("schools")) {
                JsonObject row = new JsonObject();
                row.addProperty("schoolId", e.getAsJsonObject().get("schoolId").getAsInt());
                row.addProperty("schoolName", e.getAsJsonObject().get("schoolName").getAsString());
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        // The app sends the account as school id + student number ("userId") with "pwd", or "studentIdCard".
        s.route("personal/addChildStudent", request -> {
            JsonObject parent = s.parent(request);
            String schoolId = request.str("schoolId");
            if (parent == null) {
                return StubServer.fail("账号不存在");
            }
            JsonObject student = null;
            for (JsonElement e : s.where("students", "schoolId", schoolId)) {
                JsonObject row = e.getAsJsonObject();
                boolean byIdCard = request.str("studentIdCard") != null;
                if (byIdCard ? row.get("idCard").getAsString().equals(request.str("studentIdCard"))
                        : (schoolId + row.get("studentNo").getAsString()).equals(request.str("userId"))
                        && row.get("password").getAsString().equals(request.str("pwd"))) {
                    student = row;
                }
            }
            if (student == null || !student.get("name").getAsString().equals(request.str("studentName"))) {
                return StubServer.fail("学生信息不匹配，请检查学校、姓名、学号和密码");
            }
            JsonArray children = parent.getAsJsonArray("children");
            if (children.contains(student.get("studentNo"))) {
                return StubServer.fail("该孩子已添加");
            }
            children.add(student.get("studentNo").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("msg", "已添加" + student.get("name").getAsString());
            return StubServer.ok(data);
        });
        // Makes one of the parent's children the current one ("userId" = student number); an ID card, when sent, must match.
        s.route("personal/bindChild", request -> {
            JsonObject parent = s.parent(request);
            JsonObject student = s.find("students", "studentNo", request.str("userId"));
            if (parent == null || student == null || !parent.getAsJsonArray("children").contains(student.get("studentNo"))
                    || request.str("studentIdCard") != null && !student.get("idCard").getAsString().equals(request.str("studentIdCard"))) {
                return StubServer.fail("未找到该孩子");
            }
            parent.addProperty("studentNo", student.get("studentNo").getAsString());
            return StubServer.ok(AccountApi.loginRecord(s, request, parent));
        });
        s.route("personal/updateHeadImage", request -> {
            JsonObject parent = s.parent(request);
            if (parent == null || request.str("imgeFile") == null) {
                return StubServer.fail("请选择图片");
            }
            String path = "head/" + parent.get("uid").getAsString() + "-" + (s.uploads.size() + 1) + ".png";
            s.uploads.put(path, Base64.getDecoder().decode(request.str("imgeFile")));
            parent.addProperty("headimageurl", path);
            return StubServer.ok(StubServer.fileUrl(request, path));
        });
        s.route("personal/modifyPassword/", request -> {
            JsonObject parent = s.parent(request);
            if (parent == null) {
                return StubServer.fail("账号不存在");
            }
            if (!parent.get("password").getAsString().equals(request.str("oldPwd"))) {
                return StubServer.fail("原密码错误");
            }
            if (request.str("newPwd") == null) {
                return StubServer.fail("请输入新密码");
            }
            parent.addProperty("password", request.str("newPwd"));
            return StubServer.ok(true);
        });
    }
}
