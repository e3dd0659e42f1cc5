/*
 * Stand-in server: recommended resources (micro classes and courseware of a subject for the
 * child's grade), micro-class comments and likes. Videos, cover pictures and courseware files are
 * served under files/microClass/ and files/courseware/ (the videos are short silent sound clips:
 * no video encoder is at hand here).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ResourceApi {

    static void register(final StubServer s) {
        // body: flag (1 micro classes, 0 courseware), studentNo, subjectId, uid, pageQuery
        s.route("recommendedResource/getCoursewareOrMicroCourseInfoList", request -> {
            JsonObject student = s.find("students", "studentNo", request.str("studentNo"));
            if (student == null) {
                return StubServer.fail("学生不存在");
            }
            boolean micro = request.num("flag", 0) == 1;
            String uid = request.str("uid");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.where(micro ? "microCourses" : "coursewares", "subjectId", String.valueOf(request.num("subjectId", 0)))) {
                JsonObject item = e.getAsJsonObject();
                if (!item.get("gradeId").getAsString().equals(student.get("gradeId").getAsString())) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", item.get("id").getAsInt());
                row.addProperty("coursewareName", item.get("name").getAsString());
                row.addProperty("knowledgeName", item.get("knowledgeName").getAsString());
                if (micro) {
                    JsonArray likes = s.where("microCourseLikes", "microCourseId", item.get("id").getAsString());
                    boolean liked = false;
                    for (JsonElement like : likes) {
                        liked |= like.getAsJsonObject().get("createUser").getAsString().equals(uid);
                    }
                    row.addProperty("videoPath", StubServer.fileUrl(request, "microClass/" + item.get("video").getAsString()));
                    row.addProperty("picPath", StubServer.fileUrl(request, "microClass/" + item.get("pic").getAsString()));
                    row.addProperty("videoLikeFlag", liked ? "1" : "0");
                    row.addProperty("videoLikeNum", String.valueOf(likes.size()));
                } else {
                    row.addProperty("pathId", StubServer.fileUrl(request, "courseware/" + item.get("file").getAsString()));
                }
                rows.add(row);
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        // body: microCourseId, schoolId (optional), createUser, pageQuery; newest first
        s.route("microCourseComments/searchMicroCourseComments", request -> {
            if (s.find("microCourses", "id", request.str("microCourseId")) == null) {
                return StubServer.fail("微课不存在");
            }
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement e : s.where("microCourseComments", "microCourseId", request.str("microCourseId"))) {
                JsonObject comment = e.getAsJsonObject();
                if (request.str("schoolId") == null || comment.get("schoolId").getAsString().equals(request.str("schoolId"))) {
                    comments.add(comment);
                }
            }
            comments.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonArray rows = new JsonArray();
            for (JsonObject comment : comments) {
                JsonObject parent = s.find("parents", "uid", comment.get("createUser").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("createUserName", parent == null ? "" : parent.get("name").getAsString());
                row.addProperty("commentContent", comment.get("commentContent").getAsString());
                row.addProperty("createTime", comment.get("createTime").getAsString());
                rows.add(row);
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        // body: microCourseId, schoolId, createUser, updateUser, commentContent, classId, ...
        s.route("microCourseComments/insertMicroCourseComments", request -> {
            if (s.find("microCourses", "id", request.str("microCourseId")) == null) {
                return StubServer.fail("微课不存在");
            }
            if (s.find("parents", "uid", request.str("createUser")) == null) {
                return StubServer.fail("用户不存在");
            }
            String content = request.str("commentContent");
            if (content == null || content.trim().isEmpty()) {
                return StubServer.fail("评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("microCourseId", request.num("microCourseId", 0));
            comment.addProperty("schoolId", request.str("schoolId"));
            comment.addProperty("createUser", request.str("createUser"));
            comment.addProperty("commentContent", content);
            comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("microCourseComments").add(comment);
            return StubServer.ok(null);
        });
        // body: microCourseId, createUser, updateUser, schoolId; likes when not liked yet, else unlikes
        s.route("uploadResources/getPointPraiseMicroCourse", request -> {
            if (s.find("microCourses", "id", request.str("microCourseId")) == null) {
                return StubServer.fail("微课不存在");
            }
            String uid = request.str("createUser");
            if (s.find("parents", "uid", uid) == null) {
                return StubServer.fail("用户不存在");
            }
            JsonArray likes = s.table("microCourseLikes");
            for (int i = 0; i < likes.size(); i++) {
                JsonObject like = likes.get(i).getAsJsonObject();
                if (like.get("microCourseId").getAsString().equals(request.str("microCourseId"))
                        && like.get("createUser").getAsString().equals(uid)) {
                    likes.remove(i);
                    return StubServer.ok(null);
                }
            }
            JsonObject like = new JsonObject();
            like.addProperty("microCourseId", request.num("microCourseId", 0));
            like.addProperty("createUser", uid);
            likes.add(like);
            return StubServer.ok(null);
        });
    }
}
