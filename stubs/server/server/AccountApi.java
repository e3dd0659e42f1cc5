/*
 * Stand-in server: the accounts endpoints (login, registration, SMS codes, password recovery).
 * Text messages are not sent: an SMS code is made here, kept per phone number (table "smsCodes")
 * and written to the log.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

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
            return StubServer.ok(loginRecord(s, request, parent));
        });
        s.route("user/checkAccountExist", request -> s.find("parents", "phone", request.str("phone")) == null
                ? StubServer.fail("账号不存在") : StubServer.ok(true));
        s.route("user/sendSmsVerifyCode", request -> {
            String phone = request.str("phone");
            if (phone == null) {
                return StubServer.fail("请输入手机号");
            }
            s.table("smsCodes").remove(s.find("smsCodes", "phone", phone));
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            row.addProperty("verified", false);
            s.table("smsCodes").add(row);
            System.out.println("[stand-in] SMS code for " + phone + ": " + row.get("code").getAsString());
            return StubServer.ok(true);
        });
        s.route("user/checkSmsVerifyCode", request -> {
            JsonObject row = s.find("smsCodes", "phone", request.str("phone"));
            if (row == null || !row.get("code").getAsString().equals(request.str("code"))) {
                return StubServer.fail("验证码错误");
            }
            row.addProperty("verified", true);
            return StubServer.ok(true);
        });
        s.route("personal/appExistStudent", request -> student(s, request) == null
                ? StubServer.fail("学号或密码错误") : StubServer.ok(student(s, request).get("name").getAsString()));
        s.route("personal/appExistStudentByIdCard", request -> student(s, request) == null
                ? StubServer.fail("身份证号不存在") : StubServer.ok(student(s, request).get("name").getAsString()));
        s.route("user/register", request -> {
            String phone = request.str("phone");
            JsonObject student = student(s, request);
            if (phone == null || request.str("password") == null) {
                return StubServer.fail("请输入手机号和密码");
            }
            if (s.find("parents", "phone", phone) != null) {
                return StubServer.fail("该手机号已注册");
            }
            if (!verified(s, phone)) {
                return StubServer.fail("请先验证手机号");
            }
            if (student == null) {
                return StubServer.fail("学生信息不匹配");
            }
            int next = 1000;
            for (JsonElement e : s.table("parents")) {
                next = Math.max(next, Integer.parseInt(e.getAsJsonObject().get("uid").getAsString().substring(1)));
            }
            String uid = "u" + (next + 1);
            JsonObject parent = new JsonObject();
            parent.addProperty("uid", uid);
            parent.addProperty("userId", phone);
            parent.addProperty("phone", phone);
            parent.addProperty("password", request.str("password"));
            parent.addProperty("name", phone);
            parent.addProperty("studentNo", student.get("studentNo").getAsString());
            JsonArray children = new JsonArray();
            children.add(student.get("studentNo").getAsString());
            parent.add("children", children);
            parent.addProperty("vipFlag", "0");
            parent.addProperty("remainderDays", "0");
            parent.addProperty("headimageurl", "head/default.png");
            parent.addProperty("huanxinUser", "hx_" + uid);
            parent.addProperty("balance", 0);
            s.table("parents").add(parent);
            s.table("smsCodes").remove(s.find("smsCodes", "phone", phone));
            return StubServer.ok(true);
        });
        s.route("user/updatePassword", request -> {
            JsonObject parent = s.find("parents", "phone", request.str("phone"));
            if (parent == null) {
                return StubServer.fail("账号不存在");
            }
            if (!verified(s, request.str("phone"))) {
                return StubServer.fail("请先验证手机号");
            }
            if (request.str("password") == null) {
                return StubServer.fail("请输入新密码");
            }
            parent.addProperty("password", request.str("password"));
            s.table("smsCodes").remove(s.find("smsCodes", "phone", request.str("phone")));
            return StubServer.ok(true);
        });
    }

    /** The student given by number and password ("studentNo"/"studentPwd") or by "studentIdCard", or null. */
    static JsonObject student(StubServer s, StubServer.Request request) {
        if (request.str("studentIdCard") != null) {
            return s.find("students", "idCard", request.str("studentIdCard"));
        }
        JsonObject student = s.find("students", "studentNo", request.str("studentNo"));
        return student != null && student.get("password").getAsString().equals(request.str("studentPwd")) ? student : null;
    }

    /** Whether the phone's SMS code was checked. */
    private static boolean verified(StubServer s, String phone) {
        JsonObject row = s.find("smsCodes", "phone", phone);
        return row != null && row.get("verified").getAsBoolean();
    }

    /**
     * The login record that the app keeps: the parent joined with the current child, the head
     * picture at this server's own address, as the client reached it.
     */
    static JsonObject loginRecord(StubServer s, StubServer.Request request, JsonObject parent) {
        JsonObject student = s.find("students", "studentNo", parent.get("studentNo").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("userId", parent.get("userId").getAsString());
        record.addProperty("uid", parent.get("uid").getAsString());
        record.addProperty("name", parent.get("name").getAsString());
        record.addProperty("vipFlag", parent.get("vipFlag").getAsString());
        record.addProperty("remainderDays", parent.get("remainderDays").getAsString());
        record.addProperty("headimageurl", StubServer.fileUrl(request, parent.get("headimageurl").getAsString()));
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
